/*
 * Describes a graphics layer as a modifier element. create builds an OperatorArgs node from the
 * element's properties, and update copies them onto an existing node. update records whether
 * scope, strategy or ignoreBounds changed and passes that flag to updateNode; renderEffect,
 * colorFilter and recordingEnabled are reassigned on every update. equals and hashCode both cover
 * all eight properties.
 */
package unnamed

class GraphicsLayerElement(
    val scope: LayerScope,
    val strategy: ScrollOrientation,
    val clip: Boolean,
    val shape: EventChannel?,
    val recordingEnabled: Boolean,
    renderEffect: RenderEffectCallback,
    val colorFilter: SuspendFunction3,
    val ignoreBounds: Boolean,
) : ModifierNodeElement() {

    /**
     * The constructor takes the effect as a RenderEffectCallback but stores it typed as
     * SuspendFunction3, so the argument must also be a SuspendFunction3.
     */
    val renderEffect: SuspendFunction3 = renderEffect

    override fun create(): ModifierNode {
        // clip, shape and strategy go through the constructor; the other properties are assigned
        // on the new node afterwards.
        val node = OperatorArgs(DEFAULT_STATE, clip, shape, strategy)
        node.scope = scope
        node.strategy = strategy
        node.recordingEnabled = recordingEnabled
        node.renderEffect = renderEffect
        node.colorFilter = colorFilter
        node.ignoreBounds = ignoreBounds
        return node
    }

    override fun update(node: ModifierNode) {
        val operatorNode = node as OperatorArgs

        // Only scope, strategy and ignoreBounds feed the change flag, and each is written only
        // when it differs.
        val sizePropertyChanged = operatorNode.scope != scope
        if (sizePropertyChanged) {
            operatorNode.scope = scope
        }
        // strategy is compared by reference, so an equal but distinct strategy object still counts
        // as a change.
        val layerPropertyChanged = operatorNode.strategy !== strategy
        if (layerPropertyChanged) {
            operatorNode.strategy = strategy
        }
        val boundsPropertyChanged = operatorNode.ignoreBounds != ignoreBounds
        if (boundsPropertyChanged) {
            operatorNode.ignoreBounds = ignoreBounds
        }

        // Plain or: all three flags are already computed, and the result is true if any of them
        // changed.
        val didLayerPropertiesChange = sizePropertyChanged or layerPropertyChanged or boundsPropertyChanged

        operatorNode.renderEffect = renderEffect
        operatorNode.colorFilter = colorFilter
        operatorNode.recordingEnabled = recordingEnabled
        // clip and shape are not assigned directly; they reach the node only through updateNode,
        // together with the change flag.
        operatorNode.updateNode(DEFAULT_STATE, clip, shape, strategy, didLayerPropertiesChange)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is GraphicsLayerElement) return false

        if (this.scope != other.scope) return false
        // Reference identity here matches the strategy check in update.
        if (this.strategy !== other.strategy) return false
        if (this.clip != other.clip) return false
        if (this.shape != other.shape) return false
        if (this.recordingEnabled != other.recordingEnabled) return false
        if (this.renderEffect != other.renderEffect) return false
        if (this.colorFilter != other.colorFilter) return false
        if (this.ignoreBounds != other.ignoreBounds) return false

        return true
    }

    override fun hashCode(): Int {
        // Each property is folded into a running value multiplied by 31; clip and recordingEnabled
        // go through mixBoolean, and a null shape adds 0.
        var result = scope.hashCode() * 31
        result = HttpRequests.mixBoolean((strategy.hashCode() + result) * 31, 31, clip)
        result = HttpRequests.mixBoolean((result + (shape?.hashCode() ?: 0)) * 31, 31, recordingEnabled)
        result = (renderEffect.hashCode() + result) * 31
        result = (colorFilter.hashCode() + result) * 31
        return ignoreBounds.hashCode() + result
    }

    companion object {
        /**
         * The same state object is passed to the OperatorArgs constructor and to every updateNode
         * call.
         */
        @JvmField
        val DEFAULT_STATE = DispatchFunction3(16.toByte())
    }
}
