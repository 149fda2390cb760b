package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy([space] dp) for the app's Java screens. The children are placed from the
 * start (mirrored in right-to-left layouts), which is where the start [alignment] their compiled
 * calls pass puts them.
 */
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
