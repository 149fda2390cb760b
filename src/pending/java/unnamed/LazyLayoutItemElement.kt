/*
 * Compose modifier element that copies eight item settings into a LazyLayoutItemModifierNode.
 * create fills a new node. update compares each field with the node and copies any changes. When
 * the label or the content changed, it writes the values into node.beginUpdate() and invalidates
 * it. While the node is attached, update also calls NodeUpdates, BitMath and CacheFetcher,
 * depending on the kind of change found.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class LazyLayoutItemElement(
    val label: String,
    val itemState: ItemState,
    val layoutInfo: LayoutInfo,
    val lane: Int,
    val enabled: Boolean,
    val sizeA: Int,
    val sizeB: Int,
    val clipShape: LongSource?,
) : ModifierNodeElement<LazyLayoutItemModifierNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyLayoutItemElement) return false

        if (clipShape != other.clipShape) return false
        if (label != other.label) return false
        if (itemState != other.itemState) return false
        if (layoutInfo != other.layoutInfo) return false
        if (lane != other.lane) return false
        if (enabled != other.enabled) return false
        if (sizeA != other.sizeA) return false
        return sizeB == other.sizeB
    }

    override fun create(): LazyLayoutItemModifierNode =
        LazyLayoutItemModifierNode().apply {
            label = this@LazyLayoutItemElement.label
            itemState = this@LazyLayoutItemElement.itemState
            layoutInfo = this@LazyLayoutItemElement.layoutInfo
            lane = this@LazyLayoutItemElement.lane
            enabled = this@LazyLayoutItemElement.enabled
            sizeA = this@LazyLayoutItemElement.sizeA
            sizeB = this@LazyLayoutItemElement.sizeB
            clipShape = this@LazyLayoutItemElement.clipShape
        }

    override fun update(node: LazyLayoutItemModifierNode) {
        val valueCacheChanged = clipShape != node.clipShape
        node.clipShape = clipShape
        // Because && binds tighter than ||, a clipShape change alone sets keyChanged. Otherwise
        // keyChanged needs a different item-state object whose appearance isSameAs reports as not
        // the same.
        val keyChanged = valueCacheChanged || itemState !== node.itemState && !itemState.appearance.isSameAs(
            node.itemState.appearance
        )
        val localVersion = node.label
        val localHold = label
        val nodeLabelChanged = localVersion != localHold
        // A label change clears node.cachedValue and forces the rewrite and refreshes below, even
        // if nothing else moved.
        if (nodeLabelChanged) {
            node.label = label
            node.cachedValue = null
        }
        // delta starts from the content comparison of the old and new item state. It then becomes
        // true on any differing size, enabled flag, layout info or lane. For example, sizeA going
        // from 10 to 12 alone sets it.
        var delta = !node.itemState.hasSameContent(itemState)
        node.itemState = itemState
        if (node.sizeB != sizeB) {
            node.sizeB = sizeB
            delta = true
        }
        if (node.sizeA != sizeA) {
            node.sizeA = sizeA
            delta = true
        }
        if (node.enabled != enabled) {
            node.enabled = enabled
            delta = true
        }
        if (node.layoutInfo != layoutInfo) {
            node.layoutInfo = layoutInfo
            delta = true
        }
        if (node.lane  != lane) {
            node.lane = lane
            delta = true
        }

        if (nodeLabelChanged || delta) {
            node.beginUpdate().apply {
                label = node.label
                itemState = node.itemState
                layoutInfo = node.layoutInfo
                lane = node.lane
                enabled = node.enabled
                sizeA = node.sizeA
                sizeB = node.sizeB
                // Shifts earlier bits up by two and sets bit 1, so 2 becomes 10 (binary 1010).
                dirtyFlags = (dirtyFlags shl 2) or 2
            }.invalidate()
        }
        // Only an attached node gets the notifications below; a detached node just keeps the
        // copied values.
        if (node.attached) {
            if (nodeLabelChanged || keyChanged && node.cache != null) {
                NodeUpdates.notifyContentChanged(node)
            }
            if (nodeLabelChanged || delta) {
                BitMath.updateItem(node)
                CacheFetcher.refresh(node)
            }
            // When both delta and keyChanged hold, CacheFetcher.refresh runs twice.
            if (keyChanged) {
                CacheFetcher.refresh(node)
            }
        }
    }

    /**
     * Covers the same eight fields as equals, with a null clipShape contributing 0.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + itemState.hashCode()
        result = 31 * result + layoutInfo.hashCode()
        result = 31 * result + lane.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + sizeA
        result = 31 * result + sizeB
        result = 31 * result + (clipShape?.hashCode() ?: 0)
        return result
    }
}
