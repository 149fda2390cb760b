/*
 * Handles a boolean toggle for a black-and-white image setting. Each call stores the new value in
 * a Compose state, writes it to SrSettings, launches a ShowCacheSelectionAction coroutine on the
 * given scope with a second state, and then tells SrPipeline that the settings changed. classId 0
 * writes the black-and-white enabled flag; any other value writes density correction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.dorvatix.sr.SrPipeline;
import com.dorvatix.sr.SrSettings;

public final class BwSettingsHandler implements Function1 {
    public final byte classId;
    public final MutableState densityFlag;
    public final MutableState bwFlag;
    public final CoroutineScope scope;
    public final SrSettings settings;

    public BwSettingsHandler(SrSettings srSettings, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, byte b) {
        this.classId = b;
        this.settings = srSettings;
        this.scope = coroutineScope;
        // bwFlag receives the toggled value in both branches, while densityFlag is only handed to
        // the launched action.
        this.bwFlag = mutableState;
        this.densityFlag = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.densityFlag;
        MutableState mutableState2 = this.bwFlag;
        CoroutineScope coroutineScope = this.scope;
        SrSettings srSettings = this.settings;
        // The argument is cast to Boolean before the switch, so a value of another type throws
        // ClassCastException before any state changes.
        Boolean bool = (Boolean) obj;
        switch (b) {
            case 0:
                boolean booleanValue = bool.booleanValue();
                mutableState2.setValue(bool);
                srSettings.setBwEnabled(booleanValue);
                // The launch returns at once, so onSettingsChanged below runs without waiting for
                // this coroutine.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCacheSelectionAction(mutableState, null, (byte) 7));
                SrPipeline pipeline = SrPipeline.INSTANCE;
                pipeline.onSettingsChanged();
                return unit;
            default:
                boolean booleanValue2 = bool.booleanValue();
                mutableState2.setValue(bool);
                srSettings.setBwDensityCorrection(booleanValue2);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCacheSelectionAction(mutableState, null, (byte) 9));
                SrPipeline pipeline2 = SrPipeline.INSTANCE;
                pipeline2.onSettingsChanged();
                return unit;
        }
    }
}
