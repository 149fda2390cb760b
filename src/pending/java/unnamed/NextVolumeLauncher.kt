/*
 * Moves the reader on to a given volume. The volume is opened on the IO dispatcher, and run stops
 * there if opening fails. Otherwise run records the current SR scope index for a later restore,
 * sets the title and path state, and passes every held state object to loadVolume. It then shows a
 * short toast with the volume title. The many constructor fields are only forwarded; run reads
 * none of them itself except volume, context, loader, titleState and pathState.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dorvatix.App
import com.dorvatix.data.MangaDao
import com.dorvatix.sr.SrPipeline
import com.dorvatix.sr.SrUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 进入下一卷：在 IO 线程打开该卷，成功后刷新阅读器状态并提示。 */
class NextVolumeLauncher(
    private val volume: VolumeEntry,
    private val context: Context,
    private val loader: VolumeLoader,
    private val titleState: MutableState<Any?>,
    private val pathState: MutableState<Any?>,
    private val pager: PagerController,
    private val scope: CoroutineScope,
    private val pageState: MutableState<Any?>,
    private val zoomState: MutableState<Any?>,
    private val scrollState: MutableState<Any?>,
    private val brightnessState: MutableState<Any?>,
    private val fontState: MutableState<Any?>,
    private val themeState: MutableState<Any?>,
    private val prefs: SharedPreferences,
    private val autoAdvance: Boolean,
    private val loadingState: MutableState<Any?>,
    private val mangaDao: MangaDao,
    private val errorState: MutableState<Any?>,
    private val downloadState: MutableState<Any?>,
    private val delegate: (Any?, Any?) -> Any?,
    private val visibleState: MutableState<Any?>,
    private val cursorState: MutableState<Any?>,
    private val sortState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val countState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val restoreIndex: IndexState,
    private val lastState: MutableState<Any?>,
    private val listState: ListScrollState,
    private val progressBarState: MutableState<Any?>,
    private val modeState: MutableState<Any?>,
    private val onEvent: EventCallback,
    private val selectionState: MutableState<Any?>,
    private val tabState: MutableState<Any?>,
    private val uiState: MutableState<Any?>,
    private val sessionState: MutableState<Any?>,
    private val gridState: ListScrollState,
    private val historyState: MutableState<Any?>,
    private val app: App,
    private val bookmarkState: MutableState<Any?>,
    private val pageIndex: IndexState,
    private val chapterIndex: IndexState,
    private val zoomLevel: ZoomLevel,
    private val volumeIndex: IndexState,
    private val displayState: MutableState<Any?>,
    private val readingState: MutableState<Any?>,
    private val activity: Activity,
    private val dialogState: MutableState<Any?>,
    private val menuState: MutableState<Any?>,
) {
    suspend fun run() {
        // withContext resumes on the caller's dispatcher, so the state writes and the Toast below
        // run there rather than on IO.
        val opened = withContext(Dispatchers.IO) {
            loader.open(volume)
        }
        // On failure nothing is changed and no toast is shown.
        if (!opened) return

        // Recorded before loadVolume runs, so the scope index is kept from before the volume
        // changes.
        SrPipeline.pendingScopeRestore = SrUiState.scope.index

        titleState.value = volume.title
        pathState.value = volume.path
        // pathState was just set to the new volume's path before being passed in, so loadVolume
        // reads the new path rather than the previous one.
        loadVolume(
            pager, scope, pathState, pageState, zoomState, scrollState, brightnessState, fontState, themeState,
            loader, context, prefs, autoAdvance, loadingState, mangaDao, errorState, downloadState, delegate,
            visibleState, cursorState, sortState, filterState, countState, pendingState, restoreIndex, lastState,
            listState, progressBarState, modeState, onEvent, selectionState, tabState, uiState, sessionState,
            gridState, historyState, app, bookmarkState, pageIndex, chapterIndex, zoomLevel, volumeIndex,
            displayState, readingState, activity, dialogState, menuState,
        )
        // The message, in Chinese, says the next volume has been entered and names its title.
        Toast.makeText(context, "已进入下一卷：${volume.title}", Toast.LENGTH_SHORT).show()
    }
}
