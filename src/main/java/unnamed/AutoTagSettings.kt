package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicBoolean

/*
 * The 自动标签 section of the 阅读设置 page and the pieces its first-commit parts call that no file
 * holds, written from those calls.
 */

/**
 * 自动标签, after 解码 and 墨水屏: SettingsComposable's default kind (系列, 作者, 类型, 出版社 and
 * 标签带来源前缀), the ComicInfo.xml tag-name entry (BookListScreenContent) and 从 XML 重建标签
 * (ScanSettingsLambda variant 7), on the auto-tag config that an import and a rescan read
 * (AutoTagger.autoTagBooks).
 */
@Composable
fun AutoTagSection(context: Context) {
    val config = remember { mutableStateOf<Any?>(AutoCategorizeConfig.loadFromPreferences(context)) }
    val name = remember { mutableStateOf<Any?>("") }
    val message = remember { mutableStateOf<Any?>(null) }
    val progress = remember { mutableStateOf<Any?>(null) }
    val job = remember { mutableStateOf<Any?>(null) }
    val stop = remember { AtomicBoolean() }
    val scope = rememberCoroutineScope()
    val body: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            SettingsComposable(config, context, AUTO_TAG_FIELDS).invoke(this, currentComposer, 0)
            BookListScreenContent(config, context, message, name, message).invoke(this, currentComposer, 0)
            ScanSettingsLambda(scope, progress, job, context, stop).invoke(this, currentComposer, 0)
        }
    }
    CacheSettingsUi.settingsGroup("自动标签", body as ComposableLambda, currentComposer, 0)
}

/** SettingsComposable's default kind: the auto-tag fields. */
private const val AUTO_TAG_FIELDS: Byte = 6

/** The tag-name field's label. */
@JvmField val TAG_NAME_LABEL: @Composable () -> Unit = { Text("标签名") }

/** The auto-tag config in [state], changed by [change] and stored. */
private fun storeAutoTags(context: Context, state: MutableState<Any?>, change: (AutoCategorizeConfig) -> AutoCategorizeConfig) {
    val config = change(state.value as AutoCategorizeConfig)
    state.value = config
    config.saveToPreferences(context)
}

/**
 * The ComicInfo.xml tag names of the auto-tag config [state] as chips: a ticked one is read at
 * import, a tap ticks or unticks it, its × takes it out; either clears [message].
 */
class TagChipsContent(private val state: MutableState<Any?>, private val context: Context, private val message: MutableState<Any?>) :
    (FlowRowScope, Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        val config = state.value as AutoCategorizeConfig
        for (field in config.customFieldNames.map { it as String }) {
            val on = config.enabledCustomFields.any { (it as String).equals(field, ignoreCase = true) }
            FilterChip(
                selected = on,
                onClick = {
                    message.value = null
                    storeAutoTags(context, state) { c ->
                        val enabled = LinkedHashSet(c.enabledCustomFields.map { it as String }.filter { !it.equals(field, ignoreCase = true) })
                        if (!on) enabled += field
                        AutoCategorizeConfig.copy(c, false, false, false, false, null, enabled, false, 95)
                    }
                },
                label = { Text(field) },
                trailingIcon = {
                    Icon(Icons.Filled.Close, "移除", Modifier.clickable {
                        message.value = null
                        storeAutoTags(context, state) { c ->
                            AutoCategorizeConfig.copy(c, false, false, false, false, ArrayList(c.customFieldNames.filter { it != field }),
                                LinkedHashSet(c.enabledCustomFields.filter { it != field }), false, 79)
                        }
                    })
                },
            )
        }
    }

    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

/** The tag-name field's typing: keeps the text in [input] and clears [message]. */
class TagInputUpdater(private val input: MutableState<Any?>, private val message: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    (String) -> Unit {
    override fun invoke(text: String) {
        input.value = text
        message.value = null
    }
}

/**
 * 添加: the typed name [input] joins the ComicInfo.xml tag names of the auto-tag config [state],
 * ticked; an empty name, one with a comma (the names are stored comma-joined) or one already there
 * is refused with [message].
 */
class AddTagAction(
    private val context: Context,
    private val input: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : () -> Unit {
    override fun invoke() {
        val name = (input.value as String).trim()
        val config = state.value as AutoCategorizeConfig
        message.value = when {
            name.isEmpty() -> "标签名不能为空"
            ',' in name -> "标签名不能含逗号"
            config.customFieldNames.any { (it as String).equals(name, ignoreCase = true) } -> "已有这个标签名"
            else -> null
        }
        if (message.value != null) return
        storeAutoTags(context, state) { c ->
            AutoCategorizeConfig.copy(c, false, false, false, false, ArrayList(c.customFieldNames + name),
                LinkedHashSet(c.enabledCustomFields + name), false, 79)
        }
        input.value = ""
    }
}

/** The running 从 XML 重建标签's button label: the books done of [total]. */
class ProgressLabel(private val done: Int, private val total: Int) : (RowScope, Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { Text("$done / $total") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

/** The idle 从 XML 重建标签 button's label (ShelfTagLambda's default kind). */
object RebuildContents {
    @JvmField val BUTTON_LABEL: Any = ShelfTagLambda(29)
}
