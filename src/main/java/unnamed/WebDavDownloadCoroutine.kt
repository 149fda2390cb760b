/*
 * Forwards a WebDAV download to WebDavClient.downloadFile, which streams the file at
 * relativeFilePath under source into outputStream.
 */
package unnamed

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.webdav.WebDavClient
import java.io.OutputStream

suspend fun downloadWebDavFile(source: WebDavSourceEntity, password: String?, relativeFilePath: String, outputStream: OutputStream) {
    WebDavClient.downloadFile(relativeFilePath, source, password, outputStream)
}
