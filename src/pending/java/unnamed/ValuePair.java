/*
 * Immutable pairing of one measured item with its placed counterpart.
 */
package unnamed;

public final class ValuePair {

    public final MeasuredItem measured;
    public final PlacedItem placed;

    public ValuePair(MeasuredItem measured, PlacedItem placed) {
        this.measured = measured;
        this.placed = placed;
    }
}
