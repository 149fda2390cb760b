/*
 * Builds three static field specs, each pairing a named accessor for an offset property with an
 * upper bound, the shared type-info holder and the trailing value 8. Hours are bounded by 18, and
 * minutes and seconds by 59.
 */
package unnamed;

public abstract class Columns {
    public static final BoundedFieldSpec firstColumn;
    public static final BoundedFieldSpec secondColumn;
    public static final BoundedFieldSpec thirdColumn;

    static {
        // This single holder instance is shared by all three specs.
        TypeInfoHolder typeInfoHolder = new TypeInfoHolder();
        OffsetHoursProperty hoursProperty = OffsetHoursProperty.INSTANCE;
        NamedAccessor hoursAccessor = new NamedAccessor(hoursProperty, hoursProperty.getName());
        firstColumn = new BoundedFieldSpec(hoursAccessor, 18, typeInfoHolder, 8);
        OffsetMinutesProperty minutesProperty = OffsetMinutesProperty.INSTANCE;
        NamedAccessor minutesAccessor = new NamedAccessor(minutesProperty, minutesProperty.getName());
        secondColumn = new BoundedFieldSpec(minutesAccessor, 59, typeInfoHolder, 8);
        OffsetSecondsProperty secondsProperty = OffsetSecondsProperty.INSTANCE;
        NamedAccessor secondsAccessor = new NamedAccessor(secondsProperty, secondsProperty.getName());
        thirdColumn = new BoundedFieldSpec(secondsAccessor, 59, typeInfoHolder, 8);
    }
}
