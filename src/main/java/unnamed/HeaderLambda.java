package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The title row above one section of the tag filter's lazy list (ChapterGroupAction, kind 2): the
 * section's title in bold, padded like the rows below it.
 */
public final class HeaderLambda implements Function3 {
    public final String title;
    public final byte kind;

    public HeaderLambda(String title, byte kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The item scope is not read; 0x11 equal to 16 lets an unchanged row be skipped.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Modifier, font size and weight are given; the mask leaves every other argument at
            // Text's default.
            ActionButton.Text(this.title, PaddingModifier.paddingSymmetric(Modifier.Companion, 4.0F, 8.0F), 0L, TextUnitKt.getSp(14), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131028);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
