/*
 * Maps a shape token to a shape from the theme shapes that the composition provides through
 * localKey. By ordinal, the token picks extraLarge, extraSmall, large, medium or small, sometimes
 * passed through withPadding or a copy. Two tokens give a fixed circle or rectangle instead. An
 * unknown ordinal calls TransferCurve.unreachable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
public abstract class ThemeSpacingKt {

    public static final ProvidableKey localKey = new ProvidableKey(DefaultProviders.SHAPES, (byte) 1);

    // Maps a shape token to the matching shape of the current theme.
    public static final ShapeBase selectIcon(Composer composer, int token) {
        // consume reads the value provided for localKey in the caller's composition, so the result
        // follows whichever theme that composition provides. A composer that is not a ComposerImpl
        // fails the cast.
        ThemeSpacing shapes = (ThemeSpacing) ((ComposerImpl) composer).consume(localKey);
        // The token is converted to an ordinal from 0 to 10. For example, ordinal 3 gives
        // extraSmall passed through withPadding, and ordinal 9 gives the fixed rectangle.
        switch (EnumSupport.ordinalOf(token)) {
            case 0:
                return shapes.extraLarge;

            case 1:
                return withPadding(shapes.extraLarge);

            case 2:
                return shapes.extraSmall;

            case 3:
                return withPadding(shapes.extraSmall);

            case 4:
                return RoundedShapes.CIRCLE;

            case 5:
                return shapes.large;

            case 6:
                return RoundedShape.copy(shapes.large, new Dp(0.0f), null, new Dp(0.0f), 6);

            case 7:
                return withPadding(shapes.large);

            case 8:
                return shapes.medium;

            case 9:
                return ObjectsUtil.RECTANGLE;

            case 10:
                return shapes.small;

            default:
                TransferCurve.unreachable();
                return null;
        }
    }

    public static final RoundedShape withPadding(RoundedShape shape) {

        Dp h = new Dp(0.0f);
        return RoundedShape.copy(shape, null, new Dp(0.0f), h, 3);
    }
}
