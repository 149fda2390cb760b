/*
 * A two-argument composable callback that forwards stored drawing parameters to a draw method
 * chosen by variant. Variant 0 calls drawIndicator on a Key2, and variant 1 calls drawContent on a
 * ContentWriter. Both receive the same width, height, colour, modifier and shape, with the first
 * argument cast to ComposerScope. The constructors differ in parameter order and in the target
 * type they accept, and that decides the variant.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

public final class OverlayContent extends ArityLambda implements BinaryCallback {
    public final byte variant;
    public final Modifier2 modifier;
    /**
     * Held as Object. Its runtime type must match the variant, because invoke casts it to Key2 or
     * ContentWriter.
     */
    public final Object target;
    public final float width;
    public final float height;
    public final long color;
    public final Shape shape;

    public OverlayContent(Key2 key2, Modifier2 modifier, float width, float height, Shape shape, long color, int flags) {
        super(2);
        this.variant = 0;
        this.target = key2;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.variant) {
            case 0:
                ComposerScope it = (ComposerScope) $composer;
                ((Number) $changed).intValue();
                ((Key2) this.target).drawIndicator(this.width, this.height, ClassifierBase.updateChangedFlags(196608 | 1), this.color, it, this.modifier, this.shape);
                return Unit.INSTANCE;
            default:
                ComposerScope it2 = (ComposerScope) $composer;
                ((Number) $changed).intValue();
                ((ContentWriter) this.target).drawContent(this.width, this.height, ClassifierBase.updateChangedFlags(196608 | 49), this.color, it2, this.modifier, this.shape);
                return Unit.INSTANCE;
        }
    }

    public OverlayContent(ContentWriter writer, Modifier2 modifier, float width, float height, long color, Shape shape, int flags) {
        super(2);
        this.variant = 1;
        this.target = writer;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.shape = shape;
    }
}
