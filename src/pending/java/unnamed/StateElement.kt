/*
 * Modifier element that hands a Ref and a ComposeInvoker to a StateNode. create sets both on a new
 * node, and update copies them onto an existing node. equals and hashCode check only the state and
 * key.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class StateElement(
    private val state: Ref<*>,
    private val action: ComposeInvoker,
    private val key: Any
) : ModifierNodeElement<StateNode>() {
    override fun create(): StateNode = StateNode().apply {
        this.state = this@StateElement.state
        this.action = this@StateElement.action
    }

    override fun update(node: StateNode) {
        node.state = state
        node.action = action
    }

    // The action is not compared; update() hands the current one to the node.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as StateElement
        // The state is compared by reference and the key by equals, so a distinct but equal state
        // object counts as a different element.
        return state === other.state && key == other.key
    }

    override fun hashCode(): Int {
        // Elements that are equal share the same state object, so their hash codes match.
        var result = state.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
