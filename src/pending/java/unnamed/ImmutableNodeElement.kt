/*
 * Modifier element that carries eight settings into an ImmutableNode. create assigns each field
 * directly, update passes them all to the node's own update, and equals with hashCode decide
 * whether a new element counts as changed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ImmutableNodeElement(
    val alignment: ContentAlignment?,
    val interaction: InteractionHandle?,
    val shape: ShapeSpec?,
    val border: EventChannel?,
    val mode: ScrollOrientation,
    val config: NodeConfig,
    val enabled: Boolean,
    val clip: Boolean,
) : ModifierNodeElement<ImmutableNode>() {
    override fun create(): ImmutableNode = ImmutableNode().also {
        it.config = config
        it.mode = mode
        it.enabled = enabled
        it.shape = shape
        it.border = border
        it.interaction = interaction
        it.clip = clip
        it.alignment = alignment
    }

    override fun update(node: ImmutableNode) {
        // Passes the same eight values in this order, with clip before enabled, unlike the
        // constructor.
        node.update(alignment, interaction, shape, border, mode, config, clip, enabled)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An instance of a subclass never equals this element, because the runtime classes must
        // match exactly; mode is compared by identity.
        if (other == null || other.javaClass != ImmutableNodeElement::class.java) return false
        other as ImmutableNodeElement
        return config == other.config && mode === other.mode && enabled == other.enabled &&
            shape == other.shape && border == other.border && interaction == other.interaction &&
            clip == other.clip && alignment == other.alignment
    }

    override fun hashCode(): Int {
        // Every field compared in equals is mixed in with the factor 31, so equal elements hash
        // equally.
        var result = config.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + enabled.hashCode()
        // 散列中包含一项固定为 false 的值
        result = 31 * result + false.hashCode()
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (interaction?.hashCode() ?: 0)
        result = 31 * result + clip.hashCode()
        result = 31 * result + (alignment?.hashCode() ?: 0)
        return result
    }
}
