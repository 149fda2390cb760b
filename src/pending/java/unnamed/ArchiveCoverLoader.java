/*
 * Deferred step of the archive page loader. It captures the loader, a page index and readiness
 * flag, and the shared cover-loading state: the flag, path, cache and member list. Invoking it
 * first reports readiness, then hands the shared state to the cover scheduler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.sydedex.elroro.gallery.StreamArchivePageLoaderKt;
import com.sydedex.elroro.library.ArchiveStreamPageCache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Notifies the loader that the source is ready, then schedules the archive
 * cover using the extension of the member at index 0, if any.
 */
public final class ArchiveCoverLoader implements Function0 {
    public final ArchiveStreamPageLoader loader;
    public final int index;
    public final boolean isReady;
    public final AtomicBoolean loadingFlag;
    public final String archivePath;
    public final ConcurrentHashMap cache;
    public final AtomicReference members;

    public ArchiveCoverLoader(
        ArchiveStreamPageLoader loader,
        int index,
        boolean isReady,
        AtomicBoolean loadingFlag,
        String archivePath,
        ConcurrentHashMap cache,
        AtomicReference members
    ) {
        this.loader = loader;
        this.index = index;
        this.isReady = isReady;
        this.loadingFlag = loadingFlag;
        this.archivePath = archivePath;
        this.cache = cache;
        this.members = members;
    }

    @Override
    public final Object invoke() {
        // The loader is notified before the cover job is scheduled, so the scheduler call always
        // comes after notifySourceReady has returned.
        loader.notifySourceReady(index, isReady);
        String coverExt = null;
        // The member list is read from the AtomicReference when the step runs, not when it is
        // built, so it sees whatever list was stored last; a null value would throw
        // NullPointerException in the loop.
        Iterable<ArchiveStreamPageCache.Member> members = (Iterable<ArchiveStreamPageCache.Member>) this.members.get();
        for (ArchiveStreamPageCache.Member member : members) {
            // Member indices are compared as longs against 0L, and the first match ends the loop.
            // When no member has index 0, coverExt stays null and null is passed to the scheduler.
            if (member.getI() == 0L) {
                coverExt = member.getExt();
                break;
            }
        }
        StreamArchivePageLoaderKt.scheduleStreamArchiveCoverFromPage0(
            loadingFlag,
            archivePath,
            cache,
            coverExt
        );
        return Unit.INSTANCE;
    }
}
