/*
 * Runs delayedDismissCoroutine with a 1 ms wait on a set-up activity and a default ReaderConfig,
 * then drains the main looper before checking. When the controls were shown, it hides them and
 * sets the window's keep-screen-on flag. When they were already hidden, it leaves the state alone
 * and sets no flag.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import com.dorvatix.data.ReaderConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DelayedDismissCoroutineTest {
    @Test
    fun hidesShownControlsAndReappliesImmersiveMode() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = mutableStateOf(true)

        delayedDismissCoroutine(1L, shown, activity, mutableStateOf<Any?>(ReaderConfig()))
        // Runs any work the call left on the main looper, so the window flags are final before
        // they are read.
        ShadowLooper.idleMainLooper()

        assertFalse(shown.value)
        // The kept-on flag (128) comes from the config's isKeepScreenOn.
        assertNotEquals(0, activity.window.attributes.flags and 128)
    }

    @Test
    fun leavesControlsClosedMeanwhileAlone() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = mutableStateOf(false)

        delayedDismissCoroutine(1L, shown, activity, mutableStateOf<Any?>(ReaderConfig()))
        ShadowLooper.idleMainLooper()

        assertFalse(shown.value)
        assertEquals(0, activity.window.attributes.flags and 128)
    }
}
