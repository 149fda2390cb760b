package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Layout steps of the source cards (SourceCardContent) that their compiled calls make in one call. */
public final class SourceCardLayout {
    private SourceCardLayout() {
    }

    /** A [space] dp gap in the row, then the row weight of the next child: [weight] of the rest, filled or not. */
    public static Modifier spacedWeight(Modifier modifier, float space, Composer composer, float weight, boolean fill) {
        SpacerKt.Spacer(PaddingModifier.width(modifier, space), composer, 0);
        return modifier.then(new LayoutWeightElement(weight, fill));
    }
}
