package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * TagListPanel's lambdas, written from its calls: the search field's setter, label, icon and
 * clear button, and the 新建 button that opens the new tag's field.
 */
object TagListActions {
    @JvmStatic
    fun setter(state: MutableState<String>): (String) -> Unit = { state.value = it }

    @JvmField val searchLabel: @Composable () -> Unit = { Text("搜索标签") }

    @JvmField val searchIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }

    /** Empties the search field; shown only while it holds text. */
    @JvmStatic
    fun clearButton(state: MutableState<String>): @Composable () -> Unit = {
        if (state.value.isNotEmpty()) IconButton(onClick = { state.value = "" }) { Icon(Icons.Filled.Close, "clear") }
    }

    @JvmStatic
    fun open(creating: MutableState<Boolean>): () -> Unit = { creating.value = true }

    @JvmField val newTagLabel: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Add, null); Text("新建") }
}
