/*
 * Builds one shared default ArgumentSpec at class load from the date property and its name. The
 * day-of-week and time property names are only null-checked here.
 */
package unnamed;

public abstract class Descriptors {
    public static final ArgumentSpec DEFAULT_SPEC;

    static {
        DateProperty parser = DateProperty.INSTANCE;
        DEFAULT_SPEC = new ArgumentSpec(new NamedProperty(parser, parser.getName()), 31, null, 56);
        DayOfWeekProperty.INSTANCE.getName().getClass();
        TimeProperty.INSTANCE.getName().getClass();
    }
}
