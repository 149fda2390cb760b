/*
 * Robolectric tests of LibraryHelpers' static tag-selection calls against the "manga_reader"
 * preferences, with Compose MutableState holders built from Java. Each test clears the
 * preferences, changes the selection through the helpers, and then checks both the states and what
 * loadTagSelection reads back from storage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The library's tag filter selection: toggled, removed, stored under library_tag_ids and read back. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {
    private SharedPreferences prefs() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("manga_reader", Context.MODE_PRIVATE);
        // commit writes synchronously, so the cleared file is in place before the test stores
        // anything, and no selection left by another test can be read back.
        prefs.edit().clear().commit();
        return prefs;
    }

    private static <T> MutableState<T> state(T value) {
        // Java cannot use Kotlin's default argument, so the structural equality policy is passed
        // explicitly.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Test
    public void toggleSelectsInOrderDeselectsAndStores() {
        SharedPreferences prefs = prefs();
        MutableState<Set<Long>> selected = state(Collections.<Long>emptySet());
        MutableState<List<Long>> order = state(Collections.<Long>emptyList());
        LibraryHelpers.toggleTagSelection(prefs, selected, order, 7L);
        LibraryHelpers.toggleTagSelection(prefs, selected, order, 3L);
        // The order list keeps ids in click order, 7 then 3, while the stored selection is an
        // unordered set and is compared as one.
        assertEquals(Arrays.asList(7L, 3L), order.getValue());
        assertEquals(new HashSet<>(Arrays.asList(7L, 3L)), LibraryHelpers.loadTagSelection(prefs));

        // A second toggle of 7 deselects it: the order becomes [3] and storage holds {3}.
        LibraryHelpers.toggleTagSelection(prefs, selected, order, 7L);
        assertEquals(Collections.singletonList(3L), order.getValue());
        assertEquals(Collections.singleton(3L), LibraryHelpers.loadTagSelection(prefs));
    }

    @Test
    public void removeDropsTheIdAndAnEmptySelectionReadsBackEmpty() {
        SharedPreferences prefs = prefs();
        // The cast makes the state a Set<Long> holder while its starting value is a mutable
        // HashSet.
        MutableState<Set<Long>> selected = state((Set<Long>) new HashSet<>(Collections.singleton(5L)));
        LibraryHelpers.removeTagId(prefs, selected, 5L);
        assertEquals(Collections.emptySet(), selected.getValue());
        // Once the last id is removed, reading back yields an empty set.
        assertEquals(Collections.emptySet(), LibraryHelpers.loadTagSelection(prefs));
    }
}
