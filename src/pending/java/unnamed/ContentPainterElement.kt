/*
 * A Compose modifier element that holds painter drawing parameters and creates or updates a
 * ContentPainterNode. Compose compares elements with equals to decide whether update must run, so
 * equals and hashCode cover the same fields. colorFilter and contentDescription are always null
 * here and add constant terms. update copies the parameters onto the existing node, then
 * invalidates semantics and measurement only when needed and draw every time.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

class ContentPainterElement(
    private val painter: Painter,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val clipToBounds: Boolean,
) : ModifierNodeElement<ContentPainterNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterElement) return false
        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0f differs from -0f, which
        // matches Float.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (clipToBounds != other.clipToBounds) return false
        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        // Each field is folded in with factor 31; the null slots below still multiply, keeping the
        // layout of a full field list.
        result = 31 * result + alpha.hashCode()
        // colorFilter is always null
        result = 31 * result
        result = 31 * result + clipToBounds.hashCode()
        // contentDescription is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "SubcomposeContentPainterElement(" +
            "painter=$painter, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=null, " +
            "clipToBounds=$clipToBounds, " +
            "contentDescription=null)"
    }

    override fun create(): ContentPainterNode {
        // The painter is assigned after construction rather than passed to the constructor.
        val node = ContentPainterNode(alignment, contentScale, alpha, clipToBounds, null, null)
        node.painter = painter
        return node
    }

    override fun update(node: ContentPainterNode) {
        // The old painter's size must be read before the painter is replaced on the node.
        val previousIntrinsicSize = node.painter.intrinsicSize
        val currentIntrinsicSize = painter.intrinsicSize
        val intrinsicSizeChanged = previousIntrinsicSize != currentIntrinsicSize

        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.clipToBounds = clipToBounds
        // Semantics are invalidated only when a non-null description actually gets cleared.
        if (node.contentDescription != null) {
            node.contentDescription = null
            node.invalidateSemantics()
        }

        // Remeasure only on an intrinsic size change, for example 100x100 to 200x100; draw is
        // invalidated every time.
        if (intrinsicSizeChanged) {
            node.invalidateMeasurement()
        }
        node.invalidateDraw()
    }

}
