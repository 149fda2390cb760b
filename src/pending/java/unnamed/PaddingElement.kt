/*
 * Modifier element holding four padding values. create builds a PaddingNode from them and update
 * writes them into an existing one, and both mark it relative. Construction rejects any negative
 * side.
 */
package unnamed

internal class PaddingElement(private val left: Float, private val top: Float, private val right: Float, private val bottom: Float) : PlaceholderNode() {
    init {
        // NaN passes; only negative values are rejected
        if (!((left >= 0f || left.isNaN()) and (top >= 0f || top.isNaN())
                    and (right >= 0f || right.isNaN()) and (bottom >= 0f || bottom.isNaN()))) {
            Checks.illegalArgument("Padding must be non-negative")
        }
    }
    override fun equals(other: Any?): Boolean =
        other is PaddingElement && FloatUtils.isSame(left, other.left) && FloatUtils.isSame(top, other.top) && FloatUtils.isSame(right, other.right) && FloatUtils.isSame(bottom, other.bottom)
    override fun create(): ModifierNode = PaddingNode().apply {
        paddingLeft = left; paddingTop = top; paddingRight = right; paddingBottom = bottom; relative = true
    }
    override fun update(node: ModifierNode) {
        // The cast throws if the node is not a PaddingNode.
        val padding = node as PaddingNode
        padding.paddingLeft = left; padding.paddingTop = top; padding.paddingRight = right; padding.paddingBottom = bottom; padding.relative = true
    }
    /**
     * The added true.hashCode() mirrors relative, which create and update both set to true.
     */
    override fun hashCode(): Int =
        HashUtils.mix(HashUtils.mix(HashUtils.mix(left.hashCode() * 31, top, 31), right, 31), bottom, 31) + true.hashCode()
}
