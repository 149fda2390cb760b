package unnamed

class SetupWorkerTask(
    private val worker: WebDavBookRef,
    private val sourceKind: Byte,
) {
    suspend fun run(): Any? {
        // Every page is loaded through a raw loader created with mode 3.
        val rawLoader = PageRawLoader(3, null, sourceKind)
        return WebDavBookRouter.openBookAsync(worker, rawLoader)
    }
}
