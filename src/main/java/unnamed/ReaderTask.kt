package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.LruCache
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dorvatix.data.Book
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds several reader callbacks in one class; [variant] selects the one that [invoke] runs,
 * and the meaning of the captured values depends on it.
 */
@Suppress("UNCHECKED_CAST")
class ReaderTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val variant: Byte,
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit. A variant with no branch of its own (see
     * ReaderTaskUncreatedKinds.txt) throws.
     */
    override fun invoke(arg: Any?): Any? {
        when (variant.toInt()) {
            1 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                val state = third as MutableState<*>
                val loading = fourth as MutableState<*>
                val recentFolderRepo = fifth as MutableIntState
                val onBookOpened = sixth as BookSyncProcessor
                val error = seventh as MutableState<*>
                val result = arg as ActivityResult
                // A cancelled pick, a result without an Intent, or an Intent without a Uri does
                // nothing. No import is started, and the loading and error states are left as they
                // are.
                if (result.resultCode == Activity.RESULT_OK) {
                    val dataIntent: Intent? = result.data
                    if (dataIntent != null) {
                        val uri: Uri? = dataIntent.data
                        if (uri != null) {
                            scope.launch(block = ImportPickedUriTask(context, uri, state, loading, recentFolderRepo, onBookOpened, error))
                        }
                    }
                }
                return Unit
            }
            else -> throw IllegalStateException("ReaderTask variant $variant is not built (see ReaderTaskUncreatedKinds.txt)")
        }
    }
}
