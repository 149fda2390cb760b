/*
 * Carries one suspend function into a MeasureBlockModifier node. Equality compares that function
 * by reference, so a new lambda instance on each composition makes Compose treat the element as
 * changed and call update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ValueModifierElement(
    val value: SuspendTriFunction<MeasureBlockModifier, MeasureBlockModifier, MeasureBlockModifier, MeasureBlockModifier>,
) : ModifierNodeElement<MeasureBlockModifier>() {
    override fun create() = MeasureBlockModifier().also { it.value = value }

    override fun update(node: MeasureBlockModifier) {
        node.value = value
    }

    override fun hashCode() = value.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueModifierElement) return false
        return value === other.value
    }
}
