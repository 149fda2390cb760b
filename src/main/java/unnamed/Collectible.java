package unnamed;

/**
 * Marker of every function type (kotlin.Function): the app's lambdas and callable references.
 */
public interface Collectible<R> extends kotlin.Function<R> {
}
