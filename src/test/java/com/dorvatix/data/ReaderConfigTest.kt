/*
 * Tests how ReaderConfig.load layers its values over the "manga_reader" preferences. Global values
 * are saved with save, per-book values are written with ReaderScope.write, a per-key scope can
 * force the global value, and some fields are locked to the global layer. tearDown clears the
 * preferences and ReaderSessionStore so that values and session state from one test do not reach
 * the next.
 */
package com.dorvatix.data

import android.app.Application
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Reader settings: saved globally, overridden per book through ReaderScope, read back by load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderConfigTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        prefs.edit().clear().commit()
        ReaderSessionStore.clearAll()
    }

    @Test
    fun bookOverridesLayerOverSavedGlobalSettings() {
        ReaderConfig(pageLayout = ReaderConfig.PageLayout.DOUBLE, imageMarginH = 3).save(context)
        val global = ReaderConfig.load(context)
        val changed = global.copy(imageMarginH = 9, readBackground = ReaderConfig.ReadBackground.DARK)
        // changedFields names the fields whose values differ, in this order, and each name is
        // written for book 42 with the value read from changed.
        val diff = ReaderConfig.changedFields(global, changed)
        assertEquals(listOf("imageMarginH", "readBackground"), diff)
        for (key in diff) {
            // FIELD_ACCESSORS pairs a field name with a function that reads that field from a
            // config, so a name can be turned into a value.
            ReaderScope.write(prefs, 42L, key, ReaderConfig.FIELD_ACCESSORS.first { it.first == key }.second(changed))
        }

        val book = ReaderConfig.load(context, 42L)
        // pageLayout was not written for book 42, so it comes from the saved global DOUBLE.
        assertEquals(ReaderConfig.PageLayout.DOUBLE, book.pageLayout)
        assertEquals(9, book.imageMarginH)
        // readBackground is locked to the global layer, so every book and the global value change
        assertEquals(ReaderConfig.ReadBackground.DARK, ReaderConfig.load(context, 7L).readBackground)
        // Writing 9 for book 42 left the global margin at 3, and book 7, which has no override,
        // also reads 3.
        assertEquals(3, ReaderConfig.load(context).imageMarginH)
        assertEquals(3, ReaderConfig.load(context, 7L).imageMarginH)

        // a key the user set to the global scope ignores the book's stale override
        ReaderScope.setScope(prefs, "imageMarginH", ReaderScope.SCOPE_GLOBAL)
        // With the scope of imageMarginH set to global, book 42 reads 3 even though its stored 9
        // is still there.
        assertEquals(3, ReaderConfig.load(context, 42L).imageMarginH)
    }

    @Test
    fun sessionValuesAndStaleTypesAreRead() {
        prefs.edit().putBoolean(ReaderScope.MASTER_KEY, false).putString("trimThreshold", "x")
            .putString("scrollMode", "SIDEWAYS").commit()
        // With MASTER_KEY false, the book write does not end up under "book_5_scrollMode", yet
        // load for book 5 still sees VERTICAL.
        ReaderScope.write(prefs, 5L, "scrollMode", ReaderConfig.ScrollMode.VERTICAL.name)

        assertEquals(ReaderConfig.ScrollMode.VERTICAL, ReaderConfig.load(context, 5L).scrollMode)
        assertFalse(prefs.contains("book_5_scrollMode"))
        // The stored "x" for trimThreshold and "SIDEWAYS" for scrollMode are not usable, so the
        // global load falls back to the defaults for both instead of failing.
        val global = ReaderConfig.load(context)
        assertEquals(ReaderConfig().scrollMode, global.scrollMode)
        assertEquals(ReaderConfig().trimThreshold, global.trimThreshold)
    }
}
