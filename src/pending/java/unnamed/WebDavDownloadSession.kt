/*
 * Routes a WebDAV book through range requests. When the server rejects ranges for a non-document
 * file, it downloads the file whole on the IO dispatcher and opens the local copy through the
 * archive chain. Cancellation is rethrown; any other throwable is logged and passed to the size
 * probe's fail. The closeable is closed in every outcome.
 */
package unnamed

import android.util.Log
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.ArchiveAccess
import com.sydedex.elroro.library.RemoteRangeNotSupportedException
import com.sydedex.elroro.library.isDocumentFileName
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WebDAV 书籍会话：按 RANGE 路由打开；服务器不支持 RANGE 时，非文档文件改为整档下载后本地打开。
 * 其它失败记录日志并上报，结束时总会关闭 [closeable]。
 */
class WebDavDownloadSession(
    private val entity: WebDavSourceEntity,
    private val serverPath: String,
    private val fileInfo: WebDavBookRef,
    private val fileIndex: Int,
    private val presetLoader: (Any?, Any?) -> Any?,
    private val sizeProbe: WebDavPageAdapter,
    private val closeable: Closeable2,
) {

    suspend operator fun invoke() {
        try {
            try {
                WebDavLoader.routeBook(
                    entity,
                    serverPath,
                    fileInfo,
                    fileIndex,
                    presetLoader,
                    SessionCallback(sizeProbe, fileInfo, null, 2),
                )
            } catch (e: RemoteRangeNotSupportedException) {
                // 文档类文件不做整档下载，原样抛出
                if (isDocumentFileName(fileInfo.remotePath)) throw e
                Log.i("WebDavBookRouter", "RANGE unsupported → whole-download fallback: ${fileInfo.remotePath}")
                // The whole-download state is set only if the probe has not already completed.
                if (!sizeProbe.completed.get()) {
                    sizeProbe.state = SessionState.wholeDownload()
                }
                val localPath =
                    withContext(Dispatchers.IO) { WebDavRangeFallback(entity.id, fileInfo.remotePath).openRangeFallback() }
                        ?: error("服务器不支持断点续传，且整档下载未完成")
                val localArchive = OffsetMapping.parse(localPath)
                // 整档已落本地，交给本地归档链打开
                ArchiveAccess.withArchive(LoadRemotePagesCoroutine(localArchive, presetLoader, fileIndex, null, sizeProbe, 1))
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            Log.w("WebDavBookRouter", "session failed", e)
            sizeProbe.fail(e)
        } finally {
            // Calling use with an empty block only closes the closeable, and this runs after
            // cancellation too.
            closeable.use {}
        }
    }
}
