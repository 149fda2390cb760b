package unnamed

/**
 * Element whose node is the one already kept by [holder].
 * It is only equal to itself.
 */
internal class NodeHolderElement(
    val holder: NodeHolder,
) : NodeElement() {
    override fun create(): ModifierNode = holder.node

    override fun update(node: ModifierNode) {
        val treeNode = node as TreeNode
    }

    /**
     * Identity equality, so two elements wrapping the same holder never count as equal.
     */
    override fun equals(other: Any?): Boolean = other === this

    /**
     * Matches equals: an object equal to this has the same node and therefore the same hash.
     */
    override fun hashCode(): Int = holder.node.hashCode()
}
