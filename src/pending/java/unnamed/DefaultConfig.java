package unnamed;

/**
 * Holds one shared default lambda, created at class load.
 */
public abstract class DefaultConfig {

    public static final ComposableLambda defaultPolicy;

    static {
        Key key = Key.DEFAULT;
        defaultPolicy = new ComposableLambda(false, -1131826196, key);
    }
}
