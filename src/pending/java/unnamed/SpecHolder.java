/*
 * Sets defaultSpec once: DefaultSpecs.DEFAULT when DefaultsHolder3.DEFAULTS is set, and a
 * NullPointerException otherwise.
 */
package unnamed;

public interface SpecHolder {
    public static final TypeEqualityChecker defaultSpec = createDefaultSpec();

    static TypeEqualityChecker createDefaultSpec() {
        if (DefaultsHolder3.DEFAULTS != null) {
            return DefaultSpecs.DEFAULT;
        }
        throw null;
    }
}
