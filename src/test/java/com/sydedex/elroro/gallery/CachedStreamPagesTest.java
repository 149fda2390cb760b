/*
 * Exercises the ArchiveStreamPageCache singleton directly: page bytes are written per archive key
 * and page index, an Index records the members, remote size and completeness, and the readiness
 * checks combine the two. The first test turns a complete cache into a PageLoader through
 * cachedStreamLoader, then reads and saves a page from it; the second covers size matching and
 * invalidation. Because the cache is shared, each test uses its own key.
 */
package com.sydedex.elroro.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sydedex.elroro.image.ImageSource;
import com.sydedex.elroro.image.PathSource;
import com.sydedex.elroro.library.ArchiveStreamPageCache;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.ranges.IntRange;
import kotlinx.coroutines.GlobalScope;
import okio.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A streamed archive read once opens again from the page cache alone, and the cache's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachedStreamPagesTest {
    private static final ArchiveStreamPageCache CACHE = ArchiveStreamPageCache.INSTANCE;

    /**
     * Two members, a.jpg at 0 and b.png at 1, each 3 bytes long to match the page bytes the tests
     * write; size and completeness come from the caller.
     */
    private static ArchiveStreamPageCache.Index index(String key, long size, boolean complete) {
        return new ArchiveStreamPageCache.Index(4, key, size, "zip", complete, true, Arrays.asList(
                new ArchiveStreamPageCache.Member(0, "a.jpg", "jpg", 3L),
                new ArchiveStreamPageCache.Member(1, "b.png", "png", 3L)));
    }

    @Test
    public void completeCacheOpensAsABookAndSavesPages() throws Exception {
        String key = "smb:1:/books/a.cbz";
        CACHE.writePageBytes(key, 0, "jpg", "one".getBytes(StandardCharsets.UTF_8));
        // Only page 0 is on disk and no index is saved yet, so the cache is not ready.
        assertNull("a page is missing", CACHE.isCompleteAndReady(key, 100L));
        CACHE.writePageBytes(key, 1, "png", "two".getBytes(StandardCharsets.UTF_8));
        CACHE.saveIndex(index(key, 100L, true));
        ArchiveStreamPageCache.Index ready = CACHE.isCompleteAndReady(key, 100L);
        assertNotNull(ready);

        // The loader serves from the cache alone; its size follows the index's two members.
        PageLoader loader = StreamArchivePageLoaderKt.cachedStreamLoader(GlobalScope.INSTANCE, key, ready, "a.cbz", null, 5, false);
        assertEquals(2, loader.getSize());
        assertEquals(1, loader.getStartPage());
        assertEquals("a.cbz", loader.getTitle());
        // Navigation settles on page 1 with visible range 1..1 before the page is opened.
        loader.navigate(new ReaderNavigation(1, new IntRange(1, 1), NavigationKind.Settled));
        assertNull(loader.pageError(1));
        ImageSource source = loader.openSource(1);
        // The source is a path inside the cache, so its file holds exactly the bytes written for
        // page 1.
        File page = ((PathSource) source).getSource().toFile();
        assertEquals("two", new String(java.nio.file.Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));

        File out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.png");
        // Saving copies the 3-byte page to the chosen file.
        assertTrue(loader.savePage(1, Path.Companion.get(out, false)));
        assertEquals(3L, out.length());
        loader.close();
    }

    @Test
    public void cacheOfAnotherSizeIsDroppedAndPinsCount() {
        String key = "webdav:2:/b.zip";
        CACHE.writePageBytes(key, 0, "jpg", "x".getBytes(StandardCharsets.UTF_8));
        CACHE.saveIndex(index(key, 50L, false));
        // An expected size of 0 accepts the index whatever size it holds; 51 against the stored 50
        // is refused.
        assertNotNull("offline takes any size", CACHE.loadUsableIndex(key, 0L));
        assertNull(CACHE.loadUsableIndex(key, 51L));
        assertNotNull("one page is on disk", CACHE.isPartialReady(key));
        // Invalidating with the matching size 50 keeps the page; with 51 it deletes both the page
        // and the index.
        CACHE.invalidateIfRemoteSizeMismatch(key, 50L);
        assertTrue(CACHE.isPageCached(key, 0, "jpg"));
        CACHE.invalidateIfRemoteSizeMismatch(key, 51L);
        assertFalse(CACHE.isPageCached(key, 0, "jpg"));
        assertNull(CACHE.loadIndex(key));
    }
}
