/*
 * Modifier element that builds a SwitchNode and refreshes it on update; colors are kept apart from
 * the other parameters, so only a new colors instance invalidates the node.
 */
package unnamed

internal class SwitchElement(
    val colors: SwitchColors,
    val interactionSource: EventChannel?,
    val padding: PaddingValues?,
    val enabled: Boolean,
    val border: BorderStroke,
    val onClick: ActionCallback
) : ModifierNodeElement<SwitchNode>() {

    override fun create(): SwitchNode {
        // The third and fifth arguments are fixed at false and null, the same values update
        // passes.
        return SwitchNode(interactionSource, padding, false, enabled, null, border, onClick)
            .apply { colors = this@SwitchElement.colors }
    }

    override fun update(node: SwitchNode) {
        val newColors = colors
        // Compared by identity: an equal but new colors object still triggers invalidation.
        if (node.colors !== newColors) {
            node.colors = newColors
            ReaderUtils2.invalidateNode(node)
        }
        node.updateParameters(interactionSource, padding, false, enabled, null, border, onClick)
    }

    /**
     * Folds the fields in declaration order with multiplier 31, including a constant slot for
     * false; border contributes its value's hash.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * (31 * (31 * colors.hashCode() + (interactionSource?.hashCode() ?: 0)) +
            (padding?.hashCode() ?: 0)) + false.hashCode()) + enabled.hashCode()) + border.value.hashCode()) +
            onClick.hashCode()

    /**
     * Requires an exact class match, so a subclass instance never compares equal.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other == null || SwitchElement::class.java != other.javaClass) false
        else {
            val other = other as SwitchElement
            // colors and onClick must be the same instances; the other fields are compared with
            // equals.
            colors === other.colors &&
                interactionSource == other.interactionSource &&
                padding == other.padding &&
                enabled == other.enabled &&
                border == other.border &&
                onClick === other.onClick
        }
}
