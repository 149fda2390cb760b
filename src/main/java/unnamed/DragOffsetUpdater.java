/*
 * Turns a pointer change into a position normalized to the pointer input area and stores it in two
 * float states, with X growing left to right and Y growing bottom to top. Both kind branches run
 * the same code.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class DragOffsetUpdater implements ComposeInvoker {
    public final MutableFloatState $normalizedPosX;
    public final MutableFloatState $normalizedPosY;
    public final PointerInputScope $this_apply;
    public final byte kind;

    public DragOffsetUpdater(PointerInputScope folderRepo, MutableFloatState normalizedPosX, MutableFloatState normalizedPosY, byte kind) {
        this.kind = kind;
        this.$this_apply = folderRepo;
        this.$normalizedPosX = normalizedPosX;
        this.$normalizedPosY = normalizedPosY;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                PointerInputChange change = (PointerInputChange) p1;
                // The position is packed into a long: the high 32 bits hold the float bits of x
                // and the low 32 bits those of y. The size from the scope packs the integer width
                // high and the height low.
                long packedValue = DragPointerCalls.position(change);
                this.$normalizedPosX.setFloatValue(RangesKt.coerceIn(Float.intBitsToFloat((int) (packedValue >> 32)) / (int) (DragPointerCalls.size(this.$this_apply) >> 32), 0.0f, 1.0f));
                // Y is flipped after clamping, so the top edge maps to 1: with height 120, y 30
                // gives 0.25 and stores 0.75. X is clamped the same way without the flip, so x 50
                // of width 200 stores 0.25.
                this.$normalizedPosY.setFloatValue(1.0f - RangesKt.coerceIn(Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) / (int) (0xffffffffL & DragPointerCalls.size(this.$this_apply)), 0.0f, 1.0f));
                return Unit.INSTANCE;
            default:
                PointerInputChange change2 = (PointerInputChange) p1;
                long packedValue2 = DragPointerCalls.position(change2);
                this.$normalizedPosX.setFloatValue(RangesKt.coerceIn(Float.intBitsToFloat((int) (packedValue2 >> 32)) / (int) (DragPointerCalls.size(this.$this_apply) >> 32), 0.0f, 1.0f));
                this.$normalizedPosY.setFloatValue(1.0f - RangesKt.coerceIn(Float.intBitsToFloat((int) (packedValue2 & 0xffffffffL)) / (int) (0xffffffffL & DragPointerCalls.size(this.$this_apply)), 0.0f, 1.0f));
                return Unit.INSTANCE;
        }
    }
}
