/*
 * Lists one remote directory over SMB (variant 0) or WebDAV (any other variant), reading the
 * source and password from shared Compose states. On failure it writes the error text, run through
 * truncateText with 120, to resultState and returns an empty list. Cancellation is rethrown
 * instead.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.webdav.WebDavGateway

class DirectoryListCoroutine(
    val variant: Byte,
    val sourceState: MutableState<Any?>,
    val path: String,
    val credentialsState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
) {
    suspend fun run(): Any? =
        when (variant) {
            0.toByte() -> {
                // A null source returns an empty list without calling the gateway or touching
                // resultState.
                val source = sourceState.value as SmbSourceEntity? ?: return emptyList<Any?>()
                Log.d("SmbBrowseTap", "listDir \"" + path + "\"")
                runCatching {
                    // The password is read inside runCatching, so a failing cast of
                    // credentialsState is reported like a listing error.
                    val pwd = credentialsState.value as String?
                    SmbGateway.listDirectory(source, pwd, path)
                }.onFailure {
                    // A listing cancelled because the browser moved on (its effect restarted) is no error.
                    if (it is kotlinx.coroutines.CancellationException) throw it
                    // getOrDefault still yields an empty list after this, so the caller sees no
                    // entries and the message together.
                    val message = truncateText(120, smbErrorMessage(it))
                    resultState.value = message
                }.getOrDefault(emptyList<Any?>())
            }

            else -> {
                // Follows the same flow as the SMB branch, but with no debug log and with WebDAV
                // error wording.
                val source = sourceState.value as WebDavSourceEntity? ?: return emptyList<Any?>()
                runCatching {
                    val pwd = credentialsState.value as String?
                    WebDavGateway.listDirectory(source, pwd, path)
                }.onFailure {
                    if (it is kotlinx.coroutines.CancellationException) throw it
                    val message = truncateText(120, UiHelpers.describeWebDavError(it))
                    resultState.value = message
                }.getOrDefault(emptyList<Any?>())
            }
        }
}
