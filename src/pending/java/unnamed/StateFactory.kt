/*
 * This is a singleton modifier element whose update does nothing and which equals only itself, so
 * nodes are reused.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

object StateFactory : ModifierNodeElement<StateFactoryNode>() {

    override fun create(): StateFactoryNode = StateFactoryNode()

    override fun update(node: StateFactoryNode) = Unit

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -659549572
}
