/*
 * Loads a manga path for a screen whose Compose state objects are all carried by one instance. run
 * branches on label. The IO variants build a copy that shares the very same MutableState objects,
 * so whatever the inner step writes is seen by the screen. What input holds depends on the branch:
 * a path String for the lookup steps, and a MutableState that receives an error text in the final
 * branch. The two lookup steps share the openManga fallback but store a non-empty result in
 * different places.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.content.SharedPreferences
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loader steps sharing one set of screen state; [label] picks the step:
 * 0 and 2 look the path up and fall back to opening it directly, 1 and 3 run 0 and 2 on the IO dispatcher,
 * any other value opens the first entry of [chaptersState] and reports a failure through [input].
 */
class MangaLoadContinuation(
    private val repository: ReaderSession,
    private val input: Any?,
    private val chaptersState: MutableState<Any?>,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val cacheEnabled: Boolean,
    private val scope: CoroutineScope,
    private val sourceState: MutableState<Any?>,
    private val mangaDao: MangaDao,
    private val loadingState: MutableState<Any?>,
    private val readerState: MutableState<Any?>,
    private val callback: (Any?, Any?) -> Any?,
    private val selectionState: MutableState<Any?>,
    private val sessionState: MutableState<Any?>,
    private val historyState: MutableState<Any?>,
    private val favoriteState: MutableState<Any?>,
    private val downloadState: MutableState<Any?>,
    private val tagState: MutableState<Any?>,
    private val listState: MutableState<Any?>,
    private val controller: ScreenController,
    private val detailState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val messageHost: MessageHost,
    private val sortState: MutableState<Any?>,
    private val searchState: MutableState<Any?>,
    private val coverState: MutableState<Any?>,
    private val actionHandler: ActionHandler,
    private val countState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val authorState: MutableState<Any?>,
    private val genreState: MutableState<Any?>,
    private val pagerState: MutableState<Any?>,
    private val ratingState: MutableState<Any?>,
    private val dialogHost: MessageHost,
    private val bookmarkState: MutableState<Any?>,
    private val label: Byte,
) {
    // Every branch returns Unit. In labels 0 and 2 only the repository lookup is guarded, so an
    // exception thrown by openManga leaves run.
    suspend fun run(): Any? {
        when (label.toInt()) {
            0 -> {
                // This cast sits outside any try. A non-String input throws before chaptersState
                // is touched.
                val path = input as String
                // Clearing first means an earlier chapter list is not left in place during the
                // lookup, or after a fallback to openManga.
                chaptersState.value = emptyList<Any?>()
                var found: List<Any?> = emptyList()
                try {
                    // If this throws, found stays empty, so a failed lookup takes the same
                    // openManga path as a lookup with no results.
                    found = repository.load(path)
                } catch (e: Exception) {
                    // A failed lookup counts as no entries.
                }
                // The path is opened directly, with -1 as the last argument. Nothing is written to
                // chaptersState on this path, so it stays empty.
                if (found.isEmpty()) {
                    openManga(
                        context, preferences, cacheEnabled, repository, scope, sourceState, mangaDao, loadingState,
                        readerState, callback, selectionState, sessionState, historyState, favoriteState,
                        downloadState, tagState, listState, controller, detailState, filterState, messageHost,
                        sortState, searchState, chaptersState, coverState, actionHandler, countState, titleState,
                        authorState, genreState, pagerState, ratingState, dialogHost, bookmarkState, path, -1,
                    )
                } else {
                    // Only a non-empty result replaces the cleared list.
                    chaptersState.value = found
                }
            }
            1 -> {
                withContext(Dispatchers.IO) {
                    // The copy gets the same arguments except label 0, so the lookup and any
                    // fallback run on the IO dispatcher. The call returns only when that step has
                    // finished.
                    MangaLoadContinuation(
                        repository, input, chaptersState, context, preferences, cacheEnabled, scope, sourceState,
                        mangaDao, loadingState, readerState, callback, selectionState, sessionState, historyState,
                        favoriteState, downloadState, tagState, listState, controller, detailState, filterState,
                        messageHost, sortState, searchState, coverState, actionHandler, countState, titleState,
                        authorState, genreState, pagerState, ratingState, dialogHost, bookmarkState, 0,
                    ).run()
                }
            }
            2 -> {
                // Unlike label 0, this step does not clear chaptersState first.
                var found: List<Any?> = emptyList()
                try {
                    // Here the cast is inside the try, so a non-String input is caught and found
                    // stays empty. The cast on the fallback path then throws.
                    found = repository.load(input as String)
                } catch (e: Exception) {
                    // A failed lookup counts as no entries.
                }
                if (found.isEmpty()) {
                    val path = input as String
                    // The state arguments are passed in the same order as in label 0.
                    openManga(
                        context, preferences, cacheEnabled, repository, scope, sourceState, mangaDao, loadingState,
                        readerState, callback, selectionState, sessionState, historyState, favoriteState,
                        downloadState, tagState, listState, controller, detailState, filterState, messageHost,
                        sortState, searchState, chaptersState, coverState, actionHandler, countState, titleState,
                        authorState, genreState, pagerState, ratingState, dialogHost, bookmarkState, path, -1,
                    )
                } else {
                    // A non-empty result goes to searchState, and chaptersState keeps whatever it
                    // held before.
                    searchState.value = found
                }
            }
            3 -> {
                withContext(Dispatchers.IO) {
                    // This is the same delegation as label 1, but it targets step 2.
                    MangaLoadContinuation(
                        repository, input, chaptersState, context, preferences, cacheEnabled, scope, sourceState,
                        mangaDao, loadingState, readerState, callback, selectionState, sessionState, historyState,
                        favoriteState, downloadState, tagState, listState, controller, detailState, filterState,
                        messageHost, sortState, searchState, coverState, actionHandler, countState, titleState,
                        authorState, genreState, pagerState, ratingState, dialogHost, bookmarkState, 2,
                    ).run()
                }
            }
            else -> {
                try {
                    // This needs chaptersState.value to be a List whose first element is a String.
                    // A null value, an empty list, or a non-String element throws, and the catch
                    // below handles it. Example: an empty list makes first() throw
                    // NoSuchElementException.
                    val first = (chaptersState.value as List<*>).first() as String
                    openManga(
                        context, preferences, cacheEnabled, repository, scope, sourceState, mangaDao, loadingState,
                        readerState, callback, selectionState, sessionState, historyState, favoriteState,
                        downloadState, tagState, listState, controller, detailState, filterState, messageHost,
                        sortState, searchState, chaptersState, coverState, actionHandler, countState, titleState,
                        authorState, genreState, pagerState, ratingState, dialogHost, bookmarkState, first, -1,
                    )
                } catch (e: Exception) {
                    @Suppress("UNCHECKED_CAST")
                    (input as MutableState<Any?>).value = "\u52a0\u8f7d\u5931\u8d25: " + e.message
                }
                // The loading flag is reset after success and after a caught failure alike.
                loadingState.value = false
            }
        }
        return Unit
    }
}
