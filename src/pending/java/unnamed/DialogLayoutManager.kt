/*
 * Navigator registered as "dialog" that creates DialogDelegate instances and removes popped items
 * from its state. When visibility changes, it hides every buffered entry after the changed one.
 */
package unnamed

@NavigatorName("dialog")
class DialogLayoutManager : BaseNavigator() {
    override fun createDialogDelegate() = DialogDelegate(this)

    override fun removeDialogs(
        popTransactions: List<BookItem>,
        transaction: NavigationTransaction,
    ) = popTransactions.forEach { state.removeItem(it) }

    override fun updateVisibility(dialogTransaction: BookItem, visible: Boolean) {
        state.setVisible(dialogTransaction, visible)

        // If the item is not in the buffer, indexOf returns -1, so every entry gets hidden.
        val dialogTransactionIndex = state.buffer.value.indexOf(dialogTransaction)
        state.buffer.value.forEachIndexed { index, itemTransaction ->
            // Only the entries after the target one are hidden.
            if (index > dialogTransactionIndex) {
                state.hide(itemTransaction)
            }
        }
    }
}
