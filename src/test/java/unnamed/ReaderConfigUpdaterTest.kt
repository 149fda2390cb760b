package unnamed

import androidx.compose.runtime.mutableStateOf
import com.dorvatix.data.ReaderConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The e-ink hide-delay chips of the settings screen: a chip's delay is shown and kept. */
@RunWith(RobolectricTestRunner::class)
class ReaderConfigUpdaterTest {

    @Test
    fun choosingAHideDelaySavesItInTheReaderConfig() {
        val context = RuntimeEnvironment.getApplication()
        val state = mutableStateOf(ReaderConfig.load(context))
        ReaderConfigUpdater(10000L, state, context).invoke()
        assertEquals(10000L, state.value.einkUiHideDelay)
        assertEquals(10000L, ReaderConfig.load(context).einkUiHideDelay)
    }
}
