/*
 * Callback that finishes an archive scan. It takes the member list gathered in the shared
 * AtomicReference. For a tar whose native stream index is complete, it swaps that list for one
 * rebuilt by buildStreamMembers. It writes the resulting list back to the reference, then hands an
 * index record for the archive to ArchiveStreamPageCache to save asynchronously.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.sydedex.elroro.gallery.StreamArchivePageLoaderKt;
import com.sydedex.elroro.jni.ArchiveKt;
import com.sydedex.elroro.library.ArchiveStreamPageCache;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ArchiveIndexSaver implements Function1 {
    public final AtomicReference result;
    public final String archiveType;
    public final String archiveId;
    public final Long fileLength;

    public ArchiveIndexSaver(AtomicReference result, String archiveType, String archiveId, Long fileLength) {
        this.result = result;
        this.archiveType = archiveType;
        this.archiveId = archiveId;
        this.fileLength = fileLength;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only forces a NullPointerException when the argument is null; the argument is otherwise
        // unused.
        obj.getClass();
        ArrayList members = (ArrayList) this.result.get();
        if (Intrinsics.areEqual(this.archiveType, "tar") && ArchiveKt.isStreamIndexComplete()) {
            int nativeCount = members.size();
            // Counts below one become one, so an empty native list (size 0) still asks
            // buildStreamMembers for one member.
            members = StreamArchivePageLoaderKt.buildStreamMembers(nativeCount < 1 ? 1 : nativeCount, null);
        }
        this.result.set(members);
        ArchiveStreamPageCache cache = ArchiveStreamPageCache.INSTANCE;
        // The completeness flag is true for any zip, and for other types only when the native
        // stream index reports complete. The member list goes in through toList, which yields a
        // read-only list.
        ArchiveStreamPageCache.Index index = new ArchiveStreamPageCache.Index(4, this.archiveId, this.fileLength.longValue(), this.archiveType, false, Intrinsics.areEqual(this.archiveType, "zip") || ArchiveKt.isStreamIndexComplete(), CollectionsKt.toList(members));
        cache.saveIndexAsync(index);
        return Unit.INSTANCE;
    }
}
