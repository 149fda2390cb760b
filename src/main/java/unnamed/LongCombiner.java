/*
 * Declares one operation that merges a destination long and a source long into one long result.
 */
package unnamed;

public interface LongCombiner {
    long combine(long dest, long source);
}
