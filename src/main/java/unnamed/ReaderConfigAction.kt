/*
 * Applies one settings change per invoke, chosen by mode: modes 0 and 1 swap the group at index
 * with its neighbour above or below in the GroupSortConfig held in configState and save it through
 * GroupSortConfig.save. Every other mode writes index into one ReaderConfig field, stores the copy
 * back in configState and saves it. configState must hold the type that the mode casts to, or the
 * cast throws.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorvatix.data.ReaderConfig

/** Moves a group up or down, or sets one int option of the reader config and saves it; [mode] selects which. */
class ReaderConfigAction(
    private val index: Int,
    private val configState: MutableState<Any>,
    private val context: Context,
    private val mode: Byte,
) : ActionCallback<Unit> {
    constructor(index: Int, context: Context, configState: MutableState<Any>, mode: Byte) :
        this(index, configState, context, mode)

    override fun invoke() {
        when (mode) {
            0.toByte() -> {
                // Index 0 has no group above it, so the move-up is skipped.
                if (index > 0) {
                    val cur = configState.value as GroupSortConfig
                    val groups = cur.groups.toMutableList()
                    // Swap idiom: also reads groups[index] before it is overwritten with the upper
                    // neighbour, then stores the read value at index - 1; for index 2, entries 1
                    // and 2 trade places.
                    groups[index - 1] = groups[index].also { groups[index] = groups[index - 1] }
                    GroupSortConfig.save(context, configState, GroupSortConfig.copy(cur, false, false, ArrayList(groups), 3))
                }
            }

            1.toByte() -> {
                val cur = configState.value as GroupSortConfig
                // The last group cannot move down; for an empty list size - 1 is -1, so nothing
                // runs.
                if (index < cur.groups.size - 1) {
                    val groups = cur.groups.toMutableList()
                    groups[index + 1] = groups[index].also { groups[index] = groups[index + 1] }
                    GroupSortConfig.save(context, configState, GroupSortConfig.copy(cur, false, false, ArrayList(groups), 3))
                }
            }

            2.toByte() -> {
                // The state is assigned before saving, so save writes the updated copy.
                configState.value = (configState.value as ReaderConfig).copy(einkDitherLevels = index)
                (configState.value as ReaderConfig).save(context)
            }

            3.toByte() -> {
                configState.value = (configState.value as ReaderConfig).copy(einkDecodeSize = index)
                (configState.value as ReaderConfig).save(context)
            }

            4.toByte() -> {
                configState.value = (configState.value as ReaderConfig).copy(flipFlashColor = index)
                (configState.value as ReaderConfig).save(context)
            }

            else -> {
                configState.value = (configState.value as ReaderConfig).copy(einkDitherAlgorithm = index)
                (configState.value as ReaderConfig).save(context)
            }
        }
    }
}
