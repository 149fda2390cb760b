/*
 * Modifier element that copies element, scaleFactor and alignment into a LookupNode on create and
 * on every update. equals compares the same three fields, so Compose skips an update only when all
 * three match. hashCode combines them in a 31-multiplier chain with a constant term.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * LookupNode 的修饰元素.
 */
private class LookupKey(
    val element: IndexedRange,
    val scaleFactor: ScaleSpec,
    val alignment: ScrollOrientation
) : ModifierNodeElement<LookupNode>() {
    override fun create(): LookupNode {
        return LookupNode().also {
            it.element = element
            it.scaleFactor = scaleFactor
            it.alignment = alignment
        }
    }

    /**
     * Overwrites all three fields each time, so no stale value survives when any one of them
     * changes.
     */
    override fun update(node: LookupNode) {
        node.element = element
        node.scaleFactor = scaleFactor
        node.alignment = alignment
    }

    override fun hashCode(): Int {
        var result = element.hashCode()
        result = 31 * result + scaleFactor.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + alignment.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherModifier = other as? LookupKey ?: return false
        return element == otherModifier.element &&
                scaleFactor == otherModifier.scaleFactor &&
                alignment == otherModifier.alignment
    }
}
