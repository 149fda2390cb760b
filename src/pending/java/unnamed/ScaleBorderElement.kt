/*
 * Modifier element that holds a scale and a border flag; create copies both into a new
 * ScaleBorderNode and update copies them into an existing one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ScaleBorderElement(
    val scale: Float,
    val border: Boolean
) : ModifierNodeElement<ScaleBorderNode>() {
    /**
     * Equality and hashCode both use the two values, so an element with the same pair counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element = other as? ScaleBorderElement ?: return false
        return scale == element.scale && border == element.border
    }

    override fun create(): ScaleBorderNode = ScaleBorderNode().apply {
        x = scale
        y = border
    }

    override fun update(node: ScaleBorderNode) {
        node.x = scale
        node.y = border
    }

    override fun hashCode(): Int = scale.hashCode() * 31 + border.hashCode()
}
