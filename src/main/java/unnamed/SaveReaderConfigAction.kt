/*
 * When the toggle is off, this callback turns readDirection into a scroll mode and saves the
 * updated config.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorvatix.data.ReaderConfig

class SaveReaderConfigAction(
    private val enabled: Boolean,
    private val readDirection: Int,
    private val context: Context,
    private val configState: MutableState<ReaderConfig>,
) : () -> Unit {
    override fun invoke() {
        if (!enabled) {
            // readDirection is used as an index into ScrollMode entries, so it must be within that
            // range.
            configState.value = configState.value.copy(scrollMode = ReaderConfig.ScrollMode.entries[readDirection])
            configState.value.save(context)
        }
    }
}
