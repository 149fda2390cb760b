/*
 * Compose modifier element that wraps a nullable EventChannel. create passes it to a new
 * StateModifierNode and update pushes it into the existing node. Equality and hash follow the
 * channel, with null hashing to 0.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class StateModifierElement(
    val state: EventChannel?
) : ModifierNodeElement<StateModifierNode>() {

    override fun create(): StateModifierNode = StateModifierNode(state, 1, null)

    override fun update(node: StateModifierNode) {
        node.updateState(state)
    }

    override fun hashCode(): Int {
        return state?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateModifierElement) return false
        if (state != other.state) return false
        return true
    }
}
