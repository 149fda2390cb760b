/*
 * Two-value enum naming horizontal and vertical orientation, with no state.
 */
package unnamed;

public enum Orientation {
    Horizontal,
    Vertical;

    Orientation() {
    }
}
