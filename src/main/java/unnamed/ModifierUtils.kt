package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier

/** ModifierBridges' longClickable under the name SmbBrowseUi calls (with a default mask that is not used). */
object ModifierUtils {
    /** A click and a long click on [modifier]; a null [onLongClick] means none. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun combinedClickable(modifier: Modifier, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
}
