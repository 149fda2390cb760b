/*
 * Answers a listing request for a directory under rootDir. The path query parameter is resolved
 * through WifiTransferService, and a missing directory yields 404. Otherwise each readable child
 * becomes a FileEntry, and the sorted list is sent wrapped in UploadResult.
 */
package unnamed

import androidx.documentfile.provider.DocumentFile
import com.dorvatix.wifitransfer.WifiTransferService
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.Serializable

/** 远端文件列表路由：按 `?path=` 返回该目录下的条目，目录不存在时返回 404。 */
class FileListRoute(
    private val service: WifiTransferService,
    private val rootDir: DocumentFile,
) : suspend (RoutingContext) -> Unit {
    /** One row of the listing, as the page shows it. */
    @Serializable
    data class FileEntry(
        val name: String,
        val size: Long,
        val sizeStr: String,
        val lastModified: String,
        val mime: String,
        val isDirectory: Boolean,
    )

    /** The listing answered as JSON. */
    @Serializable
    data class UploadResult(val entries: List<FileEntry>)

    /**
     * Runs handle with the given context as its receiver, so the object itself serves as a suspend
     * function of RoutingContext.
     */
    override suspend fun invoke(routingContext: RoutingContext) = routingContext.handle()

    suspend fun RoutingContext.handle() {
        /**
         * A request without path is passed on as an empty string.
         */
        val path = call.request.queryParameters["path"].orEmpty()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val cur = WifiTransferService.resolvePath(rootDir, path)
        if (cur == null) {
            call.respond(HttpStatusCode.NotFound)
            return
        }
        /**
         * Children are sorted by name, with a null name sorting as empty; directories report size
         * 0 and a dash as sizeStr.
         */
        val entries = cur.listFiles()
            /** 只列出可读的条目（已授权且有 MIME 类型）。 */
            .filter { child -> child.canRead() }
            .sortedBy { it.name.orEmpty() }
            .map { f ->
                FileEntry(
                    name = f.name ?: "unknown",
                    size = if (f.isDirectory) 0L else f.length(),
                    sizeStr = if (f.isDirectory) {
                        "-"
                    } else {
                        val bytes = f.length()
                        if (bytes <= 0L) {
                            "0 B"
                        } else {
                            val units = arrayOf("B", "KB", "MB", "GB", "TB")
                            var value = bytes.toDouble()
                            var unit = 0
                            // Divides by 1024 until the value is under 1024 or the unit reaches
                            // TB. For example, 1536 bytes gives 1.5 in unit 1 and prints as 1.5
                            // KB, while values past 1024 TB stay in TB.
                            while (value >= 1024.0 && unit < 4) {
                                value /= 1024.0
                                unit++
                            }
                            String.format("%.1f %s", value, units[unit])
                        }
                    },
                    lastModified = dateFormat.format(Date(f.lastModified())),
                    mime = f.type ?: "application/octet-stream",
                    isDirectory = f.isDirectory,
                )
            }
        call.respond(UploadResult(entries = entries))
    }
}
