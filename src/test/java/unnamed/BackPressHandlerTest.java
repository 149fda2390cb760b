/*
 * Builds a BackPressHandler over five Compose states and an onBack lambda, then presses back three
 * times. The first press closes and empties the search, the second clears the selection, the
 * selected items and the page index, and the third runs onBack. The first press goes through
 * ActionRunnable, the others call invoke directly on the same handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** The library screen's back press: search closes first, then the selection, then onBack runs. */
public class BackPressHandlerTest {

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Test
    public void backClosesSearchThenSelectionThenLeaves() {
        // A one-element array lets the lambda count calls, since Java lambdas capture only
        // effectively final locals.
        int[] backs = {0};
        MutableState searchOpen = state(Boolean.TRUE);
        MutableState searchText = state("naruto");
        MutableState selected = state("library 1");
        List<Object> items = new ArrayList<>();
        items.add("book");
        MutableState selectedItems = state(items);
        MutableState pageIndex = state(3);
        BackPressHandler handler = new BackPressHandler(() -> { backs[0]++; return Unit.INSTANCE; },
                searchOpen, searchText, selected, selectedItems, pageIndex, (byte) 0);

        new ActionRunnable(handler).handleOnBackPressed();
        assertFalse((Boolean) searchOpen.getValue());
        assertEquals("", searchText.getValue());
        assertEquals("library 1", selected.getValue());

        handler.invoke();
        assertNull(selected.getValue());
        // The test's own list is now empty, so the handler cleared that list object in place.
        assertEquals(0, items.size());
        assertEquals(0, pageIndex.getValue());
        assertEquals(0, backs[0]);

        handler.invoke();
        assertEquals(1, backs[0]);
    }
}
