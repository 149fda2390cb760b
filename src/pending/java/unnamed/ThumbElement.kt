/*
 * Modifier element for a switch thumb: it creates a ThumbNode with unset initial values, and each
 * update syncs the interaction source and checked flag, invalidates measurement when checked
 * flips, and creates each animatable once its initial value is set.
 */
package unnamed

internal class ThumbElement(
    val interactionSource: EventChannel,
    val checked: Boolean
) : ModifierNodeElement<ThumbNode>() {

    override fun create(): ThumbNode = ThumbNode()
        .apply {
            interactionSource = this@ThumbElement.interactionSource
            checked = this@ThumbElement.checked
            // NaN means the initial value is not yet known; update creates no animatable until it
            // is replaced.
            primaryInitialValue = Float.NaN
            secondaryInitialValue = Float.NaN
        }

    /**
     * Built from the same two fields equals compares, so equal elements hash alike.
     */
    override fun hashCode(): Int = 31 * interactionSource.hashCode() + checked.hashCode()

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        // Compared before the assignment below; assigning first would hide the change and skip
        // invalidation.
        if (node.checked != checked) {
            NodeInvalidation.invalidateMeasurement(node)
        }
        node.checked = checked
        // Animatables are created lazily, once their initial values are known
        if (node.secondaryAnimatable == null && !node.secondaryInitialValue.isNaN()) {
            node.secondaryAnimatable = Animations.animatableOf(node.secondaryInitialValue)
        }
        if (node.primaryAnimatable == null && !node.primaryInitialValue.isNaN()) {
            node.primaryAnimatable = Animations.animatableOf(node.primaryInitialValue)
        }
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other !is ThumbElement) {
            false
        } else if (interactionSource != other.interactionSource) {
            false
        } else {
            checked == other.checked
        }

    /**
     * Gives for example ThumbElement(interactionSource=<source>, checked=true).
     */
    override fun toString(): String =
        StringBuilder()
            .append("ThumbElement(interactionSource=")
            .append(interactionSource)
            .append(", checked=")
            .append(checked)
            .append(')')
            .toString()
}
