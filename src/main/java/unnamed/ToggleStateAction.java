package unnamed;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body whose behaviour is picked by variant: 0 clears stateB when stateA holds true, any
 * other value parses stateB's string into stateA. That other variant calls StringUtils.parseValue,
 * which no file holds, and nothing creates it; it waits in ToggleStateActionUnbuilt.txt.
 */
public final class ToggleStateAction extends SuspendLambda implements ComposeInvoker {
   public final byte variant;
   public final MutableState $stateA;
   public final MutableState $stateB;

   public ToggleStateAction(MutableState stateA, MutableState stateB, Continuation completion, byte variant) {
      super(2, completion);
      this.variant = variant;
      this.$stateA = stateA;
      this.$stateB = stateB;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      byte variant = this.variant;
      MutableState stateA = this.$stateA;
      MutableState stateB = this.$stateB;
      // Any variant other than 0 is rebuilt as 1, which matches how invokeSuspend treats every
      // non-zero variant.
      switch (variant) {
         case 0:
            return new ToggleStateAction(stateA, stateB, completion, (byte)0);
         default:
            return new ToggleStateAction(stateA, stateB, completion, (byte)1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      Unit unit = Unit.INSTANCE;
      ((ToggleStateAction)this.create(scope, (Continuation)completion)).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      MutableState stateA = this.$stateA;
      MutableState stateB = this.$stateB;
      switch (variant) {
         case 0:
            // A failed result is rethrown here before either state is touched.
            ResultKt.throwOnFailure(result);
            if ((Boolean)stateA.getValue()) {
               stateB.setValue(false);
            }
            break;
         default:
            throw new IllegalStateException("ToggleStateAction variant " + variant + " waits in ToggleStateActionUnbuilt.txt");
      }

      return unit;
   }
}
