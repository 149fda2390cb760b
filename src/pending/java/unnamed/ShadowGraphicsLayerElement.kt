/*
 * Describes a shadow layer modifier element from elevation, shape, clip and two colors held as
 * longs. create wraps the element in a LayerBlock inside a new LayerBlockNode. update replaces
 * that block and, when the node is attached, pushes it to the wrapped coordinator. equals compares
 * elevation through FloatUtils.isEqual and the colors through PackedLongs.areEqual, and hashCode
 * folds the same five fields.
 */
package unnamed

class ShadowGraphicsLayerElement(
    val elevation: Float,
    val shape: DebugFlag,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long
) : ModifierNodeElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        if (other !is ShadowGraphicsLayerElement) return false
        
        val d = other
        if (!FloatUtils.isEqual(this.elevation, d.elevation)) return false
        if (this.shape != d.shape) return false
        if (this.clip != d.clip) return false
        
        if (!PackedLongs.areEqual(this.ambientColor, d.ambientColor)) return false
        if (!PackedLongs.areEqual(this.spotColor, d.spotColor)) return false
        
        return true
    }

    override fun hashCode(): Int {
        var result = this.elevation.hashCode() * 31
        result = HttpRequests.mixBoolean((this.shape.hashCode() + result) * 31, 31, this.clip)
        // ambientColor is mixed through hashCombine, while spotColor adds its own hashCode at the
        // end.
        result = MiscHelpersKt.hashCombine(this.ambientColor, result, 31)
        return this.spotColor.hashCode() + result
    }

    override fun create(): ModifierNode {
        val block = LayerBlock(29.toByte(), this)
        return LayerBlockNode(block)
    }

    override fun update(node: ModifierNode) {
        val layerNode = node as LayerBlockNode
        val socket = LayerBlock(29.toByte(), this)

        layerNode.layerBlock = socket
        // A detached node only stores the new block; the coordinator is looked up only when the
        // node is attached, and a null wrapped coordinator is skipped.
        if (layerNode.node.isAttached) {
            val wrapped = SpacerComposable.requireCoordinator(layerNode, 2).wrapped
            if (wrapped != null) {
                wrapped.updateLayerBlock(true, socket)
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder("ShadowGraphicsLayerElement(elevation=")
        sb.append(FloatUtils.toText(this.elevation))
        sb.append(", shape=")
        sb.append(this.shape)
        sb.append(", clip=")
        sb.append(this.clip)
        sb.append(", ambientColor=")
        // The ambient color and the spotColor label are written through appendDuration rather than
        // appended directly.
        MiscHelpersKt.appendDuration(this.ambientColor, ", spotColor=", sb)
        sb.append(ColorConstants.toText(this.spotColor))
        sb.append(')')
        return sb.toString()
    }
}
