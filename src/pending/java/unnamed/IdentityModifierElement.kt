/*
 * Compose modifier element without parameters whose update does nothing and whose equality is
 * identity, so only the shared companion instance compares equal across recompositions.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class IdentityModifierElement : ModifierNodeElement<IdentityModifierNode>() {
    override fun create(): IdentityModifierNode = IdentityModifierNode()
    override fun update(node: IdentityModifierNode) {}
    override fun hashCode(): Int = -1929324230
    override fun equals(other: Any?): Boolean = other === this

    companion object {
        val instance = IdentityModifierElement()
    }
}
