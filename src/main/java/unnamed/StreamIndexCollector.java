/*
 * Coroutine body that extends a streamed tar index step by step until the index is complete, a
 * step makes no progress, an error occurs or the scope stops. After each step it grows the page
 * source to the returned count, publishes a fresh member list through the shared atomic reference,
 * and may call the saver callback. The callback is skipped while the reader network cache setting
 * is disabled. Cancellation is rethrown; any other throwable is logged and ends the loop.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.elroro.core.util.LogcatKt;
import com.sydedex.elroro.Settings;
import com.sydedex.elroro.gallery.PageLoader;
import com.sydedex.elroro.gallery.StreamArchivePageLoaderKt;
import com.sydedex.elroro.jni.ArchiveKt;
import com.sydedex.elroro.library.ArchiveStreamBridge;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamIndexCollector extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
   public Object value;
   public final PageLoader pageSource;
   public final ArchiveStreamBridge streamBridge;
   public final AtomicReference membersRef;
   public final ArchiveIndexSaver onReady;
   public final String streamKey;

   public StreamIndexCollector(
      PageLoader pageSource,
      ArchiveStreamBridge streamBridge,
      AtomicReference membersRef,
      ArchiveIndexSaver onReady,
      String streamKey,
      Continuation continuation
   ) {
      // Arity 2: the coroutine scope and the continuation.
      super(2, continuation);
      this.pageSource = pageSource;
      this.streamBridge = streamBridge;
      this.membersRef = membersRef;
      this.onReady = onReady;
      this.streamKey = streamKey;
   }

   public final Continuation create(Object value, Continuation continuation) {
      StreamIndexCollector collector = new StreamIndexCollector(
         this.pageSource, this.streamBridge, this.membersRef, this.onReady, this.streamKey, continuation
      );
      // The scope passed to invoke is stored here and read back as the receiver in invokeSuspend.
      collector.value = value;
      return collector;
   }

   public final Object invoke(Object p1, Object p2) {
      return ((StreamIndexCollector)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      CoroutineScope $this$launch = (CoroutineScope)this.value;

      while (true) {
         int sizeBefore;
         int collectedPagesCount;
         int sizeAfter;
         try {
            // Checked before each step, so a stopped scope or a finished index ends the loop
            // without another native call.
            if (!CoroutineScopeKt.isActive($this$launch) || ArchiveKt.isStreamIndexComplete()) {
               break;
            }

            sizeBefore = this.pageSource.getSize();
            ArchiveStreamBridge streamBridge = this.streamBridge;

            try {
               // Runs one more indexing step with argument 12. The returned count is then compared
               // with the page source sizes taken before and after the step.
               collectedPagesCount = ArchiveKt.continueStreamTarIndex(12);
            } finally {
               // Runs even when the step throws, so a terminal stream failure surfaces as an
               // exception here, is logged below and ends the loop.
               streamBridge.throwIfTerminalFailure();
            }

            sizeAfter = this.pageSource.getSize();
         } catch (CancellationException cancellation) {
            throw cancellation;
         } catch (Throwable it) {
            LogcatKt.logcat("StreamTarIndex", it);
            break;
         }

         ArchiveIndexSaver onReady = this.onReady;
         AtomicReference membersRef = this.membersRef;

         try {
            // New pages lie beyond the current size. Example: size 48 and count 60 publishes 60
            // members, grows the source to 60 and loops again.
            if (collectedPagesCount > sizeAfter) {
               membersRef.set(StreamArchivePageLoaderKt.buildStreamMembers(collectedPagesCount, null));
               this.pageSource.growTo(collectedPagesCount);
               // Saves on every multiple of 24 or at completion. A count of 60 saves nothing; a
               // count of 72 saves.
               if ((collectedPagesCount % 24 == 0 || ArchiveKt.isStreamIndexComplete()) && !((Boolean)Settings.INSTANCE.getDisableReaderNetworkCache().getValue())) {
                  onReady.invoke(ArchiveKt.isStreamIndexComplete());
               }
            } else if (ArchiveKt.isStreamIndexComplete()) {
               int currentSize = this.pageSource.getSize();
               // Uses the larger of the current size and the count, so the published list never
               // drops below the pages already exposed.
               membersRef.set(StreamArchivePageLoaderKt.buildStreamMembers(currentSize >= collectedPagesCount ? currentSize : collectedPagesCount, null));
               if (!((Boolean)Settings.INSTANCE.getDisableReaderNetworkCache().getValue())) {
                  onReady.invoke(true);
               }
               // Completion ends the loop after this final publish and save.
               break;
            } else {
               // keep indexing only while the index step still produced new pages
               if (collectedPagesCount > sizeBefore) {
                  // Example: sizeBefore 40, sizeAfter 50, count 45 loops again; a count of 40
                  // breaks.
                  continue;
               }

               break;
            }
         } catch (CancellationException cancellation) {
            throw cancellation;
         } catch (Throwable it1) {
            LogcatKt.logcat("StreamTarIndex", it1);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
