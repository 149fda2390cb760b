/*
 * Supplies Compose with a modifier node that shows the stylus hover icon and carries an optional
 * touch-bounds expansion. create builds a fresh node, and update changes an existing node in
 * place. Compose uses equals and hashCode to decide whether an existing node can be kept.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class StylusHoverIconModifierElement(
    private val touchBoundsExpansion: TouchBoundsExpansion?,
) : ModifierNodeElement<StylusHoverIconModifier>() {
    // The element always shows the same icon and never overrides descendants.
    private val icon: PointerIcon
        get() = stylusHoverIcon

    override fun create(): StylusHoverIconModifier {
        return StylusHoverIconModifier(icon, touchBoundsExpansion)
    }

    override fun update(node: StylusHoverIconModifier) {
        // The refresh runs only on a real icon change, and only while the node is hovered.
        if (node.icon != icon) {
            node.icon = icon
            if (node.hovered) {
                node.refreshIcon()
            }
        }
        // Copied on every update, including null.
        node.touchBoundsExpansion = touchBoundsExpansion
    }

    override fun hashCode(): Int {
        // 1022 is the hash code of the fixed icon
        var result = 1022
        // Folds in the fixed false overrideDescendants flag that toString reports.
        result = 31 * result + false.hashCode()
        result = 31 * result + (touchBoundsExpansion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHoverIconModifierElement) return false
        // Uses the same inputs as hashCode, so equal elements always hash alike.
        return icon == other.icon &&
                touchBoundsExpansion == other.touchBoundsExpansion
    }

    override fun toString(): String {
        return "StylusHoverIconModifierElement(icon=$icon, overrideDescendants=false, touchBoundsExpansion=$touchBoundsExpansion)"
    }
}
