/*
 * Compose modifier element that carries an x/y offset for OffsetModifierNode, with rtlAware always
 * set to true. create copies the values into a fresh node, and update copies them into an existing
 * node. Because rtlAware never varies, equals and hashCode depend only on x and y.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class OffsetModifierElement(
    val x: Float,
    val y: Float
) : ModifierNodeElement<OffsetModifierNode>() {

    override fun create(): OffsetModifierNode =
        OffsetModifierNode().apply {
            this.x = this@OffsetModifierElement.x
            this.y = this@OffsetModifierElement.y
            this.rtlAware = true
        }

    override fun update(node: OffsetModifierNode) {
        node.apply {
            // The comparison has to read the node's old values, so it runs before the fields are
            // overwritten. Layout is invalidated only when a coordinate changed or rtlAware was
            // still false.
            if (!FloatUtils.areEqual(this.x, this@OffsetModifierElement.x) ||
                !FloatUtils.areEqual(this.y, this@OffsetModifierElement.y) ||
                !rtlAware
            ) {
                SpacerComposable.layoutNodeOf(node).invalidateLayout(false)
            }
            this.x = this@OffsetModifierElement.x
            this.y = this@OffsetModifierElement.y
            this.rtlAware = true
        }
    }

    override fun hashCode(): Int {
        return (x.hashCode() * 31 + y.hashCode()) * 31 + true.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? OffsetModifierElement ?: return false
        return FloatUtils.areEqual(x, otherElement.x) && FloatUtils.areEqual(y, otherElement.y)
    }

    override fun toString(): String {
        return "OffsetModifierElement(x=" + FloatUtils.format(x) + ", y=" + FloatUtils.format(y) + ", rtlAware=true)"
    }
}
