/*
 * Holds one shared LazyTitle, built from a PolicyFactory once during class initialization.
 */
package unnamed;

public abstract class SharedPolicyHolder {

    public static final LazyTitle defaultPolicy;

    static {
        PolicyFactory factory = new PolicyFactory((byte) 20);
        defaultPolicy = new LazyTitle(factory);
    }
}
