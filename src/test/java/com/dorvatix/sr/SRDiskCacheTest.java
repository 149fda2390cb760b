/*
 * Checks SRDiskCache's batch records in a folder under filesDir, with both size suppliers
 * returning 1L << 30. Pages 0, 1 and 3 are stored, so the done prefix stops at the gap and is 2. A
 * chapter counts as complete only after putBatchMetadata; the model stamp alone does not make it
 * one. Removing by book id 7 drops both its pages and its completed record.
 */
package com.dorvatix.sr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The batch cache rules the queue rests on: resume point, model stamp, finished-chapter stamp. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SRDiskCacheTest {

    @Test
    public void batchCacheResumesFromTheFirstGapAndStampsFinishedChapters() {
        SRDiskCache cache = new SRDiskCache(new File(RuntimeEnvironment.getApplication().getFilesDir(), "srtest"), () -> 1L << 30, () -> 1L << 30);
        Bitmap page = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The title holds '/' and ':', so the cache must store keys containing those characters.
        for (int i : new int[] {0, 1, 3}) cache.putBatchPage("A/B: title", "k1", i, page);
        assertEquals(2, cache.countBatchDonePrefix("A/B: title", "k1", 5));
        assertFalse(cache.hasBatchChapter("A/B: title", "k1"));

        cache.putBatchChapterModelStamp("A/B: title", "k1", "lanczos_2x");
        assertEquals("lanczos_2x", cache.getBatchChapterModelStamp("A/B: title", "k1"));
        cache.putBatchMetadata("A/B: title", "k1", 5, 7L, "/books/a.cbz", "lanczos_2x");
        assertTrue(cache.hasBatchChapter("A/B: title", "k1"));
        assertEquals("lanczos_2x", cache.getBatchChapterModelKey("A/B: title", "k1"));
        assertEquals(7L, cache.getCompletedBatchChapters().get(0).getBookId());

        cache.removeBatchBook(7L);
        assertFalse(cache.hasBatchPage("A/B: title", "k1", 0));
        assertTrue(cache.getCompletedBatchChapters().isEmpty());
    }
}
