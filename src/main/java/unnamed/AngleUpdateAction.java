package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

/**
 * Both branches do the same thing: turn a horizontal pointer position into an angle in degrees.
 * The classId only picks which call site built the action: ThemePickers.HueDragHandler, 0 for the
 * hue bar's drag, 1 for its tap; the size source is the bar's IntSize.
 */
public final class AngleUpdateAction implements ComposeInvoker {
    public final byte classId;
    public final MutableFloatState angleState;
    public final Object sizeSource;

    public AngleUpdateAction(Object folderRepo, MutableFloatState floatState2, byte b) {
        this.classId = b;
        this.sizeSource = folderRepo;
        this.angleState = floatState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        MutableFloatState floatState2 = this.angleState;
        Object folderRepo = this.sizeSource;
        switch (b) {
            case 0:
                Offset packedOffset = (Offset) obj;
                packedOffset.getClass();
                long j = packedOffset.getPackedValue();
                long j2 = ((IntSize) folderRepo).getPackedValue();
                // Horizontal position as a fraction of the width, mapped to degrees.
                float n = RangesKt.coerceIn(Float.intBitsToFloat((int) (j >> 32)) / ((int) (j2 >> 32)), 0.0f, 1.0f);
                ((MutableFloatState) floatState2).setFloatValue(360.0f * n);
                return unit;
            default:
                Offset packedOffset2 = (Offset) obj;
                packedOffset2.getClass();
                long j3 = packedOffset2.getPackedValue();
                long j4 = ((IntSize) folderRepo).getPackedValue();
                float n2 = RangesKt.coerceIn(Float.intBitsToFloat((int) (j3 >> 32)) / ((int) (j4 >> 32)), 0.0f, 1.0f);
                ((MutableFloatState) floatState2).setFloatValue(360.0f * n2);
                return unit;
        }
    }
}
