/*
 * Dispatches an Android reader callback chosen by a byte tag. One branch turns an OK
 * ActivityResult carrying a Uri into a coroutine that imports it. The other applies a
 * PanelGuidePreset to the in-memory ReaderConfig state and saves each field through ReaderScope.
 * The seven constructor slots are untyped and are cast on every call to the types the chosen
 * branch expects, so the caller must fill them in that branch's order.
 */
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
        // variant is widened to Int before matching, so tags compare by numeric value; only 1 and
        // 3 have branches here.
        when (variant.toInt()) {
            1 -> {
                // Each cast throws ClassCastException when a slot holds another type, and a
                // non-null target also rejects null, so a task built with another variant's slot
                // layout fails before any side effect.
                val scope = first as CoroutineScope
                val context = second as Context
                val state = third as MutableState<*>
                val loading = fourth as MutableState<*>
                val recentFolderRepo = fifth as MutableIntState
                val onBookOpened = sixth as BookSyncProcessor
                val error = seventh as MutableState<*>
                // arg is cast too, so invoking this branch with null or a non-ActivityResult
                // throws here.
                val result = arg as ActivityResult
                // Any result code other than RESULT_OK, such as a cancel, falls through and the
                // task does nothing; a null data Intent or a null Uri has the same outcome.
                if (result.resultCode == Activity.RESULT_OK) {
                    val dataIntent: Intent? = result.data
                    if (dataIntent != null) {
                        val uri: Uri? = dataIntent.data
                        if (uri != null) {
                            // launch returns at once, so invoke finishes before the import runs,
                            // and cancelling scope cancels the import along with it.
                            scope.launch(block = ImportPickedUriTask(context, uri, state, loading, recentFolderRepo, onBookOpened, error))
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val dlg = first as Context
                // Erasure means the ReaderConfig type argument is never checked at runtime, which
                // the class-level suppression covers; config is the only state this branch both
                // reads and replaces.
                val config = second as MutableState<ReaderConfig>
                val dialogStateUpdate = third as KeyProvider
                val dialogState = fourth as State<*>
                val setDlgAlpha = fifth as State<*>
                val setDlgSplit = sixth as MutableState<Any?>
                val vm = seventh as MutableIntState
                // Every applied field comes from pendingValues, and so does selection, which goes
                // to setDlgSplit rather than into the config or storage.
                val pendingValues = arg as PanelGuidePreset

                val oldSensitivity = config.value.panelGuideSensitivity
                val oldPrecision = config.value.panelGuidePrecision
                val oldRtl = config.value.panelGuideRtl
                val oldEngineMode = config.value.panelGuideEngineMode
                // A single assignment of a copy lets observers of config see all 21 panel-guide
                // fields change together, never a half-applied preset; fields not listed keep
                // their current values.
                config.value = config.value.copy(
                    panelGuideSensitivity = pendingValues.sensitivity,
                    panelGuideEngineMode = pendingValues.engineMode,
                    panelGuideBorderWidth = pendingValues.borderWidth,
                    panelGuideDim = pendingValues.dim,
                    panelGuideRtl = pendingValues.rtl,
                    panelGuideDimMode = pendingValues.dimMode,
                    panelGuideSplitMode = pendingValues.splitMode,
                    panelGuideTransition = pendingValues.transition,
                    panelGuideDisplay = pendingValues.display,
                    panelGuideCrop = pendingValues.crop,
                    panelGuideSlideMs = pendingValues.slideMs,
                    panelGuidePrecision = pendingValues.precision,
                    panelGuidePreview = pendingValues.preview,
                    panelGuideProgress = pendingValues.progress,
                    panelGuideSwipeInvert = pendingValues.swipeInvert,
                    panelGuideTapInvert = pendingValues.tapInvert,
                    panelGuideFoldJoin = pendingValues.foldJoin,
                    panelGuideAutoRotate = pendingValues.autoRotate,
                    panelGuideAutoRotateDir = pendingValues.autoRotateDir,
                    panelGuideCrossPage = pendingValues.crossPage,
                    panelGuideBubbleMerge = pendingValues.bubbleMerge,
                )

                // Each value is also written under dialogStateUpdate.key(), so the settings are kept
                // per id as well as in memory. Sensitivity, precision, rtl and engine mode are
                // written here but are compared against the saved old values, not read back.
                val scope = ReaderScope
                // The writes run after the in-memory update, so if one throws, config already
                // holds the whole preset while storage holds only the earlier writes; key() is
                // called afresh for each write.
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideSensitivity", pendingValues.sensitivity)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideDim", pendingValues.dim)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideRtl", pendingValues.rtl)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideDimMode", pendingValues.dimMode)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideSplitMode", pendingValues.splitMode)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideTransition", pendingValues.transition)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideDisplay", pendingValues.display)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideCrop", pendingValues.crop)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideSlideMs", pendingValues.slideMs)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuidePrecision", pendingValues.precision)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuidePreview", pendingValues.preview)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideProgress", pendingValues.progress)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideSwipeInvert", pendingValues.swipeInvert)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideTapInvert", pendingValues.tapInvert)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideFoldJoin", pendingValues.foldJoin)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideAutoRotate", pendingValues.autoRotate)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideAutoRotateDir", pendingValues.autoRotateDir)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideCrossPage", pendingValues.crossPage)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideBubbleMerge", pendingValues.bubbleMerge)
                // Engine mode and border width are written last, although they come second and
                // third in the copy; the write order only matters when a write fails partway.
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideEngineMode", pendingValues.engineMode)
                scope.write(dlg, dialogStateUpdate.key(), "panelGuideBorderWidth", pendingValues.borderWidth)

                setDlgSplit.value = pendingValues.selection
                // The counter is bumped only after the config update and every write, so anything
                // watching it sees the new values already in place; each apply adds one, e.g. 4
                // becomes 5.
                vm.intValue += 1
                return Unit
            }
            else -> throw IllegalStateException("ReaderTask variant $variant is not built (see ReaderTaskUncreatedKinds.txt)")
        }
    }
}
