/*
 * Exposes one shared instance of this IntRange subclass through a static field.
 */
package unnamed;

public final class DefaultSettingsHolder extends IntRange {
    public static final DefaultSettingsHolder instance = new DefaultSettingsHolder();
}
