package unnamed;

/**
 * Parent-data modifier that exposes this node itself, so a parent layout can read state straight
 * off the child.
 */
public final class StateHolderFragment extends ModifierNode implements ParentDataModifierNode {
    public HolderState state;

    // the node itself serves as the parent data
    @Override
    public final Object modifyParentData(Object parentData) {
        return this;
    }
}
