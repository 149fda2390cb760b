package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Small layout steps shared by hand-built composables.
 */
public final class InlineHelpers {
    /**
     * Places a spacer of the given height (dp) on modifier and gives the font size (sp) of the text
     * that follows it, packed as a TextUnit.
     */
    public static long spacerThenFontSize(Modifier modifier, float height, Composer composer, int fontSize) {
        SpacerKt.Spacer(PaddingModifier.height(modifier, height), composer, 0);
        return TextUnitKt.getSp(fontSize);
    }

    private InlineHelpers() {
    }
}
