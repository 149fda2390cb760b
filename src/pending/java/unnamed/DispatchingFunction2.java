package unnamed;

import androidx.compose.runtime.Composer;

import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.DirectoryListingKt;

import io.ktor.http.cio.ConnectionOptions;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.CancellationException;

/**
 * Two-argument callback that picks its behavior by opcode; cases 0 to 7 emit composable content
 * and the rest forward to codec, context or listing helpers.
 */
public final class DispatchingFunction2 implements ComposeInvoker {
   public final byte opcode;

   public DispatchingFunction2(byte useComposables) {
      this.opcode = useComposables;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte opcode = this.opcode;
      e96 unit = e96.a;
      switch (opcode) {
         case 0: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // A changed value of 2 in the low two bits means nothing changed, so the body may be
            // skipped; bit 0 forces it to run.
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.T(force, shouldRun)) {
               ButtonItem.show(ComparatorFactory.downloadIcon(), "下载队列", null, 0L, composerImpl, 48, 12);
            } else {
               // When T declines to run the body, W skips its content so composition stays
               // aligned.
               composerImpl.W();
            }
            return unit;
         }
         case 1: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.T(force, shouldRun)) {
               ButtonItem.show(h62.x(), "WebDAV 设置", null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.W();
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.T(force, shouldRun)) {
               ButtonItem.show(IconCache.addServerIcon(), "添加服务器（向导）", null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.W();
            }
            return unit;
         }
         case 3: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.T(force, shouldRun)) {
               // The trailing 131070 is the default-argument mask: every optional parameter after
               // the text keeps its default.
               ActionButton.show("WebDAV 设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
            } else {
               composerImpl.W();
            }
            return unit;
         }
         case 4: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.T(force, shouldRun)) {
               ButtonItem.show(IconCache.backIcon(), "返回", null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.W();
            }
            return unit;
         }
         case 5: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.T(force, shouldRun)) {
               ButtonItem.show(ComparatorFactory.downloadIcon(), "下载队列", null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.W();
            }
            return unit;
         }
         case 6: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.T(force, shouldRun)) {
               ActionButton.show("WiFi 传书", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
            } else {
               composerImpl.W();
            }
            return unit;
         }
         case 7: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.T(force, shouldRun)) {
               ButtonItem.show(IconCache.backIcon(), null, null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.W();
            }
            return unit;
         }
         case 8:
            return ConnectionOptions.a((ObjectPair) p1, (Integer) p2);
         case 9:
            // The receiver is cast from null, so this only works while b does not touch the
            // instance.
            return ((ConnectionOptions.Companion) null).b((Character) p1, (Integer) p2);
         case 10:
            return ((ConnectionOptions.Companion) null).a((Character) p1, (Integer) p2);
         case 11: {
            // adds an element to a context, keeping the interceptor element outermost
            CoroutineContext context = (CoroutineContext) p1;
            CoroutineContext.Element element = (CoroutineContext.Element) p2;
            // The element starts as the result and stands alone when nothing else is left in the
            // context.
            CoroutineContext result = element;
            CoroutineContext remaining = context.minusKey(element.getKey());
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            // Any existing entry under the element's key is dropped first, so the new element
            // replaces it.
            if (remaining != empty) {
               ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
               ContinuationInterceptor interceptor = remaining.get(key);
               if (interceptor == null) {
                  result = new CombinedContext(remaining, element);
               } else {
                  CoroutineContext rest = remaining.minusKey(key);
                  // When the interceptor is the only other element it still wraps the result,
                  // keeping it outermost.
                  if (rest == empty) {
                     result = new CombinedContext(result, interceptor);
                  } else {
                     result = new CombinedContext(new CombinedContext(rest, element), interceptor);
                  }
               }
            }
            return result;
         }
         case 12: {
            boolean booleanValue = (Boolean) p1;
            return booleanValue;
         }
         case 13:
            return ((CoroutineContext) p1).plus((CoroutineContext) p2);
         case 14:
            return ((CoroutineContext) p1).plus((CoroutineContext) p2);
         case 15: {
            ScopeHolder holder = (ScopeHolder) p1;
            Throwable cause = (Throwable) p2;
            // A null cause is replaced with a CancellationException so the scope always gets a
            // non-null reason.
            holder.scope.X(cause == null
                  ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                  : cause);
            return unit;
         }
         case 16: {
            Object[] values = new Object[3];
            fw0 scrollState = (fw0) p2;
            values[0] = scrollState.j();
            // The offset is clamped to the range -0.5 to 0.5 before it is saved.
            values[1] = m12.n(scrollState.d.c.g(), -0.5F, 0.5F);
            values[2] = scrollState.l();
            return ListUtils.listOf(values);
         }
         case 17:
            return DirectoryListingKt.l((BrowseEntryRemote.RegularFile) p1, (BrowseEntryRemote.RegularFile) p2);
         case 18:
            return DirectoryListingKt.N((String) p1, (String) p2);
         case 19:
            return DirectoryListingKt.M((BrowseEntryRemote.Directory) p1, (BrowseEntryRemote.Directory) p2);
         case 20:
            return DirectoryListingKt.I((String) p1, (String) p2);
         case 21:
            return DirectoryListingKt.r((BrowseEntryRemote.Directory) p1, (BrowseEntryRemote.Directory) p2);
         case 22:
            return DirectoryListingKt.i((BrowseEntryRemote.FolderGallery) p1, (BrowseEntryRemote.FolderGallery) p2);
         case 23:
            return DirectoryListingKt.f((String) p1, (String) p2);
         case 24:
            return DirectoryListingKt.R((BrowseEntryRemote.ArchiveGallery) p1, (BrowseEntryRemote.ArchiveGallery) p2);
         case 25:
            return DirectoryListingKt.d((BrowseEntryRemote.VideoFile) p1, (BrowseEntryRemote.VideoFile) p2);
         case 26:
            return DirectoryListingKt.e((BrowseEntryRemote.RegularFile) p1, (BrowseEntryRemote.RegularFile) p2);
         case 27:
            return DirectoryListingKt.j((String) p1, (String) p2);
         case 28:
            return DirectoryListingKt.u((String) p1, (String) p2);
         default:
            return DirectoryListingKt.E((BrowseEntryRemote.FolderGallery) p1, (BrowseEntryRemote.FolderGallery) p2);
      }
   }
}
