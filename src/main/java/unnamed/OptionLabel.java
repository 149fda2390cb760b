/*
 * Draws the first element of an ObjectPair as a small fixed-colour text label inside a Compose
 * composition. invoke receives the composer and the changed-flags integer. It either emits a 10sp
 * Text with a size constraint from MinSizeModifiers.sizeIn(6, 2) and a colour built by
 * ColorValues.fromArgb, or skips the group. Case 0 and the default branch run identical code, so
 * the kind byte never changes the output.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public final class OptionLabel implements ComposeInvoker {
    /**
     * Any value produces the same label, because both switch branches match.
     */
    public final byte kind;
    public final ObjectPair option;

    public OptionLabel(ObjectPair objectPair, byte b3) {
        this.kind = b3;
        this.option = objectPair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b3 = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        ObjectPair objectPair = this.option;
        switch (b3) {
            case 0:
                Composer composerScope = (Composer) obj;
                // Bits 0–1 of these flags equal to 2 mean the parameters are unchanged; bit 0
                // alone is passed on as the force flag.
                int iIntValue = (Integer) obj2;
                Composer composerImpl = composerScope;
                // Draws the label unless the inputs are unchanged and the composer may skip.
                if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // The pair's first element must be a String; any other type throws
                    // ClassCastException here.
                    String str = (String) objectPair.first;
                    Modifier modifier2SizeIn = MinSizeModifiers.sizeIn(modifierCompanion, 6.0f, 2.0f);
                    long jSp = TextUnitKt.getSp(10);
                    ActionButton.Text(str, modifier2SizeIn, ColorValues.fromArgb(4279900698L), jSp, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3504, 0, 131056);
                } else {
                    // Leaves the label emitted earlier in place without reading the pair again.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            // Reached for every kind other than 0, with the same rendering as case 0.
            default:
                Composer composerScope2 = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                Composer composerImpl2 = composerScope2;
                if (composerImpl2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    String str2 = (String) objectPair.first;
                    Modifier modifier2SizeIn2 = MinSizeModifiers.sizeIn(modifierCompanion, 6.0f, 2.0f);
                    long jSp2 = TextUnitKt.getSp(10);
                    ActionButton.Text(str2, modifier2SizeIn2, ColorValues.fromArgb(4279900698L), jSp2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 3504, 0, 131056);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
