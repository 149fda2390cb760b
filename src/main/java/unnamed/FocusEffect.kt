package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launched effect of the library's search panel (created with kind 5): when the panel opens,
 * focus moves to its search field. [completion] is the continuation the effect was created with,
 * null for a new one.
 */
class FocusEffect(
    private val focusRequester: FocusRequester,
    private val completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        focusRequester.requestFocus()
        return Unit
    }
}
