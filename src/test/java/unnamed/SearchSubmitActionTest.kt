/*
 * Builds SearchSubmitAction straight from a SearchHistory, the query state, the state holding the
 * shown history and a byte, and invokes it with null, with no screen involved. Three calls cover
 * the whole rule. A padded query is saved trimmed, ahead of an entry added earlier. The shown list
 * is refreshed to match. A blank query leaves the saved history as it was.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.dorvatix.data.SearchHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The library search field's submit: the trimmed query goes to the top of the saved history; a blank one is not saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchSubmitActionTest {
    @Test
    fun submittedQueryIsSavedNewestFirst() {
        val history = SearchHistory(RuntimeEnvironment.getApplication())
        history.add("old")
        // Two leading spaces and one trailing space: the entry must come out as "naruto".
        val query = mutableStateOf<Any?>("  naruto ")
        val shown = mutableStateOf<Any?>(history.getHistory())
        val submit = SearchSubmitAction(history, query, shown, 12.toByte())
        submit.invoke(null)
        assertEquals(listOf("naruto", "old"), history.getHistory())
        assertEquals(listOf("naruto", "old"), shown.value)
        // Spaces only, so after trimming nothing is left to save.
        query.value = "   "
        submit.invoke(null)
        assertEquals(listOf("naruto", "old"), history.getHistory())
    }
}
