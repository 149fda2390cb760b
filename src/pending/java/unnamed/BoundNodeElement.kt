/*
 * Modifier element that hands value to a BoundNode and resets its cachedState, both on creation
 * and on every update, so an updated node matches a freshly created one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class BoundNodeElement(
    val value: Any,
) : ModifierNodeElement<BoundNode>() {
    /** 节点状态重置为初始标记（高低 32 位均为 Int.MIN_VALUE）。 */
    override fun create(): BoundNode = BoundNode().apply {
        target = value
        cachedState = -9223372034707292160L
    }

    override fun update(node: BoundNode) {
        node.target = value
        node.cachedState = -9223372034707292160L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundNodeElement) return false
        // Identity comparison agrees with hashCode, since an identical value always hashes the
        // same.
        return value === other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
