package unnamed

/** Modifier element that hands [handler] to its [ActionBridge] node on create and update. */
internal class BoundHandlerModifier(
    private val handler: (Any?) -> Unit,
) : ModifierNodeElement<ActionBridge>() {
    /**
     * Equality is handler identity, so an equal lambda instance lets update be skipped, while a
     * new lambda each pass always counts as a change.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is BoundHandlerModifier && handler === other.handler)

    override fun hashCode(): Int = handler.hashCode()

    /**
     * The node gets the handler at creation as well as on update, so it never runs without one.
     */
    override fun create(): ActionBridge = ActionBridge().also { it.callback = handler }
    override fun update(node: ActionBridge) {
        node.callback = handler
    }
}
