/*
 * Turns a back press into undoing one level of screen state, falling back to onBack only when
 * nothing is left to undo. kind chooses how the six state slots are read. Kinds 0 and 1 do the
 * same thing: close an open search and clear its text, otherwise drop the selection and go back to
 * page 0. Any other kind treats the slots as a nullable string, a boolean flag and a deque of
 * pages, and pops the deque while it holds more than one entry. handleBackPressed and invoke share
 * this path, so each press unwinds exactly one step.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;

/**
 * Handles back presses: closes search, clears the selection or pops a page before delegating to onBack.
 */
public final class BackPressHandler implements Function0 {
    public final Function0 onBack;
    public final MutableState searchOpen;
    public final MutableState searchText;
    public final MutableState selectedItem;
    public final MutableState selectedItems;
    public final MutableState pageIndex;
    /**
     * Chooses which of the two slot layouts invoke applies; it is fixed at construction.
     */
    public final byte kind;

    public BackPressHandler(Function0 onBack, MutableState searchOpen, MutableState searchText, MutableState selectedItem, MutableState selectedItems, MutableState pageIndex, byte kind) {
        this.kind = kind;
        this.onBack = onBack;
        this.searchOpen = searchOpen;
        this.searchText = searchText;
        this.selectedItem = selectedItem;
        this.selectedItems = selectedItems;
        this.pageIndex = pageIndex;
    }

    @Override public final Object invoke() {
        byte kind = this.kind;
        // The same field holds different value types depending on kind, so the casts below are
        // only valid for the kind that wrote them.
        switch (kind) {
            case 0:
                // Search takes priority: while it is open, a press only closes it and blanks the
                // query, and the selection stays untouched.
                if ((Boolean)this.searchOpen.getValue()) {
                    this.searchOpen.setValue(Boolean.FALSE);
                    this.searchText.setValue("");
                } else if (this.selectedItem.getValue() != null) {
                    // Clearing the selection also empties the list held in selectedItems in place
                    // and resets the page to 0, so the next press can reach onBack.
                    this.selectedItem.setValue(null);
                    ((List)this.selectedItems.getValue()).clear();
                    this.pageIndex.setValue(0);
                } else {
                    // Reached only when search is closed and nothing is selected, so the host sees
                    // a back press just once the screen is already unwound.
                    this.onBack.invoke();
                }
                break;
            case 1:
                if ((Boolean)this.searchOpen.getValue()) {
                    this.searchOpen.setValue(Boolean.FALSE);
                    this.searchText.setValue("");
                } else if (this.selectedItem.getValue() != null) {
                    this.selectedItem.setValue(null);
                    ((List)this.selectedItems.getValue()).clear();
                    this.pageIndex.setValue(0);
                } else {
                    this.onBack.invoke();
                }
                break;
            default:
                // In this layout a non-null string in the first slot is the innermost level and is
                // cleared first.
                if ((String)this.searchOpen.getValue() != null) {
                    this.searchOpen.setValue(null);
                } else if ((Boolean)this.searchText.getValue()) {
                    // The flag slot is cleared together with resetting the next two slots to ""
                    // and null.
                    this.searchText.setValue(Boolean.FALSE);
                    this.selectedItem.setValue("");
                    this.selectedItems.setValue(null);
                } else if (((ArrayDeque)this.pageIndex.getValue()).size() > 1) {
                    ((ArrayDeque)this.pageIndex.getValue()).removeLast();
                    // The deque is popped in place and then replaced by a copy of itself, so the
                    // state receives a different instance. For example, three pages become two,
                    // and with a single page left the press goes to onBack instead.
                    this.pageIndex.setValue(new ArrayDeque((ArrayDeque)this.pageIndex.getValue()));
                } else {
                    this.onBack.invoke();
                }
                break;
        }

        // Unit satisfies the Function0 contract, since callers read no result.
        return Unit.INSTANCE;
    }

    /** The back press as an OnBackPressedCallback (ActionRunnable) hands it on. */
    public final void handleBackPressed() {
        invoke();
    }
}
