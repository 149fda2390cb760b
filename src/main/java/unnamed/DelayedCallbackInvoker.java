/*
 * Coroutine body that hands delayMillis, boxed as a Long, to the callback when it is greater than
 * zero, and otherwise does nothing. The type code picks a branch, but branches 0 and 1 run the
 * same steps. Each call to invoke makes a fresh copy through create and runs its body at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedCallbackInvoker extends SuspendLambda implements Function2 {
   /**
    * Only values above zero reach the callback. For example, 1500 is passed on as Long 1500, while
    * 0 or -5 cause no call.
    */
   public final long delayMillis;
   public final Callback callback;

   public DelayedCallbackInvoker(long delayMillis, Callback callback, Continuation completion, byte type) {
      super(2, completion);
      // create maps every nonzero type to 1, so a copy made from any other code behaves like type
      // 1.
      this.type = type;
      this.delayMillis = delayMillis;
      this.callback = callback;
   }

   public final byte type;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.type) {
      case 0:
         // The copy keeps the same delay and callback and is bound to the given completion; the
         // value argument is ignored.
         return new DelayedCallbackInvoker(this.delayMillis, this.callback, completion, (byte)0);
      default:
         return new DelayedCallbackInvoker(this.delayMillis, this.callback, completion, (byte)1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch(this.type) {
      case 0:
         ((DelayedCallbackInvoker)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      default:
         ((DelayedCallbackInvoker)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.type) {
      case 0:
         // If the resumed result carries a failure, it is rethrown here, before the callback can
         // run.
         ResultKt.throwOnFailure(result);
         if (this.delayMillis > 0L) {
            this.callback.invoke(new Long(this.delayMillis));
         }

         return Unit.INSTANCE;
      default:
         ResultKt.throwOnFailure(result);
         if (this.delayMillis > 0L) {
            this.callback.invoke(new Long(this.delayMillis));
         }

         return Unit.INSTANCE;
      }
   }
}
