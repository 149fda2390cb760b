/*
 * Carries one string as a WebDavLoadResult, stored as given.
 */
package unnamed;

public final class TextValue implements WebDavLoadResult {
    public final String value;

    public TextValue(String str) {
        this.value = str;
    }
}
