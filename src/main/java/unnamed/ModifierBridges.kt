package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Modifier.clickable for the app's Java callers (its compiled names carry the Role value class).
 * [mask] marks defaulted arguments by their place in clickable's parameter list: bit 0 enabled,
 * bit 1 the click label.
 */
fun labelledClickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 == 0) enabled else true,
        onClickLabel = if (mask and 2 == 0) label else null,
        onClick = onClick,
    )

/** The clickable with an interaction source and indication; bit 2 of [mask] enabled, bit 3 the label. */
fun indicatedClickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    label: String?,
    onClick: () -> Unit,
    mask: Int,
): Modifier =
    modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (mask and 4 == 0) enabled else true,
        onClickLabel = if (mask and 8 == 0) label else null,
        onClick = onClick,
    )

/** Modifier.background in a colour given as Color's packed value, clipped to [shape]. */
fun shapedBackground(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** Modifier.combinedClickable with a long-click handler, the other arguments at their defaults. */
fun longClickable(modifier: Modifier, onLongClick: (() -> Unit)?, onClick: () -> Unit): Modifier =
    modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
