/*
 * Modifier element that creates an AspectRatioNode, or refreshes an existing one, with a single
 * positive ratio; Compose uses equals to skip updating when the element is unchanged.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * 比例: aspectRatio 修饰元素.
 */
private class AspectRatio(
    val aspectRatio: Float
) : ModifierNodeElement<AspectRatioNode>() {
    init {
        // Rejects zero, negatives and NaN, because NaN > 0 is false; for example 0f throws
        // IllegalArgumentException.
        require(aspectRatio > 0) { "aspectRatio $aspectRatio must be > 0" }
    }

    override fun create(): AspectRatioNode {
        return AspectRatioNode().also { it.aspectRatio = aspectRatio }
    }

    override fun update(node: AspectRatioNode) {
        node.aspectRatio = aspectRatio
    }

    override fun hashCode(): Int {
        var result = aspectRatio.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherModifier = other as? AspectRatio ?: return false
        return aspectRatio == otherModifier.aspectRatio
    }
}
