/*
 * Adds a no-argument release operation to the Observer2 contract.
 */
package unnamed;

public interface Releasable extends Observer2 {
    void release();
}
