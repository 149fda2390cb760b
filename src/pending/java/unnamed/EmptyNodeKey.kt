/*
 * A stateless modifier element that creates a BooleanStateNode, leaves nodes unchanged on update,
 * and is equal only to itself.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

object EmptyNodeKey : ModifierNodeElement<BooleanStateNode>() {
    override fun create(): BooleanStateNode = BooleanStateNode()

    override fun update(node: BooleanStateNode) {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 1739042953
}
