/*
 * Callback that turns a packed offset into a clamped ratio and stores it in the captured float
 * state. Each case reads the high 32 bits of the argument as a float and divides by the high 32
 * bits of sourceState's packed size taken as an int.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressUpdater implements Function1 {
    public final byte type;
    public final FolderRepo sourceState;
    public final FloatState2 progressSetter;

    public ProgressUpdater(FolderRepo sourceState, FloatState2 progressSetter, byte type) {
        this.type = type;
        this.sourceState = sourceState;
        this.progressSetter = progressSetter;
    }

    @Override
    public final Object invoke(Object arg) {
        byte caseTag = type;
        Unit result = Unit.INSTANCE;
        MutableFloatState floatState;
        switch (caseTag) {
            case 0:
                DurationUtils offset = (DurationUtils) arg;
                // Ratio clamped to 0–1 and scaled to 0–360. Example: 50.0 over 200 gives 0.25,
                // stored as 90.
                float progress = ResultKt.coerceInFloat(Float.intBitsToFloat((int) (offset.packedValue >> 32)) / (int) (((PackedSize) sourceState).packedSize >> 32), 0.0f, 1.0f) * 360.0f;
                floatState = (MutableFloatState) progressSetter;
                floatState.setFloatValue(progress);
                return result;
            case 1:
                DurationUtils durationOffset = (DurationUtils) arg;
                // Clamped to 0.02–0.98 with no scaling, so 1.0 over 200 (0.005) stores 0.02.
                float ratio = ResultKt.coerceInFloat(Float.intBitsToFloat((int) (durationOffset.packedValue >> 32)) / (int) (((PackedSize) sourceState).packedSize >> 32), 0.02f, 0.98f);
                floatState = (MutableFloatState) progressSetter;
                floatState.setFloatValue(ratio);
                return result;
            default:
                // Same computation and scaling as case 0.
                DurationUtils pkgOffset = (DurationUtils) arg;
                float completion = ResultKt.coerceInFloat(Float.intBitsToFloat((int) (pkgOffset.packedValue >> 32)) / (int) (((PackedSize) sourceState).packedSize >> 32), 0.0f, 1.0f) * 360.0f;
                floatState = (MutableFloatState) progressSetter;
                floatState.setFloatValue(completion);
                return result;
        }
    }
}
