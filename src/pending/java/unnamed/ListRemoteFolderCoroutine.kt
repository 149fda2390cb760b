/*
 * Lists one remote folder over SMB or WebDAV, picking the protocol from the URL prefix, and
 * returns the listing as remote entries for mode 0 or as items otherwise. An unparsable location
 * or unknown server id gives null, as does any other prefix. Any exception thrown while listing is
 * caught and also gives null.
 */
package unnamed

import android.util.Log
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import com.sydedex.elroro.webdav.WebDavGateway
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository

// Mode 0 builds remote entries, any other mode builds items and logs failures.
private suspend fun listRemoteFolder(folderUrl: String, mode: Byte): Any? = try {
    when {
        // ignoreCase is false, so only a lowercase "smb:" prefix matches; "SMB:" falls through to
        // the null branch.
        folderUrl.startsWith("smb:", false) -> {
            val ref = MiscUtils.parseSmbLocation(folderUrl) ?: return null
            val source = SmbRepository.load(ref.serverId) ?: return null
            val password = SmbPasswordStore.get(ref.serverId)
            // If the saved source has no share, or a blank one, the root path is listed; otherwise
            // the share path is listed.
            val remotePath = if (source.share.isNullOrBlank()) ref.rootPath else ref.sharePath
            val entries = SmbGateway.listDirectory(source, password, remotePath)
            if (mode.toInt() == 0) {
                LibraryHelpers.toRemoteEntries(folderUrl, "smb", entries)
            } else {
                toRemoteItems(folderUrl, "smb", entries)
            }
        }

        folderUrl.startsWith("webdav:", false) -> {
            val ref = ReaderUtils2.parseWebdavUri(folderUrl) ?: return null
            val source = WebDavRepository.load(ref.serverId) ?: return null
            val password = WebDavPasswordStore.get(ref.serverId)
            val entries = WebDavGateway.listDirectory(source, password, ref.remotePath)
            if (mode.toInt() == 0) {
                LibraryHelpers.toRemoteEntries(folderUrl, "webdav", entries)
            } else {
                toRemoteItems(folderUrl, "webdav", entries)
            }
        }

        else -> null
    }
} catch (e: Exception) {
    // Only mode 1 logs the failure; mode 0 and any other mode return null silently.
    if (mode.toInt() == 1) Log.w("Reader", "listRemoteFolderAsItems failed", e)
    null
}
