/*
 * Checks two cases where CoverFetcherFactory refuses a path, both seen through fetch(). A path
 * without a cover prefix must throw IllegalStateException. A custom: cover whose file is absent
 * must throw FileNotFoundException. The @Config runs on a plain Application, not the app's own
 * application class.
 */
package unnamed

import android.app.Application
import coil3.ImageLoader
import coil3.request.Options
import java.io.FileNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The image loader takes only cover paths, and a missing custom cover fails instead of falling through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverFetcherFactoryTest {
    @Test
    fun rejectsNonCoverPathsAndMissingCustomCovers() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val factory = CoverFetcherFactory(SourceRegistry(context))
        val loader = ImageLoader.Builder(context).build()
        val options = Options(context)
        // The empty catch is how a case passes. An exception of another type propagates and fails
        // the test, and a fetch that returns normally reaches fail().
        try {
            factory.create(CoverData("/sdcard/book.cbz"), options, loader).fetch()
            fail("a path without a cover prefix must be refused")
        } catch (expected: IllegalStateException) {
        }
        try {
            factory.create(CoverData("custom:none.jpg"), options, loader).fetch()
            fail("a missing custom cover must not load")
        } catch (expected: FileNotFoundException) {
        }
    }
}
