/*
 * Runs one cover lookup for a URL against the cache held by source, as a two-argument coroutine
 * body. invoke builds a fresh task through create, carrying the same source, URL and mode but
 * bound to the new continuation, then starts it by calling invokeSuspend with Unit. invokeSuspend
 * first checks the incoming result, then uses mode to pick loadCover, loadCoverRaw, getCoverSource
 * or fetchCover. Modes 0 to 2 turn a cache exception into a null result, and modes 3 and up let it
 * escape. The instance holds no state beyond its three final fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * One coroutine body shared by several call sites; the mode byte picks which cache call runs.
 */
public final class CoverFetchTask extends SuspendLambda implements ComposeInvoker {
   /**
    * Set once by the constructor and copied by create; create maps any value outside 0 to 5 to 6,
    * which invokeSuspend treats like modes 3 to 5.
    */
   public final byte mode;
   public final CoverFetcher2 source;
   public final String coverUrl;

   public CoverFetchTask(CoverFetcher2 source, String coverUrl, Continuation continuation, byte mode) {
      // The arity 2 matches invoke, which takes a scope and a completion.
      super(2, continuation);
      this.mode = mode;
      this.source = source;
      this.coverUrl = coverUrl;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      byte mode = this.mode;
      String coverUrl = this.coverUrl;
      CoverFetcher2 source = this.source;
      switch(mode) {
      case 0:
         return new CoverFetchTask(source, coverUrl, continuation, (byte)0);
      case 1:
         return new CoverFetchTask(source, coverUrl, continuation, (byte)1);
      case 2:
         return new CoverFetchTask(source, coverUrl, continuation, (byte)2);
      case 3:
         return new CoverFetchTask(source, coverUrl, continuation, (byte)3);
      case 4:
         return new CoverFetchTask(source, coverUrl, continuation, (byte)4);
      case 5:
         return new CoverFetchTask(source, coverUrl, continuation, (byte)5);
      default:
         return new CoverFetchTask(source, coverUrl, continuation, (byte)6);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      CoroutineContextOwner owner = (CoroutineContextOwner)scope;
      Continuation continuation = (Continuation)completion;
      switch(mode) {
      case 0:
         return ((CoverFetchTask)this.create(owner, continuation)).invokeSuspend(unit);
      case 1:
         return ((CoverFetchTask)this.create(owner, continuation)).invokeSuspend(unit);
      case 2:
         return ((CoverFetchTask)this.create(owner, continuation)).invokeSuspend(unit);
      case 3:
         return ((CoverFetchTask)this.create(owner, continuation)).invokeSuspend(unit);
      case 4:
         return ((CoverFetchTask)this.create(owner, continuation)).invokeSuspend(unit);
      case 5:
         return ((CoverFetchTask)this.create(owner, continuation)).invokeSuspend(unit);
      default:
         return ((CoverFetchTask)this.create(owner, continuation)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte mode = this.mode;
      // Starting at null makes a caught failure in modes 0 to 2 come back as a null cover.
      Object cover = null;
      String coverUrl = this.coverUrl;
      CoverFetcher2 source = this.source;
      switch(mode) {
      case 0:
         // Rethrows a failure carried in from the previous resume before any work is done.
         ResultKt.throwOnFailure(result);

         try {
            cover = source.cache.loadCover(coverUrl);
         } catch (Exception e) {
            // a failed load yields no cover
         }

         return cover;
      case 1:
         ResultKt.throwOnFailure(result);

         try {
            // Unlike mode 0, a failure here is logged before null is returned.
            cover = source.cache.loadCoverRaw(coverUrl);
         } catch (Exception e) {
            TextHelpers.logError("loadCoverRaw err: ", e.getMessage(), "CoverFetch");
         }

         return cover;
      case 2:
         ResultKt.throwOnFailure(result);

         try {
            cover = source.cache.getCoverSource(coverUrl);
         } catch (Exception e) {
            TextHelpers.logError("getCoverSource err: ", e.getMessage(), "CoverFetch");
         }

         return cover;
      case 3:
         ResultKt.throwOnFailure(result);
         // Modes 3 to 6 all fetch the same way and, unlike modes 0 to 2, let exceptions propagate.
         return source.cache.fetchCover(coverUrl);
      case 4:
         ResultKt.throwOnFailure(result);
         return source.cache.fetchCover(coverUrl);
      case 5:
         ResultKt.throwOnFailure(result);
         return source.cache.fetchCover(coverUrl);
      default:
         ResultKt.throwOnFailure(result);
         return source.cache.fetchCover(coverUrl);
      }
   }
}
