/*
 * Runs background work on Dispatchers.Default and reports it: DiagnosticTask with modes 0, 1 and
 * 16, or RetitleCoroutine for a count. Three methods show the result in a short Toast; storeBook
 * instead saves a non-null result as SessionStore.current.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ToastCoroutine(private val context: Context) {

    suspend fun showRetitled() {
        val result = withContext(Dispatchers.Default) { DiagnosticTask(context, null, 0).invokeSuspend(Unit) }
        // withContext resumes on the caller's dispatcher, so makeText runs there, not on
        // Dispatchers.Default.
        Toast.makeText(context, result as CharSequence?, Toast.LENGTH_SHORT).show()
    }

    suspend fun showStatus() {
        val result = withContext(Dispatchers.Default) { DiagnosticTask(context, null, 1).invokeSuspend(Unit) }
        Toast.makeText(context, result as CharSequence?, Toast.LENGTH_SHORT).show()
    }

    suspend fun showCount() {
        val count = withContext(Dispatchers.Default) { RetitleCoroutine(context)(this) }
        Toast.makeText(context, "已重命名 ${count} 本", Toast.LENGTH_SHORT).show()
    }

    suspend fun storeBook() {
        val result = withContext(Dispatchers.Default) { DiagnosticTask(context, null, 16).invokeSuspend(Unit) }
        if (result != null) {
            SessionStore.current = result as DownloadInfo
        }
    }
}
