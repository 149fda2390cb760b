package unnamed;

/**
 * Adds no members; one object can serve as both a Listener and a bq1.
 */
public interface CombinedListener extends Listener, bq1 {
}
