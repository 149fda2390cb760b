package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Modifier helpers for the app's Java layout calls: materializing a modifier chain for the node
 * being emitted, and the click modifiers (whose compiled names can't be called from Java). In the
 * forms with a [mask], bit 0 leaves enabled at true and bit 1 the click label at null.
 */
object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = onClick,
        )
}

/** The same helpers under the other name the compiled calls use. */
object ModifierUtils {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic fun applyModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        ModifierMaterializer.clickable(modifier, enabled, onClickLabel, onClick, mask)

    /** A click and a long click on [modifier]; a null [onLongClick] means none. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun combinedClickable(modifier: Modifier, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
}
