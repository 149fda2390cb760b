/*
 * Serves one file from a document tree over HTTP. The "name" parameter is split on slashes: its
 * middle segments resolve a folder under rootFile, and its last segment names the file in that
 * folder. Any failed step ends the call with 400 or 404 before a stream is opened and passed to
 * FileStreamResponse.
 */
package unnamed

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.dorvatix.wifitransfer.WifiTransferService
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext

internal class RoutingFileHandler(
    private val service: WifiTransferService,
    private val rootFile: DocumentFile,
    private val context: Context
) {
    suspend operator fun invoke(routingContext: RoutingContext) {
        val call = routingContext.call
        val name = call.parameters["name"]
        if (name == null) {
            call.respond(HttpStatusCode.BadRequest)
            return
        }
        val fullPath = name
        val segments = fullPath.split("/")
        // Any "." or ".." segment, as in "Music/../x.mp3", is refused before any lookup.
        if (segments.any { it == ".." || it == "." }) {
            call.respond(HttpStatusCode.BadRequest)
            return
        }
        // The first segment is the library name and the last the file name, so both are dropped
        // before resolving the folder against rootFile.
        val pathWithoutLibrary = segments.drop(1).dropLast(1).joinToString("/")
        // For "Music/a/b/song.mp3" this resolves "a/b", while a bare "song.mp3" gives an empty
        // path.
        val parentDir = WifiTransferService.resolvePath(rootFile, pathWithoutLibrary)
        if (parentDir == null) {
            call.respond(HttpStatusCode.NotFound)
            return
        }
        val fileName = segments.last()
        val file = parentDir.findFile(fileName)
        if (file == null) {
            call.respond(HttpStatusCode.NotFound)
            return
        }
        val uri = file.uri
        // The content resolver may give no stream even for a found document, and that is also
        // reported as 404.
        val stream = context.contentResolver.openInputStream(uri) ?: run {
            call.respond(HttpStatusCode.NotFound)
            return
        }
        val mimeType = file.type
        // A directory's mime type is not a usable content type
        val cleanMime = if (mimeType == "vnd.android.document/directory") null else mimeType
        // A document with no type, or a directory, is sent as application/octet-stream.
        val contentType = ContentType.parse(cleanMime ?: "application/octet-stream")
        call.respond(FileStreamResponse(contentType, file, fullPath, stream))
    }
}
