/*
 * Both functions hand a download straight to SmbGateway, writing the named file from the given
 * directory into the caller's stream.
 */
package unnamed

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.smb.SmbGateway
import java.io.OutputStream

/**
 * connection and name must be non-null or !! throws; directory is passed through as is, null
 * included.
 */
suspend fun downloadSmbFile(connection: SmbSourceEntity?, directory: String?, name: String?, outputStream: OutputStream) {
    SmbGateway.downloadFile(connection!!, directory, name!!, outputStream)
}

suspend fun downloadSmbToStream(connection: SmbSourceEntity?, directory: String?, name: String?, outputStream: OutputStream) {
    SmbGateway.downloadFile(connection!!, directory, name!!, outputStream)
}
