package unnamed

class BatchSyncTask(
    private val scanner: LibraryScanner2,
    private val items: List<Any>
) {
    suspend fun run() {
        scanner.scan(items)
    }

    suspend fun runAutoTag() {
        // Tagging failures are swallowed, so run() results stay unaffected.
        try {
            AutoTagger.tag(items, scanner.context)
        } catch (e: Exception) {
        }
    }
}
