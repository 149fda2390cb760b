/*
 * Sends fling calls up to the parent ii3, but only when its w flag is set, resolving the target
 * through m12.v. preFling uses only that parent and yields 0 without one. postFling falls back to
 * child when no parent is attached. Both build their own suspend state machine: a continuation
 * whose l has the sign bit set is a resume and is reused with the bit cleared, while any other is
 * wrapped in a new di3 or ci3. Results come back as od6 wrapping a Long.
 */
package unnamed

public class NestedScrollConnection2 {
    public var parent: ii3? = null
    public var child: ii3? = null
    public var coroutineScope: vm0? = null

    /**
     * getScope reads its scope from this provider, so attaching must replace it with one that
     * returns a non-null vm0.
     */
    public var scopeProvider: rp1 = hc(15.toByte(), this)

    public fun preFling(available: Long, completion: dl0): Any? {
        // The sign bit marks a re-entry; subtracting it restores the stored label (0 or 1) before
        // dispatch.
        val continuation = if (completion is di3 && (completion.l and Int.MIN_VALUE) != 0) {
            completion.l -= Int.MIN_VALUE
            completion
        } else {
            di3(this, completion)
        }
        var outcome = continuation.i
        val result: Long = when (continuation.l) {
            0 -> {
                m12.S(outcome)
                val current = parent
                val target = if (current != null && current.w) m12.v(current) as ii3? else null
                if (target == null) {
                    0L
                } else {
                    // The label is set before the call so that, if the parent suspends, the resume
                    // unwraps its od6 in case 1.
                    continuation.l = 1
                    outcome = target.F(available, continuation)
                    val suspended = wm0.COROUTINE_SUSPENDED
                    if (outcome === suspended) {
                        return suspended
                    }
                    (outcome as od6).a
                }
            }
            1 -> {
                m12.S(outcome)
                (outcome as od6).a
            }
            else -> {
                kc1.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Example: with no attached parent, the result is od6(0), meaning nothing was consumed.
        return od6(result)
    }

    public fun postFling(consumed: Long, available: Long, completion: dl0): Any? {
        val continuation = if (completion is ci3 && (completion.l and Int.MIN_VALUE) != 0) {
            completion.l -= Int.MIN_VALUE
            completion
        } else {
            ci3(this, completion)
        }
        var outcome = continuation.i
        val result: Long = when (continuation.l) {
            0 -> {
                m12.S(outcome)
                val first = parent
                val attachedParent = if (first != null && first.w) m12.v(first) as ii3? else null
                val suspended = wm0.COROUTINE_SUSPENDED
                // Without an attached parent the fling goes to the child
                if (attachedParent == null) {
                    val fallback = child
                    if (fallback != null) {
                        // Label 1 marks the child path and label 2 the parent path; both resume
                        // into the same unwrapping branch.
                        continuation.l = 1
                        outcome = fallback.y0(consumed, available, continuation)
                        if (outcome === suspended) {
                            return suspended
                        }
                        (outcome as od6).a
                    } else {
                        0L
                    }
                } else {
                    // Reads parent again with the same w check before calling y0 on it.
                    val current = parent
                    val target = if (current != null && current.w) m12.v(current) as ii3? else null
                    if (target != null) {
                        continuation.l = 2
                        outcome = target.y0(consumed, available, continuation)
                        if (outcome === suspended) {
                            return suspended
                        }
                        (outcome as od6).a
                    } else {
                        0L
                    }
                }
            }
            1, 2 -> {
                m12.S(outcome)
                (outcome as od6).a
            }
            else -> {
                kc1.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return od6(result)
    }

    public fun getScope(): vm0? {
        val scope = scopeProvider.invoke() as vm0?
        if (scope != null) {
            return scope
        }
        // Reached when the provider returns null; kc1.q is given the message and null is returned.
        kc1.q("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }
}
