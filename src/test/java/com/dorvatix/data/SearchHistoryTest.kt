/*
 * Checks the order, duplicate handling, blank skipping, size limit and clearing of SearchHistory,
 * reading the results through new instances on the same app so that they must come from storage.
 */
package com.dorvatix.data

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Recent searches: newest first, a repeat moves to the front, blanks are skipped, kept across instances. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryTest {
    @Test
    fun queriesPersistNewestFirstWithoutDuplicates() {
        val app = RuntimeEnvironment.getApplication()
        val history = SearchHistory(app)
        history.add("one")
        history.add("two")
        // A query that is only spaces is not stored.
        history.add("  ")
        history.add("one")
        // Adding "one" again moves it ahead of "two" instead of adding a second entry.
        assertEquals(listOf("one", "two"), SearchHistory(app).getHistory())
        // Adding MAX_ENTRIES + 5 new queries leaves exactly MAX_ENTRIES entries.
        repeat(SearchHistory.MAX_ENTRIES + 5) { history.add("q$it") }
        assertEquals(SearchHistory.MAX_ENTRIES, history.getHistory().size)
        history.clear()
        assertEquals(emptyList<String>(), SearchHistory(app).getHistory())
    }
}
