/*
 * Gets a cover-related result for a remote entry, chosen by keyType: 0 checks the SMB disk cover
 * cache, 1 loads an SMB cover, 2 loads a WebDAV cover, and any other value reads CoverKeyCache for
 * WebDAV.
 */
package unnamed

import com.sydedex.elroro.library.ArchiveCoverCache

class CoverSourceFetcher(val keyType: Int, val rootUri: RemoteEntry) {

    /**
     * Each branch casts rootUri, so an entry of the wrong kind throws ClassCastException.
     */
    suspend fun run(): Any? = when (keyType) {
        0 -> {
            val entry = rootUri as SmbEntry
            ArchiveCoverCache.tryDiskCover("smb:${entry.sourceId}:${entry.path}") != null
        }
        1 -> {
            val entry = rootUri as SmbEntry
            RemoteCoverLoader.loadSmb(entry.sourceId, entry.path)
        }
        2 -> {
            val entry = rootUri as WebDavEntry
            RemoteCoverLoader.loadWebDav(entry.sourceId, entry.path)
        }
        else -> {
            val entry = rootUri as WebDavEntry
            CoverKeyCache.get("cv:webdav:${entry.sourceId}:${pp5.w1(entry.path, '/')}")
        }
    }

}
