package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf as composeStateOf

/** Node updates and state holders for the app's Java screens that call them under this name. */
object TimeoutKt {
    @JvmStatic fun set(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = StateWriter.set(composer, block, value)

    @JvmStatic fun updateValue(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = StateWriter.set(composer, block, value)

    @JvmStatic fun mutableStateOf(value: Any?): MutableState<Any?> = composeStateOf(value)

    @JvmStatic fun mutableState(value: Any?): MutableState<Any?> = composeStateOf(value)

    @JvmStatic fun createState(value: Any?): MutableState<Any?> = composeStateOf(value)

    @JvmStatic fun F(value: Any?): MutableState<Any?> = composeStateOf(value)
}
