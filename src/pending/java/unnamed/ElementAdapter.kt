package unnamed

class ElementAdapter(private val owner: ElementAdapterOwner) : PlaceholderNode() {
    /**
     * Identity equality, so two adapters are never equal, even with the same owner.
     */
    override fun equals(other: Any?): Boolean = other === this
    override fun create(): ModifierNode = owner.node
    override fun update(node: ModifierNode) {
        // Only checks the node type; nothing is copied into it.
        node as HostedNode
    }
    override fun hashCode(): Int = owner.node.hashCode()
}
