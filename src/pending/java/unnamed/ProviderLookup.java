/*
 * Lookup that returns a ProviderEntry for a string key.
 */
package unnamed;

public interface ProviderLookup {
    ProviderEntry find(String str);
}
