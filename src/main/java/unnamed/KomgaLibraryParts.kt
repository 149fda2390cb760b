package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The pieces of the Komga library page (BookListScreen variant 0) that no file held, in the forms
 * its Java code calls: the search field's label and the retry button's text, the retry action,
 * the list of libraries and the list of series.
 */

/** The search field's label and the retry button's text. */
object UiLambdas {
    @JvmField
    val textFieldLabel: @Composable () -> Unit = { Text("搜索") }

    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("重试") }
}

/** 重试 after a failure: clears the error and the chosen library, and drops the library list so that it loads again. */
class ResetAction(
    private val error: MutableState<Any?>,
    private val library: MutableState<Any?>,
    private val libraries: MutableState<Any?>,
    @Suppress("unused") private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        error.value = null
        library.value = null
        libraries.value = null
    }
}

/** The server's libraries ([LibraryDto]), one row each; a tap makes it the chosen [library]. */
class LibraryListBuilder(
    private val libraries: List<*>,
    private val library: MutableState<Any?>,
    @Suppress("unused") private val kind: Byte,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.items(libraries.map { it as LibraryDto }, key = { it.id }) { entry ->
            ListItem(headlineContent = { Text(entry.name) }, modifier = Modifier.clickable { library.value = entry })
        }
    }
}

object EntryLists {
    /**
     * The series of a library or a search ([PageEntry]), one row each with its title; a tap hands
     * the series to [onSelect]. A bar shows while [loading], [error] above the rows.
     */
    @JvmStatic
    @Composable
    fun entryList(
        entries: List<*>,
        loading: Boolean,
        error: String?,
        onSelect: (Any?) -> Unit,
        state: LazyListState,
        @Suppress("UNUSED_PARAMETER") api: BookPageApi,
        padding: PaddingValues = PaddingValues(),
    ) {
        LazyColumn(state = state, contentPadding = padding) {
            if (loading) item { LinearProgressIndicator() }
            if (error != null) item { Text(error, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
            items(entries.map { it as PageEntry }, key = { it.id }) { series ->
                ListItem(
                    headlineContent = { Text(series.source.title.ifEmpty { series.name }) },
                    modifier = Modifier.clickable { onSelect(series) },
                )
            }
        }
    }
}
