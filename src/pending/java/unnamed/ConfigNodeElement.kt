/*
 * Modifier element that creates a SemanticsToggleNode and, when recomposed, pushes the current
 * merge flag and property block into the existing node. It also exposes the same settings as a
 * SemanticsConfiguration.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * 把“合并子节点语义”标志与语义属性块挂到 [SemanticsToggleNode] 上的修饰元素。
 */
class ConfigNodeElement(
    private val enabled: Boolean,
    private val onChange: SemanticsPropertyReceiver.() -> Unit,
) : ModifierNodeElement<SemanticsToggleNode>(), SemanticsModifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigNodeElement) return false
        // Lambdas are compared by identity, so a newly allocated block counts as a change and
        // leads to update.
        return enabled == other.enabled && onChange === other.onChange
    }

    override fun hashCode(): Int = onChange.hashCode() + enabled.hashCode() * 31

    override val semanticsConfiguration: SemanticsConfiguration
        get() = SemanticsConfiguration().apply {
            isMergingSemanticsOfDescendants = enabled
            onChange()
        }

    override fun create(): SemanticsToggleNode = SemanticsToggleNode(enabled, false, onChange)
    override fun update(node: SemanticsToggleNode) {
        node.invalidateNodeSemanticsOnEnable = enabled
        node.onChange = onChange
    }
}
