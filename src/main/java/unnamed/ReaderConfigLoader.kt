/*
 * Loads a book's ReaderConfig into Compose state. Unless loadingFlag is set, it also reads the
 * book's reading mode from preferences and makes the config's scroll mode match that mode. Any
 * change is saved back under the book's id, so a later call sees a config that already agrees.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableState
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope
import com.dorvatix.native_.readerStateOf

internal class ReaderConfigLoader(
    private val context: Context,
    private val bookId: LongState,
    private val configState: MutableState<ReaderConfig>,
    private val loadingFlag: MutableState<Boolean>,
    private val preferences: SharedPreferences,
    private val directionState: MutableState<ReaderState>,
) {
    fun load() {
        configState.value = ReaderConfig.load(context, bookId.longValue)
        if (!loadingFlag.value) {
            directionState.value = loadReaderState(preferences, configState, bookId.longValue)
            // Ordinal 1 maps to HORIZONTAL_RIGHT, 3 or 4 to VERTICAL, and any other ordinal, such
            // as 0 or 2, to HORIZONTAL_LEFT.
            val expected = when (directionState.value.ordinal) {
                1 -> ReaderConfig.ScrollMode.HORIZONTAL_RIGHT
                3, 4 -> ReaderConfig.ScrollMode.VERTICAL
                else -> ReaderConfig.ScrollMode.HORIZONTAL_LEFT
            }
            // The state is updated and the scrollMode key written only when the modes differ, so a
            // matching config causes no preference write.
            if (configState.value.scrollMode != expected) {
                configState.value = configState.value.copy(scrollMode = expected)
                ReaderScope.write(preferences, bookId.longValue, "scrollMode", expected.name)
            }
        }
    }
}

/** The book's reading mode: its stored "readMode" ordinal, or the config's scroll mode when automatic. */
private fun loadReaderState(preferences: SharedPreferences, configState: MutableState<ReaderConfig>, bookId: Long): ReaderState =
    readerStateOf(ReaderScope.readModeOrdinal(preferences, bookId), configState.value)
