/*
 * Ktor response body that streams an input stream to the client as a file download. The headers
 * carry an attachment Content-Disposition with the given name, and the length comes from the
 * document. Ktor calls writeTo, which copies the stream in buffer-sized chunks until the end.
 */
package unnamed

import androidx.documentfile.provider.DocumentFile
import io.ktor.http.ContentDisposition
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.headersOf
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

class FileStreamResponse(
    override val contentType: ContentType,
    document: DocumentFile,
    fileName: String,
    private val stream: InputStream
) : OutgoingContent.WriteChannelContent() {

    /**
     * Read once at construction from the document, not counted from the stream.
     */
    override val contentLength: Long = document.length()
    override val headers: Headers = headersOf(
        HttpHeaders.ContentDisposition,
        ContentDisposition.Attachment.withParameter(ContentDisposition.Parameters.FileName, fileName).toString()
    )

    override suspend fun writeTo(channel: ByteWriteChannel) {
        withContext(Dispatchers.IO) {
            // use closes the stream after the copy or on failure, so writing consumes it.
            stream.use { input ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    channel.writeFully(buffer, 0, read)
                }
            }
        }
    }
}
