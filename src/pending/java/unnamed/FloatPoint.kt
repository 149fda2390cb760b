/*
 * Modifier element for an x/y float pair. f builds a new MutableFloatPointNode with these values,
 * and h copies them into an existing node, which must be a MutableFloatPointNode.
 */
package unnamed

internal class FloatPoint(
    val posX: Float,
    val posY: Float,
) : pb3() {
    override fun h(node: ModifierNode) {
        node as MutableFloatPointNode
        node.x = posX
        node.y = posY
    }

    override fun f(): ModifierNode = MutableFloatPointNode().apply {
        x = posX
        y = posY
    }

    override fun hashCode(): Int {
        var result = posX.hashCode()
        result = 31 * result + posY.hashCode()
        return result
    }

    /**
     * Because bit patterns are compared, 0.0f and -0.0f count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FloatPoint) return false
        // Equality compares exact bits, matching hashCode.
        return posX.toBits() == other.posX.toBits() && posY.toBits() == other.posY.toBits()
    }
}
