/*
 * Compose modifier element that builds a BookKeyNode holding key and showHidden, and whose value
 * equality lets Compose keep the same node, calling update only when either value differs.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class BookKeyElement(
    private val key: BookKey,
    private val showHidden: Boolean,
) : ModifierNodeElement<BookKeyNode>() {
    override fun create() = BookKeyNode().apply { this.key = this@BookKeyElement.key; this.showHidden = this@BookKeyElement.showHidden }
    /**
     * Reuses the existing node, overwriting both fields so it matches this element.
     */
    override fun update(node: BookKeyNode) { node.key = key; node.showHidden = showHidden }
    override fun equals(other: Any?) = other is BookKeyElement && key == other.key && showHidden == other.showHidden
    // a fixed false flag is hashed between key and showHidden
    override fun hashCode() = 31 * (31 * key.hashCode() + false.hashCode()) + showHidden.hashCode()
}
