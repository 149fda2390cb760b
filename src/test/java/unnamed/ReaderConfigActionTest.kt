/*
 * Calls ReaderConfigAction twice, each time with a value, the context, a state holding a
 * ReaderConfig and a mode byte. It then checks that both values are in the state's config and in
 * the config that ReaderConfig.load reads back.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorvatix.data.ReaderConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A chip of the e-ink settings (SettingsComposable) sets its option in the shown config and saves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderConfigActionTest {

    @Test
    fun chipSetsOptionAndSavesIt() {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val state = mutableStateOf<Any>(ReaderConfig()) as MutableState<Any>

        // Mode 2: dither levels; mode 4: flash colour.
        ReaderConfigAction(32, app, state, 2.toByte()).invoke()
        // The second call starts from the config the first call left in state, so the dither
        // levels set by mode 2 must survive mode 4's change.
        ReaderConfigAction(2, app, state, 4.toByte()).invoke()

        val shown = state.value as ReaderConfig
        assertEquals(32, shown.einkDitherLevels)
        assertEquals(2, shown.flipFlashColor)
        val saved = ReaderConfig.load(app)
        assertEquals(32, saved.einkDitherLevels)
        assertEquals(2, saved.flipFlashColor)
    }
}
