/*
 * Opens an archive inside CoroutineRunner.runInScope through an ArchiveOpenContinuation, choosing
 * the SMB or WebDAV form by sourceKind. The Channel2 it creates is closed once the work ends,
 * whether it succeeds or fails.
 */
package unnamed

import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.smb.SmbArchiveByteSource
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import java.util.concurrent.CancellationException
import okio.Path

class ArchiveLoadingTask(
    private val scope: Path,
    private val loader: suspend (Any?) -> Any?,
    private val taskId: Int,
    private val pageSink: suspend (Any?, Any?) -> Any?,
    private val archiveSource: ArchiveByteSource,
    private val sourceKind: Byte,
) {
    suspend fun run(): Any? {
        val channel = Channel2()
        val result = try {
            when (sourceKind) {
                // Kind 0 needs an SMB source and every other kind a WebDAV source; otherwise the
                // cast throws, and the error goes to the catch.
                0.toByte() -> CoroutineRunner.runInScope(
                    ArchiveOpenContinuation(
                        channel, scope, loader, taskId,
                        null, pageSink, archiveSource as SmbArchiveByteSource, 0,
                    )
                )

                else -> CoroutineRunner.runInScope(
                    ArchiveOpenContinuation(
                        channel, scope, loader, taskId,
                        null, pageSink, archiveSource as WebDavArchiveByteSource, 2,
                    )
                )
            }
        } catch (e: Throwable) {
            // Errors other than cancellation first go through rethrowIfFatal. The channel is then
            // closed with the error, and the error is rethrown.
            if (e !is CancellationException) ReaderUtils.rethrowIfFatal(e)
            channel.close(e)
            throw e
        }
        channel.close(null)
        return result
    }
}
