package unnamed;

import kotlin.Unit;

/**
 * Both branches do the same thing: turn a horizontal pointer position into an angle in degrees.
 * The classId only picks which call site built the action.
 */
public final class AngleUpdateAction implements ComposeInvoker {
    public final byte classId;
    public final FloatState2 angleState;
    public final FolderRepo sizeSource;

    public AngleUpdateAction(FolderRepo folderRepo, FloatState2 floatState2, byte b) {
        this.classId = b;
        this.sizeSource = folderRepo;
        this.angleState = floatState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        FloatState2 floatState2 = this.angleState;
        FolderRepo folderRepo = this.sizeSource;
        switch (b) {
            case 0:
                PackedOffset packedOffset = (PackedOffset) obj;
                packedOffset.getClass();
                long j = packedOffset.packedValue;
                long j2 = ((PackedSize) folderRepo).packedSize;
                // Horizontal position as a fraction of the width, mapped to degrees.
                float n = CommonUtils.coerceIn(Float.intBitsToFloat((int) (j >> 32)) / ((int) (j2 >> 32)), 0.0f, 1.0f);
                ((MutableFloatState) floatState2).setFloatValue(360.0f * n);
                return unit;
            default:
                PackedOffset packedOffset2 = (PackedOffset) obj;
                packedOffset2.getClass();
                long j3 = packedOffset2.packedValue;
                long j4 = ((PackedSize) folderRepo).packedSize;
                float n2 = CommonUtils.coerceIn(Float.intBitsToFloat((int) (j3 >> 32)) / ((int) (j4 >> 32)), 0.0f, 1.0f);
                ((MutableFloatState) floatState2).setFloatValue(360.0f * n2);
                return unit;
        }
    }
}
