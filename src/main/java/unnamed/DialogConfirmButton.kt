/*
 * Builds a dialog's confirm button as a composable function chosen by kind. Only kind 12 is built;
 * any other kind throws IllegalStateException when the button is composed.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.elroro.core.database.model.SmbSourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The confirm button of a dialog, by kind: 12 deletes the SMB source [first] with its books and
 * caches (BookNoteSaveTask.removeSmbSource) and closes the dialog that [second] shows.
 */
class DialogConfirmButton(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = when (kind.toInt()) {
        12 -> composeWith(composer, changed) {
            // The dialog closes by clearing second before the deletion is launched in third's
            // scope with fourth as the Context, so closing never waits on the removal.
            TextButton(onClick = {
                (second as MutableState<Any?>).value = null
                (third as CoroutineScope).launch {
                    // The task is given a fresh MutableStateFlow holding null, so no screen state
                    // is shared with it.
                    BookNoteSaveTask(fourth as Context, kotlinx.coroutines.flow.MutableStateFlow(null)).removeSmbSource(first as SmbSourceEntity)
                }
            }) { (ConnectionScreenLambdas.secondButtonContent as ComposableLambda).invoke(this, currentComposer, 0) }
        }
        else -> throw IllegalStateException("DialogConfirmButton kind $kind is not built")
    }
}
