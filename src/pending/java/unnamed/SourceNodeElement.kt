/*
 * Builds a StateHolderViewModel node from value and reassigns it on update. Two elements are equal
 * only when they hold the identical value object.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class SourceNodeElement(val value: SourceValue) : ModifierNodeElement<StateHolderViewModel>() {
  override fun create(): StateHolderViewModel = StateHolderViewModel(value)

  override fun equals(p1: Any?): Boolean {
    return this === p1 || (p1 is SourceNodeElement && this.value === p1.value)
  }

  override fun hashCode(): Int = value.hashCode()

  override fun update(node: StateHolderViewModel) {
    node.model = value
  }
}
