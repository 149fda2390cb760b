package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * A switch of the settings pages. The SMB and WebDAV pages' show the new value in [state] and save it
 * in the app's preferences ("manga_reader"): SMB kind 0 启动自动刷新 (auto_refresh_smb), 1 智能解析文件名
 * (smart_title_smb), 2 繁体标题转简体 (t2s_enabled); WebDAV kind 3 智能解析文件名 (smart_title_webdav), 4 繁体标题转简体
 * (t2s_enabled), 5 启动自动刷新 (auto_refresh_webdav). The reader sections': 9 按需解码, 10 条漫分割,
 * 11 墨水屏模式, 12 翻页闪烁, 13 灰阶抖动 (the reader config), 15 显示标签筛选入口 (a Boolean state),
 * 16 标签带来源前缀 (the auto-tag config).
 */
class PrefSaveAction(private val context: Context, private val state: MutableState<Any?>, private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        val key = when (kind.toInt()) {
            0 -> "auto_refresh_smb"
            1 -> "smart_title_smb"
            2, 4 -> "t2s_enabled"
            3 -> "smart_title_webdav"
            5 -> "auto_refresh_webdav"
            else -> null
        }
        if (key != null) {
            state.value = on
            context.getSharedPreferences("manga_reader", 0).edit().putBoolean(key, on).apply()
            return
        }
        when (kind.toInt()) {
            9 -> store(context, state) { it.copy(tileModeEnabled = on) }
            10 -> store(context, state) { it.copy(tallSplitEnabled = on) }
            11 -> store(context, state) { it.copy(isEinkMode = on) }
            12 -> store(context, state) { it.copy(isFlipFlashEnabled = on) }
            13 -> store(context, state) { it.copy(isEinkDither = on) }
            15 -> {
                state.value = on
                context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE).edit().putBoolean("tag_filter_row_enabled", on).apply()
            }
            else -> {
                val config = AutoCategorizeConfig.copy(state.value as AutoCategorizeConfig, false, false, false, false, null, null, on, 63)
                state.value = config
                config.saveToPreferences(context)
            }
        }
    }
}
