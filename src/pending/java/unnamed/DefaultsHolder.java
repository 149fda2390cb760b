/*
 * Exposes DefaultConfig2.INSTANCE as the constant DEFAULT for implementers and callers.
 */
package unnamed;

public interface DefaultsHolder {
    public static final DefaultConfig2 DEFAULT = DefaultConfig2.INSTANCE;
}
