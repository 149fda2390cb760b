/*
 * Compose modifier element that creates and updates an `OffsetPxNode`, passing it the offset
 * callback and always setting `rtlAware` to true. Equality compares the callback by identity, so
 * recomposing with the same callback instance skips `update`.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/** Node element that applies the pixel offset function [offset]; RTL awareness is always on. */
internal class OffsetPxModifier(val offset: Callback) :
    ModifierNodeElement<OffsetPxNode>() {

    override fun equals(other: Any?): Boolean {
        val that = other as? OffsetPxModifier
        // Compares by reference, so two separately created callbacks with the same behaviour count
        // as different.
        return this === other || that != null && offset === that.offset
    }

    override fun create(): OffsetPxNode =
        OffsetPxNode().apply { this.offset = this@OffsetPxModifier.offset; this.rtlAware = true }

    override fun update(node: OffsetPxNode) {
        // The call on `do4` runs only when the callback instance changed or the node's `rtlAware`
        // was off.
        if (node.offset !== offset || !node.rtlAware)
            do4.P(node).W(false)
        node.offset = offset
        node.rtlAware = true
    }

    override fun hashCode(): Int {
        // Equal elements share the same callback, so their hashes match; the constant `rtlAware`
        // adds only a fixed term.
        var result = offset.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OffsetPxModifier").append("(").append("offset=").append(offset).append(", ").append("rtlAware=").append(true).append(")")
        return sb.toString()
    }
}
