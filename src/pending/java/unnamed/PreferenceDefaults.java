/*
 * Exposes PreferenceKeys.DEFAULT as an implicitly static constant to any implementing type.
 */
package unnamed;

public interface PreferenceDefaults
{

    PreferenceKeys KEYS = PreferenceKeys.DEFAULT;

}
