/*
 * Stores one PageLayout in the shared CacheRegistry under two book keys for page 3, then evicts
 * one of the keys.
 */
package unnamed

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Page layouts are cached per book key and page; evicting a book drops only its layouts. */
@RunWith(RobolectricTestRunner::class)
class CacheRegistryTest {
    @Test
    fun layoutsAreKeptPerBookUntilThatBookIsEvicted() {
        val layout = PageLayout(listOf(PageRegion(0f, 0f, 1f, 1f, 0, 0f, null)), 0f, true)
        CacheRegistry.putCachedItem("a", 3, layout)
        CacheRegistry.putCachedItem("b", 3, layout)
        // getCachedItem takes the page first and the book key second, the reverse of
        // putCachedItem.
        assertSame(layout, CacheRegistry.getCachedItem(3, "a"))
        // Same book but another page: nothing is stored, so null.
        assertNull(CacheRegistry.getCachedItem(4, "a"))
        CacheRegistry.evictCache("a")
        assertNull(CacheRegistry.getCachedItem(3, "a"))
        // Evicting a leaves b's entry in place as the same instance.
        assertSame(layout, CacheRegistry.getCachedItem(3, "b"))
    }
}
