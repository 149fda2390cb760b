/*
 * Adds a fixed label string to whatever SpacerComposable provides.
 */
package unnamed;

public final class LabelledState extends SpacerComposable {
    public final String label;

    public LabelledState(String str) {
        this.label = str;
    }
}
