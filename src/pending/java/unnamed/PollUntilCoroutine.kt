package unnamed

private suspend fun pollUntil(accState: CoroutineScopeHolder2, result: PackedOffset): PackedOffset {
    // The deadline is fixed from the first offset, so later arrivals are all compared against the
    // same mark, e.g. 1000 gives 1040.
    val targetTime = result.timestamp + 40L
    (accState as ScopeHolderImpl).currentState()
    // Keep awaiting until an offset at least 40 units later than the given one arrives.
    while (true) {
        val newResult = CoroutineHelpers.awaitNext(accState, 3) as PackedOffset
        // Reaching the deadline exactly counts as arrived; earlier offsets are discarded.
        if (newResult.timestamp >= targetTime) return newResult
    }
}
