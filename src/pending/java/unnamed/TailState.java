/*
 * A modifier node that is enabled while attached and disabled after detach; it prints as "<tail>".
 */
package unnamed;

public final class TailState extends ModifierNode {
    public boolean tailEnabled;

    @Override
    public final void onAttach() {
        this.tailEnabled = true;
    }

    @Override
    public final void onDetach() {
        this.tailEnabled = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
