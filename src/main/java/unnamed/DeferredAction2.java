/*
 * Copies an integer held in a Compose state into a thumbnail-column setting: the landscape one
 * when the flag is true, the portrait one otherwise. The switch has only a default branch, so
 * every classId takes the same path.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import com.sydedex.elroro.Settings;

public final class DeferredAction2 implements Function0 {
    public final byte classId;
    public final boolean flag;
    public final Object target;

    public DeferredAction2(byte b, Object obj, boolean z) {
        this.classId = b;
        this.flag = z;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        boolean z = this.flag;
        switch (b) {
            default:
                MutableState booleanState = (MutableState) obj;
                if (z) {
                    // The state's value is read as a Number and boxed again as an Integer, so the
                    // state must hold a numeric value.
                    Settings.INSTANCE.getThumbColumnsLandscape().setValue(Integer.valueOf(((Number) booleanState.getValue()).intValue()));
                } else {
                    Settings.INSTANCE.getThumbColumnsPortrait().setValue(Integer.valueOf(((Number) booleanState.getValue()).intValue()));
                }
                return unit;
        }
    }
}
