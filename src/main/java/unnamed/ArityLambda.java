package unnamed;

/**
 * Base of the app's lambda classes: a Kotlin lambda of the given arity (the number of parameters
 * its invoke takes).
 */
public abstract class ArityLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
