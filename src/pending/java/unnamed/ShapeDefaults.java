/*
 * Holds one default shape modifier, built once during class initialization from shared defaults
 * and fixed parameters.
 */
package unnamed;

public abstract class ShapeDefaults {

    public static final Modifier2 DefaultShape;

    static {
        DefaultShape = IconBuilder.build(ShapeFactory.createShape(CollectionUtils.combine(ModifierCompanion.INSTANCE, Paddings.DEFAULT), true, EmptyToken.INSTANCE), 10F, 0F, 2);
    }
}
