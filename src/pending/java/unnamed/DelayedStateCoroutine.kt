package unnamed

import com.dorvatix.sr.SrCore

private suspend fun delayedState(cmd: Byte, state: MutableValue<Any?>, flag: MutableValue<Any?>) {
    when (cmd.toInt()) {
        0 -> {
            // An empty state clears the flag at once, skipping the 300 ms debounce.
            if ((state.value as String).isEmpty()) {
                flag.value = ""
            } else {
                SuspendUtils.delayMillis(300)
                flag.value = state.value as String
            }
        }

        1, 2 -> {
            SuspendUtils.delayMillis(3000)
            // The state is checked after the 3 second wait, so a state refilled during the wait
            // leaves the flag untouched.
            if (isEmptyState(state) && isFlagSet(flag)) {
                flag.value = false
            }
        }

        3 -> {
            // The string result is produced on the IO dispatcher and assigned back on the caller's
            // context.
            flag.value = ContextUtils.runInContext(IoDispatcher2.io, EnsureThumbCallback(2, null, 8)) as String
        }

        4 -> {
            SrCore.queueProgress.collect(SrQueueProgressCollector(LongBox2(), state, flag))
            // Collecting never completes normally.
            RuntimeErrors.throwUnreachable()
        }

        else -> {
            flag.value = ContextUtils.runInContext(IoDispatcher2.io, EnsureThumbCallback(2, null, 11)) as String
        }
    }
}
