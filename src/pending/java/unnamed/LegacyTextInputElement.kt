/*
 * Modifier element that creates and reconfigures a Session2 node from an adapter, field state and
 * selection manager. create builds a node from the three; update takes an attached node off its
 * old adapter by stopping input and unregistering it, then registers it on the new adapter and
 * swaps in the new state and selection manager. equals compares the adapter with equals but the
 * state and manager by identity, and hashCode combines all three.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class LegacyTextInputElement(
    val serviceAdapter: TextInputServiceAdapter,
    val legacyTextFieldState: LegacyFieldState,
    val textFieldSelectionManager: FieldSelectionManager
) : ModifierNodeElement<Session2>() {

    override fun create(): Session2 = Session2(serviceAdapter, legacyTextFieldState, textFieldSelectionManager)

    override fun update(node: Session2) {
        with(node) {
            if (attached) {
                adapter.stopInput()
                adapter.unregisterNode(this)
            }
            adapter = serviceAdapter
            // Registration happens only while attached, and the new adapter must not already hold
            // a node, otherwise illegalState is called.
            if (attached) {
                if (serviceAdapter.textInputModifierNode != null) {
                    illegalState("Expected textInputModifierNode to be null")
                }
                serviceAdapter.textInputModifierNode = this
            }
            fieldState = legacyTextFieldState
            selectionManager = textFieldSelectionManager
        }
    }

    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + (legacyTextFieldState.hashCode())
        result = 31 * result + (textFieldSelectionManager.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyTextInputElement) return false
        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState !== other.legacyTextFieldState) return false
        return textFieldSelectionManager === other.textFieldSelectionManager
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=$serviceAdapter, legacyTextFieldState=$legacyTextFieldState, textFieldSelectionManager=$textFieldSelectionManager)"
    }
}
