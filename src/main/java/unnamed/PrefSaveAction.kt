package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * A switch of the WebDAV settings page: shows the new value in [state] and saves it in the app's
 * preferences ("manga_reader"): kind 3 智能解析文件名 (smart_title_webdav), 4 繁体标题转简体
 * (t2s_enabled), 5 启动自动刷新 (auto_refresh_webdav).
 */
class PrefSaveAction(private val context: Context, private val state: MutableState<Any?>, private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val key = when (kind.toInt()) {
            3 -> "smart_title_webdav"
            4 -> "t2s_enabled"
            5 -> "auto_refresh_webdav"
            else -> throw IllegalStateException("PrefSaveAction kind $kind has no preference")
        }
        state.value = enabled
        context.getSharedPreferences("manga_reader", 0).edit().putBoolean(key, enabled).apply()
    }
}
