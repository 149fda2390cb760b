/*
 * Marker interface that adds nothing to CoroutineContinuation. Implementing it only gives a type
 * this extra name.
 */
package unnamed;

public interface Suspendable extends CoroutineContinuation {
}
