package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The pieces of the 扫描设置 section (ScanSettingsLambda variant 2) that no file holds, written from
 * its calls: the last button of the section opens a dialog that renames the books already in the
 * library with the parsing the switches above it set (their texts say they touch only books
 * scanned later); its confirm runs RetitleCoroutine through ToastCoroutine.showCount.
 */

/** Opens (kind 20) or closes (kind 21) the section's dialog. */
class FlagSetter(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = kind.toInt() == 20
    }
}

/** The dialog's confirm (kind 8): closes it and renames every book, then toasts the count. */
class ConfirmContent(
    private val scope: CoroutineScope,
    private val context: Context,
    private val showDialog: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        TextButton(onClick = {
            showDialog.value = false
            scope.launch { ToastCoroutine(context).showCount() }
        }) { Text("重新解析") }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

/** The dialog's dismiss (kind 6): 取消. */
class DismissContent(private val showDialog: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        TextButton(onClick = { showDialog.value = false }) { Text("取消") }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

/** The section's button label and the dialog's title and text. */
object DialogContents {
    @JvmField val OPEN_BUTTON: @Composable RowScope.() -> Unit = { Text("重新解析已入库书名") }
    @JvmField val TITLE: @Composable () -> Unit = { Text("重新解析已入库书名") }
    @JvmField val MESSAGE: @Composable () -> Unit = { Text("按上方的书名解析设置，重新生成书架上每本书的书名。") }
}
