/*
 * Compose element for a TransitionNode. It creates the node, and on update it moves the existing
 * node to the new anchor, source, config and command. Elements compare equal only when all four
 * are the same instances, so Compose calls update only when one of them was replaced.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class TransitionElement(
    val anchor: TransitionAnchor,
    val source: SourceValue,
    val config: TransitionConfig,
    val command: Command,
) : ModifierNodeElement<TransitionNode>() {

    override fun create(): TransitionNode = TransitionNode(anchor, source, config, command)

    override fun update(node: TransitionNode) {
        // The old anchor's back-reference is cleared before relinking, so it no longer points at
        // this node.
        node.anchor.node = null
        node.anchor = anchor
        anchor.node = node
        node.source = source
        node.config = config
        node.command = command
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionElement) return false
        return anchor === other.anchor &&
            source === other.source &&
            config === other.config &&
            command === other.command
    }

    override fun hashCode(): Int {
        // The hash is built from the same four fields that equals compares, so equal elements
        // always hash alike.
        var result = anchor.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + command.hashCode()
        return result
    }
}
