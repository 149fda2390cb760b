/*
 * Builds a RemotePageLoader over the archive stream and runs it with ScopeRunner. The
 * CompletableDeferredAdapter is finished with null on success, or with the thrown error on
 * failure.
 */
package unnamed

import com.dorvatix.native_.RemotePageSupply

import java.util.concurrent.CancellationException

suspend fun loadRemotePagesCoroutine(
    wrapperStream: ArchiveSource,
    progressListener: ComposeInvoker,
    totalPages: Int,
    pageSupplier: RemotePageSupply,
    archiveType: Byte
): Any? {
    val jobCompleter = CompletableDeferredAdapter()
    val result = try {
        // archiveType 0 requires a DirectPageSupply and any other value a StreamPageSupply; a
        // failed cast is caught below like any other error.
        val loader = if (archiveType == 0.toByte()) {
            RemotePageLoader(jobCompleter, wrapperStream, progressListener, totalPages, null, pageSupplier as DirectPageSupply, 0)
        } else {
            RemotePageLoader(jobCompleter, wrapperStream, progressListener, totalPages, null, pageSupplier as StreamPageSupply, 1)
        }
        ScopeRunner.runScoped(loader)
    } catch (e: Throwable) {
        // Cancellation is expected; anything else gets reported before the completer is finished
        if (e !is CancellationException) {
            CrashLogger.log(e)
        }
        jobCompleter.finish(e)
        // The error is rethrown after the completer is finished, so the caller still sees it.
        throw e
    }
    jobCompleter.finish(null)
    return result
}
