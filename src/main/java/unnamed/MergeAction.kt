package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The library selection bar's 合并/解散 click (BookMergeScreen). One merged book selected alone
 * ([canUnmerge]) is dissolved: its members come back into the library, 已解散 shows and the
 * selection closes. Two or more books ([canMerge]) go to [mergeState], which opens the library's
 * merge dialog (合并为虚拟书) for them.
 */
class MergeAction(
    private val canUnmerge: Boolean,
    private val selected: List<Book>,
    private val scope: CoroutineScope,
    private val canMerge: Boolean,
    private val dao: MangaDao,
    private val context: Context,
    private val selectionMode: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Long>>,
    private val mergeState: MutableState<List<Book>>,
) : () -> Unit {
    override fun invoke() {
        if (canUnmerge) {
            scope.launch {
                dao.dissolveMerge(selected.first().id)
                Toast.makeText(context, "已解散", Toast.LENGTH_SHORT).show()
                selectionMode.value = false
                selectedIds.value = emptySet()
            }
        } else if (canMerge) {
            mergeState.value = selected
        }
    }
}
