/*
 * Loads a book's archive by picking one of two loaders from a variant byte, running it suspended,
 * and closing a Channel2 with the outcome. The same channel is passed into the loader, so it stays
 * open only while loading runs.
 */
package unnamed

import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.smb.SmbArchiveByteSource
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import java.util.concurrent.CancellationException

class ArchiveLoadJob(
    private val variant: Byte,
    private val bookId: Long,
    private val byteSource: ArchiveByteSource,
    private val password: String,
    private val dataDir: String,
    private val batchSize: Int,
    private val coroutineContext: ComposeInvoker<*, *, *>,
    private val decodeWorkerCount: SuspendFunction3<*, *, *, *>,
    private val supervisor: ArchiveByteSource,
) {
    suspend fun run(): Any? {
        val scope = Channel2()
        val result = try {
            // Variant 0 requires SMB sources for both byteSource and supervisor, and any other
            // value requires WebDAV sources, because both arguments are cast to match.
            when (variant) {
                0.toByte() -> runSuspended(
                    SolidArchiveOpener2(
                        bookId, byteSource as SmbArchiveByteSource, password,
                        scope, dataDir, batchSize, coroutineContext,
                        null, decodeWorkerCount, supervisor as SmbArchiveByteSource,
                    ),
                )
                else -> runSuspended(
                    SolidArchiveLoader(
                        bookId, byteSource as WebDavArchiveByteSource, password,
                        scope, dataDir, batchSize, coroutineContext,
                        null, decodeWorkerCount, supervisor as WebDavArchiveByteSource,
                    ),
                )
            }
        } catch (throwable: Throwable) {
            // Cancellation skips rethrowIfFatal. Every failure then closes the channel with its
            // cause and propagates to the caller.
            if (throwable !is CancellationException) rethrowIfFatal(throwable)
            scope.close(throwable)
            throw throwable
        }
        // On success the channel is closed without a cause before the loader's result is returned.
        scope.close(null)
        return result
    }
}
