/*
 * Value key that wraps a Node, passing the fixed 10, the node's kind and the string to the base
 * key. Equality adds node equality to the base check.
 */
package unnamed;

public final class NodeValueKey extends ValueKey {
    public final Node value;

    public NodeValueKey(Node node, String str) {
        super(10, node.kind, str, null);
        this.value = node;
    }

    @Override
    public final boolean matchesType(ValueKey valueKey) {
        return valueKey instanceof NodeValueKey;
    }

    @Override
    public final boolean equals(Object obj) {
        // The cast needs super.equals to return false for anything that is not a NodeValueKey.
        return super.equals(obj) && ((NodeValueKey) obj).value.equals(this.value);
    }

    @Override
    public final int hashCode() {
        // Hash is (hashOf(kind) + 41) * 41 + the node's hash; the string is not part of it.
        return (((GroupUpdater.hashOf(kind) + 41) * 41) + this.value.hashCode());
    }

    @Override
    public final String toString() {
        // State 2 prints the node's name, any other state a placeholder; both add the quoted
        // label.
        if (this.value.getState() == 2) {
            return "'" + this.value.getName() + "' (" + StringUtils.quote(this.value.getLabel()) + ")";
        }
        return "'<unresolved value>' (" + StringUtils.quote(this.value.getLabel()) + ")";
    }
}
