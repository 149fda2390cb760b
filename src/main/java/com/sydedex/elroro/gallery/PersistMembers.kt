/*
 * Saves the archive's stream-member index on completion: it reads the shared member list, rebuilds
 * it for a completed tar index, stores it back, then saves an index built from a copy.
 */
package com.sydedex.elroro.gallery

import com.sydedex.elroro.jni.isStreamIndexComplete
import com.sydedex.elroro.library.ArchiveStreamPageCache

import java.util.concurrent.atomic.AtomicReference

/** Completion hook that persists the stream-index members. */
class PersistMembers(
    private val streamMembersRef: AtomicReference<ArrayList<ArchiveStreamPageCache.Member>>,
    private val format: String,
    private val cacheKey: String,
    private val archiveSizeBytes: Long?,
) : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") isStream: Boolean) {
        var members = streamMembersRef.get()
        // Rebuild the member list once the tar stream index is complete
        if (format == "tar" && isStreamIndexComplete()) {
            // An empty list still passes a count of 1.
            members = buildStreamMembers(members.size.coerceAtLeast(1), null)
        }
        streamMembersRef.set(members)
        // A null archiveSizeBytes throws here, before anything is saved; zip always counts as
        // complete, whatever the stream index says.
        val index = ArchiveStreamPageCache.Index(
            4,
            cacheKey,
            archiveSizeBytes!!,
            format,
            false,
            format == "zip" || isStreamIndexComplete(),
            members.toList(),
        )
        ArchiveStreamPageCache.saveIndexAsync(index)
    }
}
