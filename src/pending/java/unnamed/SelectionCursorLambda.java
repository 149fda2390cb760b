/*
 * A one-argument callback with two behaviours picked by the constructor: the OffsetProvider form
 * sets mode 0 and writes selection handle semantics, while the StringBuilder form sets mode 1 and
 * forwards to CodecsKt.d.
 */
package unnamed;

import io.ktor.http.CodecsKt;

public final class SelectionCursorLambda implements UnaryInvoker {
   public final byte mode;
   /**
    * target is an OffsetProvider in mode 0 and a StringBuilder in mode 1; invoke casts it to
    * match.
    */
   public final Object target;
   public final boolean isStart;
   public final boolean isLeft;

   public SelectionCursorLambda(OffsetProvider target, boolean isStart, boolean isLeft) {
      this.mode = 0;
      this.target = target;
      this.isStart = isStart;
      this.isLeft = isLeft;
   }

   @Override
   public final Object invoke(Object arg) {
      byte mode = this.mode;
      boolean isLeft = this.isLeft;
      Object target = this.target;
      boolean isStart = this.isStart;
      switch (mode) {
         case 0: {
            OffsetProvider provider = (OffsetProvider) target;
            SemanticsReceiver receiver = (SemanticsReceiver) arg;
            // The offset is read afresh on each call, so the semantics reflect the provider's
            // current position.
            long offset = provider.getOffset();
            // Both halves being NaN marks an unspecified offset.
            receiver.set(SelectionSemantics.HANDLE_INFO_KEY,
                  new SelectionHandleInfo(isStart ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd, offset,
                        isLeft ? HandleAnchor.Left : HandleAnchor.Right,
                        (0x7fffffff7fffffffL & offset) != 9205357640488583168L));
            return UnitValue.INSTANCE;
         }
         default:
            // Mode 1 expects a Byte argument; anything else fails the cast.
            return CodecsKt.d(isStart, (StringBuilder) target, isLeft, (Byte) arg);
      }
   }

   public SelectionCursorLambda(boolean isStart, StringBuilder target, boolean isLeft) {
      this.mode = 1;
      this.isStart = isStart;
      this.target = target;
      this.isLeft = isLeft;
   }
}
