/*
 * Implementers supply the ElementContext that getCoroutineContext returns.
 */
package unnamed;

public interface CoroutineContextOwner {
    ElementContext getCoroutineContext();
}
