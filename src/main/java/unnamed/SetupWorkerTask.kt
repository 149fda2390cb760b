package unnamed

class SetupWorkerTask(
    private val worker: WebDavBookRef,
    private val sourceKind: Byte,
) {
    suspend fun run(): Any? {
        // Every page is loaded through a raw loader.
        val rawLoader = PageRawLoader()
        return WebDavLoader.openBookAsync(worker) { loader, supply -> rawLoader(loader, supply as WebDavPageAdapter) }
    }
}
