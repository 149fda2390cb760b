/*
 * Describes the tab indicator modifier by the tab positions state and the selected index: create
 * builds a new TabIndicatorModifierNode from them, and update writes the same values onto an
 * existing node. followContentSize is fixed to true in both, so it never tells two elements apart,
 * and equality and hashing rest on the other two fields.
 */
package unnamed

internal class TabIndicatorModifierElement(
    val tabPositionsState: TabPositionsState,
    val selectedTabIndex: Int
) : ModifierElement<ModifierNode>() {

    override fun create(): ModifierNode {
        val node = TabIndicatorModifierNode()
        node.tabPositionsState = tabPositionsState
        node.selectedTabIndex = selectedTabIndex
        node.followContentSize = true
        return node
    }

    override fun update(node: ModifierNode) {
        // Throws ClassCastException if the node passed in is not a TabIndicatorModifierNode.
        val indicatorNode = node as TabIndicatorModifierNode
        indicatorNode.tabPositionsState = tabPositionsState
        indicatorNode.selectedTabIndex = selectedTabIndex
        indicatorNode.followContentSize = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabIndicatorModifierElement) return false
        // Compares by reference, so two distinct state objects are never equal, even with the same
        // contents.
        if (tabPositionsState !== other.tabPositionsState) return false
        if (selectedTabIndex != other.selectedTabIndex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tabPositionsState.hashCode()
        result = 31 * result + selectedTabIndex
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabIndicatorModifier(tabPositionsState=$tabPositionsState, selectedTabIndex=$selectedTabIndex, followContentSize=true)"
    }
}
