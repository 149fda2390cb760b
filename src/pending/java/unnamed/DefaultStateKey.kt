/*
 * Singleton modifier element that creates a DefaultStateNode; it equals only itself and update
 * does nothing.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal object DefaultStateKey : ModifierNodeElement<DefaultStateNode>() {
    override fun equals(other: Any?): Boolean = other === this

    override fun create(): DefaultStateNode = DefaultStateNode()

    override fun update(node: DefaultStateNode) {}

    /**
     * A fixed hash matches identity equality on a singleton.
     */
    override fun hashCode(): Int = 1019320052
}
