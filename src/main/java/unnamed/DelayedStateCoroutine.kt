package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.sr.SrCore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The reader overlay's hide timer (created with kind 2 by ToggleUiAction): after three seconds,
 * while [state] still holds true, it clears [flag]. Kind 4 (the 画质增强 panel's): while the
 * enhancement queue runs, [flag] holds the chapter stats of book [state]. [completion] is the continuation it was created
 * with, null for a new one.
 */
class DelayedStateCoroutine(
    private val state: MutableState<Any?>,
    private val flag: MutableState<Any?>,
    private val completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedState(kind, state, flag)
}

@Suppress("UNCHECKED_CAST")
private suspend fun delayedState(cmd: Byte, state: MutableState<Any?>, flag: MutableState<Any?>) {
    when (cmd.toInt()) {
        1, 2 -> {
            delay(3000)
            // The state is checked after the 3 second wait, so a state refilled during the wait
            // leaves the flag untouched.
            if (state.value as Boolean && flag.value as Boolean) {
                flag.value = false
            }
        }

        4 -> {
            SrCore.queueProgress.collect(SrQueueProgressCollector(LongBox2(), state as MutableState<Long>, flag as MutableState<ChapterStats>))
            // Collecting never completes normally.
        }
    }
}
