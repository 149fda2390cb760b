/*
 * One Function0 class serves many callbacks, and the byte tag fixed at construction chooses what
 * invoke does. Most tags run the wrapped callback and return Unit. Tag 6 expects a List and maps
 * SSLPeerUnverifiedException to an empty list. Tag 24 passes the callback to PagerState instead of
 * running it, and tag 28 accepts a null callback.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerStateKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TaggedInvokeWrapper implements Function0 {
   /**
    * Selects the branch in invoke; any value not matched by a case, including negative bytes,
    * takes the default plain call.
    */
   public final byte tag;
   public final Function0 callback;

   public TaggedInvokeWrapper(Function0 callback, byte tag) {
      this.tag = tag;
      this.callback = callback;
   }

   @Override
   public Object invoke() {
      Function0 callback = this.callback;
      switch (this.tag) {
      case 0:
         callback.invoke();
         return Unit.INSTANCE;
      case 1:
         callback.invoke();
         return Unit.INSTANCE;
      case 2:
         callback.invoke();
         return Unit.INSTANCE;
      case 3:
         callback.invoke();
         return Unit.INSTANCE;
      case 4:
         callback.invoke();
         return Unit.INSTANCE;
      case 5:
         callback.invoke();
         return Unit.INSTANCE;
      case 6:
         List list;
         try {
            // lets the checked exception be caught; the callback may throw it without declaring it
            if (false) {
               throw (SSLPeerUnverifiedException) null;
            }
            // The result is cast to List, so for this tag the callback must return a List or null.
            list = (List) callback.invoke();
         } catch (SSLPeerUnverifiedException e) {
            // A peer that fails certificate verification yields an empty list rather than an
            // exception for the caller.
            list = CollectionsKt.emptyList();
         }

         return list;
      case 7:
         callback.invoke();
         return Unit.INSTANCE;
      case 8:
         callback.invoke();
         return Unit.INSTANCE;
      case 9:
         callback.invoke();
         return Unit.INSTANCE;
      case 10:
         callback.invoke();
         return Unit.INSTANCE;
      case 11:
         callback.invoke();
         return Unit.INSTANCE;
      case 12:
         callback.invoke();
         return Unit.INSTANCE;
      case 13:
         callback.invoke();
         return Unit.INSTANCE;
      case 14:
         callback.invoke();
         return Unit.INSTANCE;
      case 15:
         callback.invoke();
         return Unit.INSTANCE;
      case 16:
         callback.invoke();
         return Unit.INSTANCE;
      case 17:
         callback.invoke();
         return Unit.INSTANCE;
      case 18:
         callback.invoke();
         return Unit.INSTANCE;
      case 19:
         callback.invoke();
         return Unit.INSTANCE;
      case 20:
         callback.invoke();
         return Unit.INSTANCE;
      case 21:
         callback.invoke();
         return Unit.INSTANCE;
      case 22:
         callback.invoke();
         return Unit.INSTANCE;
      case 23:
         callback.invoke();
         return Unit.INSTANCE;
      case 24:
         // Creates a pager state starting at page 0 with offset fraction 0; the pager keeps the
         // callback and calls it later for its page count.
         return PagerStateKt.PagerState(0, 0.0F, callback);
      case 25:
         callback.invoke();
         return Unit.INSTANCE;
      case 26:
         callback.invoke();
         return Unit.INSTANCE;
      case 27:
         callback.invoke();
         return Unit.INSTANCE;
      case 28:
         // Only this tag checks for null; the other tags that run the callback call it directly.
         if (callback != null) {
            callback.invoke();
         }

         return Unit.INSTANCE;
      default:
         callback.invoke();
         return Unit.INSTANCE;
      }
   }
}
