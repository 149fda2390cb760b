package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import kotlinx.coroutines.launch

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope
import java.util.ArrayList

/**
 * Several one-argument lambdas merged into one class.
 * [caseId] picks the body; ctx0..ctx5 are the captured values in capture order.
 */
class ReaderDispatcher(
    val ctx0: Any?,
    val ctx1: Any?,
    val ctx2: Any?,
    val ctx3: Any?,
    val ctx4: Any?,
    val ctx5: Any?,
    val caseId: Byte
) : Callback<Any?, Unit> {

    /**
     * Runs one of several bodies chosen by caseId. Every cast below assumes the constructor stored
     * the matching values for that case. A mismatch fails with a ClassCastException when the body
     * runs.
     */
    override fun invoke(arg: Any?) {
        when (caseId.toInt()) {
            0 -> {
                // Places every child inside the box, using the measurable that belongs to it
                val placementScope = arg as Canvas2
                val placeables = ctx0 as Array<Placeable>
                val measurables = ctx1 as List<Measurable>
                val measureScope = ctx2 as MeasureScope
                val boxWidth = ctx3 as CounterRef
                val boxHeight = ctx4 as CounterRef
                val policy = ctx5 as BoxMeasurePolicy

                var i = 0
                for (child in placeables) {
                    val placeable = child
                    // Child i is paired with measurables[i], so placeables and measurables must be
                    // the same length and in the same order. Width and height are read from the
                    // refs at placement time, not when the lambda was built.
                    ItemView.applyOffset(placementScope, placeable, measurables[i], measureScope.layoutDirection, boxWidth.value, boxHeight.value, policy.alignment)
                    i++
                }
            }
            1 -> {
                val bookPath = arg as String
                val scope = ctx0 as CoroutineScope
                val dao = ctx1 as MangaDao
                val book = ctx2 as Book
                val session = ctx3 as ReaderSession
                val context = ctx4 as Context
                val state = ctx5 as MutableState<Any?>
                // The book is opened on the IO dispatcher, so this call returns before the open
                // finishes. The result reaches the UI only through the captured state.
                BuildersKt2.launch(scope, IoDispatcher2.INSTANCE, null, OpenBookBlock(dao, book, bookPath, session, context, state, null), 2)
            }
            2 -> {
                val queue = arg as ActionQueue
                val listState = ctx0 as MutableState<List<Any?>>
                val folderSource = ctx1 as FolderSource2
                val firstState = ctx2 as MutableState<Any?>
                val secondState = ctx3 as MutableState<Any?>
                val scope = ctx4 as CoroutineScope
                val thirdState = ctx5 as MutableState<Any?>
                // The list is read once here. Both the item count and the index accessor use this
                // snapshot, even if listState changes later.
                val value = listState.value as List<Any?>
                val count = value.size
                val contentType = IndexedListAccessor(13, value)
                val itemContent = ItemBuilder(value, folderSource, listState, firstState, secondState, scope, thirdState, 3)
                queue.enqueueWith(count, null, contentType, composableLambdaInstance(802480018, true, itemContent))
            }
            3 -> {
                // Applies the chosen screen orientation and remembers it per scope and globally
                val orientation = arg as Int
                val context = ctx0 as Context
                val activity = ctx1 as Activity?
                val preferences = ctx2 as SharedPreferences
                val readerScope = ctx3 as Color2
                val config = ctx4 as MutableState<ReaderConfig>
                val revision = ctx5 as IntProperty
                // A null activity skips only the orientation request. The preference, config and
                // global writes below still happen.
                activity?.requestedOrientation = orientation
                // The key is stored per scope, e.g. "orientation_" plus the scope's key. The
                // global write below keeps a default for scopes that have no entry yet.
                preferences.edit().putInt("orientation_" + readerScope.key(), orientation).apply()
                config.value = config.value.copy(orientation = orientation)
                ReaderScope.writeGlobal(context, "orientation", orientation)
                // Bumping the revision by one tells observers that the config changed.
                MiscHelpersKt.addAndSet(revision as IntPropertyImpl, 1, revision)
            }
            else -> {
                val queue = arg as ActionQueue
                val entries = ctx0 as ArrayList<Any?>
                val fallbackEntries = ctx1 as List<Any?>
                val headerAction = ctx2 as Action
                val entryContent = ctx3 as Callback<Any?, Unit>
                val footerAction = ctx4 as Action
                val fallbackContent = ctx5 as Callback<Any?, Unit>
                val header = ActionLambda2(headerAction, entries, 12)
                // The header is always enqueued, whether or not there are entries.
                ActionQueue.enqueueDefault(queue, null, composableLambdaInstance(-2022923143, true, header), 3)
                // The fallback list is shown only when entries is empty. The footer is added only
                // in the non-empty branch, so the fallback view has no footer.
                if (entries.isEmpty()) {
                    val count = fallbackEntries.size
                    val itemProvider = BookItemProvider(3, fallbackContent, fallbackEntries)
                    ActionQueue.enqueueAt(queue, count, composableLambdaInstance(934756076, true, itemProvider))
                } else {
                    val count = entries.size
                    val itemProvider = BookItemProvider(2, entryContent, entries)
                    ActionQueue.enqueueAt(queue, count, composableLambdaInstance(1668701589, true, itemProvider))
                    val footer = SettingsContentLambda(footerAction, 5)
                    ActionQueue.enqueueDefault(queue, null, composableLambdaInstance(-952993346, true, footer), 3)
                }
            }
        }
    }
}
