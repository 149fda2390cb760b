/*
 * Invoking this no-argument callback copies the entry's name and the captured text into two
 * Compose states and then sets a third state to true. The mode byte selects a branch, but all four
 * branches do the same three writes in the same order, so every mode value gives the same result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import com.sydedex.elroro.library.BrowseEntryRemote;

public final class BrowseEntryAction3 implements Function0 {
    public final byte mode;
    public final BrowseEntryRemote entry;
    public final String text;
    public final MutableState nameState;
    public final MutableState valueState;
    public final MutableState doneState;

    /**
     * The mode byte is stored last among the constructor's parameters but only affects which
     * switch branch runs.
     */
    public BrowseEntryAction3(BrowseEntryRemote entry, String text, MutableState nameState, MutableState valueState, MutableState doneState, byte mode) {
        this.mode = mode;
        this.entry = entry;
        this.text = text;
        this.nameState = nameState;
        this.valueState = valueState;
        this.doneState = doneState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState doneState = this.doneState;
        String text = this.text;
        MutableState valueState = this.valueState;
        BrowseEntryRemote entry = this.entry;
        MutableState nameState = this.nameState;
        switch (mode) {
            case 0:
                // The done flag is written after name and value, so code on the same thread that
                // sees it true also finds both of them already filled in.
                nameState.setValue(entry.getName());
                valueState.setValue(text);
                doneState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                nameState.setValue(entry.getName());
                valueState.setValue(text);
                doneState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                nameState.setValue(entry.getName());
                valueState.setValue(text);
                doneState.setValue(Boolean.TRUE);
                return unit;
            default:
                nameState.setValue(entry.getName());
                valueState.setValue(text);
                doneState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
