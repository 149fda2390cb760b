/*
 * Switches the reader to the neighbouring book. Variants below 2 move forward (direction 1) and
 * the others move back (direction -1). It first asks findAdjacentBook for a neighbour in the
 * DAO-backed book list, then falls back to findAdjacentBookInfo over browseEntries. On a hit it
 * writes the title and path to shared state, then hands the held states and services to openBook.
 * If neither lookup finds a book, a short toast is shown whose text depends on the direction.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.dorvatix.App
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope

/**
 * Shortens the many Compose state parameters to one untyped MutableState<Any?> alias that is
 * visible only in this file.
 */
private typealias MutableState = androidx.compose.runtime.MutableState<Any?>

/**
 * Carries everything openBook needs so the switch can run later as one suspend call. Both branches
 * pass the fields in the same order. variant and titleState are used only here and are not
 * forwarded.
 */
class BookSwitchCoroutine(
    val variant: Byte,
    val mode: OrientationLock,
    val context: Context,
    val dao: MangaDao,
    val bookListState: MutableState,
    val titleState: MutableState,
    val pathState: MutableState,
    val scope: CoroutineScope,
    val pendingRemoteTotalPages: MutableState,
    val pendingRemoteCurrentPage: MutableState,
    val browseEntries: MutableState,
    val isLoadingRemote: MutableState,
    val loadError: MutableState,
    val pdfScope: MutableState,
    val bookRepository: ReaderSession,
    val preferences: SharedPreferences,
    val autoLoadEnabled: Boolean,
    val pageStateB: MutableState,
    val pageStateC: MutableState,
    val continuation: ComposeInvoker<*, *, *>,
    val pageStateE: MutableState,
    val pageStateF: MutableState,
    val pageStateG: MutableState,
    val pageStateH: MutableState,
    val pageStateI: MutableState,
    val pageStateJ: MutableState,
    val bookLoaderK: BookSource,
    val pageStateL: MutableState,
    val intProperty: IntProperty,
    val pageStateN: MutableState,
    val pageStateO: MutableState,
    val readerComponent: ReaderComponent,
    val pageStateQ: MutableState,
    val pageStateR: MutableState,
    val pageStateS: MutableState,
    val pageStateT: MutableState,
    val toastSource: IntProperty,
    val pageStateV: MutableState,
    val app: App,
    val pageStateX: MutableState,
    val bookLoaderY: BookSource,
    val bookLoaderZ: BookSource,
    val bookCallback: FloatState2,
    val bookLoaderB0: BookSource,
    val pageStateC0: MutableState,
    val pageStateD0: MutableState,
    val activity: Activity,
    val pageStateF0: MutableState,
    val pageStateG0: MutableState,
) {
    // The check variant < 2 compares signed bytes, so 0, 1 and any negative byte go forward. For
    // example, variant 2 gives direction -1.
    suspend fun run(): Unit {
        // Try the adjacent book from the DAO first
        val adjacent = findAdjacentBook(
            dao = dao,
            sortedList = bookListState,
            direction = if (variant < 2) 1 else -1
        )
        // A DAO neighbour takes priority, and browseEntries is consulted only when this lookup
        // returns null.
        if (adjacent != null) {
            titleState.value = adjacent.displayTitle
            // openBook receives pathState rather than a path string, so the new path is stored
            // before the call.
            pathState.value = adjacent.filePath
            openBook(
                mode,
                scope,
                pathState,
                pendingRemoteTotalPages,
                pendingRemoteCurrentPage,
                browseEntries,
                isLoadingRemote,
                loadError,
                pdfScope,
                bookRepository,
                context,
                preferences,
                autoLoadEnabled,
                bookListState,
                dao,
                pageStateB,
                pageStateC,
                continuation,
                pageStateE,
                pageStateF,
                pageStateG,
                pageStateH,
                pageStateI,
                pageStateJ,
                bookLoaderK,
                pageStateL,
                intProperty,
                pageStateN,
                pageStateO,
                readerComponent,
                pageStateQ,
                pageStateR,
                pageStateS,
                pageStateT,
                toastSource,
                pageStateV,
                app,
                pageStateX,
                bookLoaderY,
                bookLoaderZ,
                bookCallback,
                bookLoaderB0,
                pageStateC0,
                pageStateD0,
                activity,
                pageStateF0,
                pageStateG0,
            )
            // Returning here stops the browse-entry fallback from also running after a local
            // switch.
            return
        }

        // Fall back to the adjacent entry in browseEntries
        val adjRemote = findAdjacentBookInfo(
            browseEntries = browseEntries,
            direction = if (variant < 2) 1 else -1
        )
        if (adjRemote != null) {
            // The pair's first value becomes the title and its second value becomes the path.
            titleState.value = adjRemote.first
            pathState.value = adjRemote.second
            // Only this remote branch sets mode.autoLoad to true before opening. The DAO branch
            // leaves it unchanged.
            mode.autoLoad = true
            // Receives the same arguments as the DAO branch, differing only in the pathState value
            // and mode.autoLoad set just above.
            openBook(
                mode,
                scope,
                pathState,
                pendingRemoteTotalPages,
                pendingRemoteCurrentPage,
                browseEntries,
                isLoadingRemote,
                loadError,
                pdfScope,
                bookRepository,
                context,
                preferences,
                autoLoadEnabled,
                bookListState,
                dao,
                pageStateB,
                pageStateC,
                continuation,
                pageStateE,
                pageStateF,
                pageStateG,
                pageStateH,
                pageStateI,
                pageStateJ,
                bookLoaderK,
                pageStateL,
                intProperty,
                pageStateN,
                pageStateO,
                readerComponent,
                pageStateQ,
                pageStateR,
                pageStateS,
                pageStateT,
                toastSource,
                pageStateV,
                app,
                pageStateX,
                bookLoaderY,
                bookLoaderZ,
                bookCallback,
                bookLoaderB0,
                pageStateC0,
                pageStateD0,
                activity,
                pageStateF0,
                pageStateG0,
            )
            // Returning here keeps the no-book toast from showing after a remote switch.
            return
        }

        // No adjacent book found
        val msg = if (variant < 2) "没有下一本了" else "没有上一本了"
        // Reached only when both lookups returned null. The message differs for forward and
        // backward moves.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
