/*
 * Extensions on CollectPagesUseCase. One collects entries starting from a new CachePath, and the
 * other emits producer values until the producer yields null.
 */
package unnamed

internal suspend fun CollectPagesUseCase.collectFlow(holder: FileSystem, stack: OnBackPressedCallbackStack) {
    collectEntries(holder, CachePath(), stack, false, true)
}

internal suspend fun CollectPagesUseCase.collectTagged(payload: TaggedCallable) {
    // Emits values until the producer returns null
    while (true) {
        val result = payload() ?: break
        emit(result)
    }
}
