/*
 * Restart callback that calls ThemedSurfaces.ThemedSurface again with the arguments captured at
 * construction. It sets the lowest bit of the stored changed flags through updateChangedFlags,
 * passes the defaults byte unchanged, ignores its second argument and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

public final class RecomposeLambda2 implements ComposeInvoker {
    public final Shape $shape;
    public final boolean $enabled;
    public final ComposableLambda $content;
    public final Modifier2 $alertDialog;
    public final int $$changed;
    public final byte $colors;

    public RecomposeLambda2(Modifier2 modifier2, Shape shape, boolean enabled, ComposableLambda modifierList, int changed, int defaultFlags) {
        this.$alertDialog = modifier2;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$content = modifierList;
        this.$$changed = changed;
        this.$colors = (byte)defaultFlags;
    }

    @Override
    public Object invoke(final Object obj1, final Object obj2) {
        ThemedSurfaces.ThemedSurface(this.$alertDialog, this.$shape, this.$enabled, this.$content, (ComposerScope)obj1, ClassifierBase.updateChangedFlags(this.$$changed | 1), this.$colors);
        return Unit.INSTANCE;
    }
}
