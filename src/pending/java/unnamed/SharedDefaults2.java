/*
 * Builds two shared defaults once during class initialization: a TransformStateHolder around a
 * Rewriter, and a DefaultTypeInfo.
 */
package unnamed;

public abstract class SharedDefaults2 {
    public static final TransformStateHolder defaultConfig;
    public static final DefaultTypeInfo defaultOptions;

    static {
        Rewriter rewriter = new Rewriter((byte) 1);
        defaultConfig = new TransformStateHolder(rewriter);
        defaultOptions = new DefaultTypeInfo();
    }
}
