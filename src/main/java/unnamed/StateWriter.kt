package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf as composeStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.util.lerp as uiLerp
import kotlin.coroutines.CoroutineContext

/**
 * Compose runtime calls for the app's Java screens, under the names those screens use: the node
 * updater (write [value] into the node being emitted through [block] when it changed), state
 * holders, key codes and the frame clock.
 */
object StateWriter {
    @JvmStatic
    fun set(composer: Composer, block: Function2<*, *, Unit>, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    @JvmStatic fun write(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)

    @JvmStatic fun update(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)

    @JvmStatic fun updateNode(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)

    @JvmStatic fun setValue(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)

    @JvmStatic fun N(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)

    @JvmStatic fun mutableStateOf(value: Any?): MutableState<Any?> = composeStateOf(value)

    @JvmStatic fun createState(value: Any?): MutableState<Any?> = composeStateOf(value)

    @JvmStatic fun stateOf(value: Any?): MutableState<Any?> = composeStateOf(value)

    @JvmStatic fun mutableOf(value: Any?): MutableState<Any?> = composeStateOf(value)

    @JvmStatic fun rememberState(value: Any?): MutableState<Any?> = composeStateOf(value)

    @JvmStatic fun create(value: Any?): MutableState<Any?> = composeStateOf(value)

    @JvmStatic fun F(value: Any?): MutableState<Any?> = composeStateOf(value)

    /** The packed key of the Android key code [nativeKeyCode]. */
    @JvmStatic fun keyOf(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    @JvmStatic fun lerp(start: Float, stop: Float, fraction: Float): Float = uiLerp(start, stop, fraction)

    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
