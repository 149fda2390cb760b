package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf as composeStateOf

/** Compose runtime's state holder under the name the WebDAV browser's Java code calls. */
object ComposeRuntime {
    @JvmStatic fun mutableStateOf(value: Any?): MutableState<Any?> = composeStateOf(value)
}
