/*
 * Describes a fractional size modifier node by axis and fraction. create builds a new node and
 * update rewrites an existing one with the same two values.
 */
package unnamed

/**
 * Element creating a [FractionalSizeModifier] for the given axis and fraction.
 */
internal class OffsetNodeElement(val anchor: FillAxis, val fraction: Float) :
    NodeElement() {
    override fun create(): ModifierNode {
        return FractionalSizeModifier().apply {
            orientation = anchor
            fraction = this@OffsetNodeElement.fraction
        }
    }

    override fun update(node: ModifierNode) {
        (node as FractionalSizeModifier).apply {
            orientation = anchor
            fraction = this@OffsetNodeElement.fraction
        }
    }

    override fun hashCode(): Int {
        var result = anchor.hashCode()
        // Both fields are combined with the factor 31; these are the same two fields that equals
        // compares.
        result = 31 * result + fraction.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The axis is compared by identity and the fraction with ==.
        return other is OffsetNodeElement &&
            anchor === other.anchor &&
            fraction == other.fraction
    }
}
