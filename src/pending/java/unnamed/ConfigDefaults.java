package unnamed;

/**
 * Holds the shared default composable used as configuration content.
 */
public abstract class ConfigDefaults {
    public static final ComposableLambda DEFAULT_CONFIG;

    static {
        ComposeKey key = ComposeKey.DEFAULT_CONTENT;
        // The number is the fixed key that identifies this lambda across recompositions.
        ComposableLambda lambda = new ComposableLambda(false, 641200809, key);
        DEFAULT_CONFIG = lambda;
    }
}
