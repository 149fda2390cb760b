package unnamed

import java.util.concurrent.CancellationException

class LoaderPipelineJob {

    /**
     * Hands [result] to [holder], then observes the holder and runs [block] through the worker.
     */
    suspend fun runItem(holder: ItemHolder, block: ComposeFunction4, result: Any?) {
        // The holder gets the result before the watcher or worker sees it, so the observation
        // starts from this value.
        holder.update(result)
        val watcher = HolderReader(holder, 1)
        val worker = MangaLibraryCoroutine(block, holder, null, 3)
        CacheFetcher.observe(watcher, worker)
    }

    /**
     * Runs the loader in its own scope and returns its result. The tracker is completed with
     * null on success, or with the failure; failures other than cancellation are reported first.
     */
    suspend fun runLoader(source: ArchiveSource, adapter: SmbPageAdapter): Any? {
        val tracker = CompletableDeferredAdapter()
        val result = try {
            val loader = ArchiveMetadataLoader(tracker, source, null, adapter)
            ScopeRunner.execute(loader)
        } catch (e: Throwable) {
            // Cancellation is expected control flow and is not reported; the tracker is still
            // completed with it and it is rethrown.
            if (e !is CancellationException) {
                CoroutineSupport.reportFailure(e)
            }
            tracker.complete(e)
            throw e
        }
        // Reached only when the loader returned normally, so null here means success.
        tracker.complete(null)
        return result
    }
}
