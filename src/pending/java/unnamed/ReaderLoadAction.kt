/*
 * Runs one reader load by forwarding its many Compose states, preferences, DAO, callback and scope
 * straight to loadReader, with mangaKey and then -1 as the last two arguments. An Exception raised
 * during the load becomes an error text in pageCountState. After a normal return or a caught
 * Exception, the loading flag is cleared, so the screen leaves its loading state in both cases.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.dorvatix.data.MangaDao

import kotlinx.coroutines.CoroutineScope

import androidx.compose.runtime.MutableState

/**
 * Keeps no state of its own: each field is captured at construction and only passed on, except
 * pageCountState, which is used just for the error text.
 */
class ReaderLoadAction(
    private val mangaKey: String,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val singlePage: Boolean,
    private val host: ReaderHost,
    private val scope: CoroutineScope,
    private val readerState: MutableState<Any?>,
    private val dao: MangaDao,
    private val loadingState: MutableState<Boolean>,
    private val pagesState: MutableState<Any?>,
    private val pageCallback: Function2<*, *, *>,
    private val currentPageState: MutableState<Any?>,
    private val totalPagesState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val chapterState: MutableState<Any?>,
    private val chapterListState: MutableState<Any?>,
    private val chapterIndexState: MutableState<Any?>,
    private val directionState: MutableState<Any?>,
    private val pageIndexState: IndexState,
    private val zoomState: MutableState<Any?>,
    private val offsetState: MutableState<Any?>,
    private val positionState: PositionState,
    private val scrollState: MutableState<Any?>,
    private val overlayState: MutableState<Any?>,
    private val menuState: MutableState<Any?>,
    private val thumbnailState: MutableState<Any?>,
    private val readerAction: ReaderAction,
    private val bookmarkState: MutableState<Any?>,
    private val progressState: MutableState<Any?>,
    private val imageSizeState: MutableState<Any?>,
    private val splitPagesState: MutableState<Any?>,
    private val configState: MutableState<Any?>,
    private val layoutState: MutableState<Any?>,
    private val scrollPositionState: PositionState,
    private val sourceState: MutableState<Any?>,
    private val pageCountState: MutableState<String>
) {
    suspend fun run() {
        try {
            // The arguments are positional, so their order must match loadReader's parameter list
            // exactly; mangaKey comes after sourceState here, not first as in the constructor.
            loadReader(
                context,
                preferences,
                singlePage,
                host,
                scope,
                readerState,
                dao,
                loadingState,
                pagesState,
                pageCallback,
                currentPageState,
                totalPagesState,
                titleState,
                chapterState,
                chapterListState,
                chapterIndexState,
                directionState,
                pageIndexState,
                zoomState,
                offsetState,
                positionState,
                scrollState,
                overlayState,
                menuState,
                thumbnailState,
                readerAction,
                bookmarkState,
                progressState,
                imageSizeState,
                splitPagesState,
                configState,
                layoutState,
                scrollPositionState,
                sourceState,
                mangaKey,
                -1
            )
        } catch (e: Exception) {
            // Only Exception is caught; when the exception carries no message, the text ends with
            // the word null.
            pageCountState.value = "加载失败: ${e.message}"
        }
        // An Error thrown by loadReader is not caught, so this line is skipped and the loading
        // flag stays as it was.
        setLoading(loadingState, false)
    }
}
