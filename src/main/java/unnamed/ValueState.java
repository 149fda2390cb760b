/*
 * Readable value paired with a flag telling whether one is present.
 */
package unnamed;

public interface ValueState {
    Object getValue();

    boolean hasValue();
}
