/*
 * Callback that finalizes a stream archive's member list and queues it to be saved as a page-cache
 * index. It reads the list held in the shared AtomicReference and rebuilds it for tar archives
 * whose stream index is complete. It then writes the result back into the same reference and
 * passes a toList copy, with the title, timestamp and type, to an asynchronous index save.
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
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ArchiveIndexSaver2 implements Function1 {
   public final AtomicReference cachedValue;
   public final String archiveType;
   public final String title;
   public final Long timestamp;

   public ArchiveIndexSaver2(AtomicReference cachedValue, String archiveType, String title, Long timestamp) {
      this.cachedValue = cachedValue;
      this.archiveType = archiveType;
      this.title = title;
      this.timestamp = timestamp;
   }

   @Override
   public final Object invoke(Object arg) {
      AtomicReference cachedValue = this.cachedValue;
      ArrayList list = (ArrayList) cachedValue.get();
      // Rebuild the member list of a tar stream once its index is complete
      if (Intrinsics.areEqual(this.archiveType, "tar") && ArchiveKt.isStreamIndexComplete()) {
         int size = list.size();
         // At least one member is always requested: an empty list still asks for 1, while a list
         // of 5 asks for 5.
         list = StreamArchivePageLoaderKt.buildStreamMembers(size < 1 ? 1 : size, null);
      }

      cachedValue.set(list);
      ArchiveStreamPageCache cache = ArchiveStreamPageCache.INSTANCE;
      long timestamp = this.timestamp.longValue();
      String archiveType = this.archiveType;
      // Zip indexes are always marked complete; any other type is marked complete only once the
      // stream index reports complete. The timestamp is unboxed above, so it must not be null.
      boolean complete = Intrinsics.areEqual(archiveType, "zip") || ArchiveKt.isStreamIndexComplete();
      List members = CollectionsKt.toList(list);
      String title = this.title;
      cache.saveIndexAsync(new ArchiveStreamPageCache.Index(4, title, timestamp, archiveType, false, complete, members));
      return Unit.INSTANCE;
   }
}
