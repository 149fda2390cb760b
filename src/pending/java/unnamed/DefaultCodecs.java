/*
 * Holds one ProvidableKey whose default is SettingsPreference.DEFAULT_VALUE, built at class load.
 */
package unnamed;

public abstract class DefaultCodecs {
   public static final ProvidableKey DEFAULT;

   static {
      SettingsPreference defaultValue = SettingsPreference.DEFAULT_VALUE;
      DEFAULT = new ProvidableKey(defaultValue, (byte) 0);
   }
}
