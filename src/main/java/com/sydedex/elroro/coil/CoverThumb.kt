package com.sydedex.elroro.coil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizing/decode policy for cover thumbnails.
 *
 *  - [decodePx] = `displayPx * 2`, clamped to `[128, 768]`.
 *  - [listDecodePx] → decode size for a list cover of the given display size.
 *  - [libraryListDecodePx] → decode size for the largest library list display.
 *  - [gridDecodePx] → decode size mirroring the grid's child width.
 */
object CoverThumb {

    /** Default display size of a list cover. */
    val ListDisplay: Dp = 56.dp

    /** Decode target = `displayPx * 2`, clamped to `[128, 768]`. */
    fun decodePx(displayPx: Int): Int = (displayPx * 2).coerceIn(128, 768)

    /** Decode size for a list cover shown at [display]. */
    @Composable
    fun listDecodePx(
        display: Dp = ListDisplay,
    ): Int {
        val density = LocalDensity.current
        // Density is a key because the same Dp maps to different pixels per screen. For example,
        // 56dp at density 2.75 is 154px, which decodes at 308.
        return remember(display, density.density) { decodePx(with(density) { display.roundToPx() }) }
    }

    /** Library list thumbnail: decoded for the largest reachable list display, not the current one. */
    @Composable
    fun libraryListDecodePx(
        maxDisplay: Dp,
    ): Int {
        val density = LocalDensity.current
        // Keying on maxDisplay rather than the current size keeps one cached bitmap valid across
        // every list size up to the maximum.
        return remember(maxDisplay, density.density) { decodePx(with(density) { maxDisplay.roundToPx() }) }
    }

    /** Decode size mirroring the grid's child width: `(parentMax − 2·contentPadding − spacing·(columns−1)) / columns`,
     *  with a floor of 80dp. */
    @Composable
    fun gridDecodePx(
        parentMaxWidth: Int,
        columns: Int,
        contentPadding: Dp,
        spacing: Dp,
    ): Int {
        val density = LocalDensity.current
        return remember(parentMaxWidth, columns, contentPadding, spacing, density.density) {
            // Zero or negative columns are treated as one, so the division below never divides by
            // zero.
            val cols = columns.coerceAtLeast(1)
            // parentMaxWidth is used directly as dp. For example, 400 with 8dp padding, 4dp
            // spacing and 3 columns gives (400 − 16 − 8) / 3 ≈ 125.3dp.
            val childDp = (parentMaxWidth.dp - contentPadding * 2 - spacing * (cols - 1)) / cols
            // Stops a narrow or negative child width from shrinking the decode below 80dp.
            val minDecodeDp = 80.dp // lower bound for the decode size
            decodePx(with(density) { childDp.coerceAtLeast(minDecodeDp).roundToPx() })
        }
    }
}
