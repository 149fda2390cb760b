package unnamed

import com.dorvatix.data.ReaderConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reader settings rows hand a changed copy of the config on; only the row's field changes. */
@RunWith(RobolectricTestRunner::class)
class ConfigToggleHandlerTest {
    @Test
    fun switchAndSliderRowsChangeOnlyTheirField() {
        val config = ReaderConfig()
        var changed: ReaderConfig? = null
        ConfigToggleHandler(14, { changed = it }, config).invoke(true)
        assertEquals(config.copy(isGrayscale = true), changed)
        // slider positions come as floats and are rounded for whole-number fields
        ConfigToggleHandler(25, { changed = it }, config).invoke(229.6f)
        assertEquals(config.copy(trimThreshold = 230), changed)
        ConfigChangeHandler(12, { changed = it }, config).invoke(59.5f)
        assertEquals(config.copy(ambienceVolume = 60), changed)
    }
}
