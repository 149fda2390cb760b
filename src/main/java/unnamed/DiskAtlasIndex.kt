package unnamed

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

/**
 * The pager's long press on page [invoke]'s index (PagerWebtoonViewBinder sets it): with
 * 长按保存图片 ("long_press_save") on, the page's image is saved to the gallery (Pictures/漫读). Before
 * Android 10 the storage permission is asked first through [permission]; the reader saves the
 * page kept in [pressedPage] once it is granted. [pages] holds (book path, Request2) per page.
 */
class DiskAtlasIndex(
    private val prefs: SharedPreferences,
    private val pages: List<*>,
    private val context: Context,
    private val permission: ActivityResultLauncher<String>,
    private val scope: CoroutineScope,
    private val pressedPage: MutableIntState,
    private val session: ReaderSession,
    private val pageCountState: MutableState<*>,
    private val pageIndexState: MutableState<*>,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        if (!prefs.getBoolean("long_press_save", false) || page !in pages.indices) return
        pressedPage.intValue = page
        if (Build.VERSION.SDK_INT < 29 &&
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        save(page)
    }

    /** Saves page [page] to the gallery through [savePageBitmap], which shows the outcome. */
    fun save(page: Int) {
        val (tree, _) = pages.getOrNull(page) as? Pair<*, *> ?: return
        val requests = pages.map { (it as Pair<*, *>).second as Request2 }
        scope.launch { savePageBitmap(context, BookRepository(context), requests, page, mutableStateOf(listOf(tree as String)), mutableStateOf(null)) }
    }
}
