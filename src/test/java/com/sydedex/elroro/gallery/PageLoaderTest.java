/*
 * A Recording subclass of PageLoader logs every onRequest index and every prefetchPages list, so
 * the tests can see what the base class's navigate, notifyPageFailed and growTo decide. The first
 * test checks that visible pages are requested once, that a prefetch list is built around them,
 * and that a failed page is requested again. The second checks growing and the bound at the last
 * page.
 */
package com.sydedex.elroro.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sydedex.elroro.image.ImageSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlinx.coroutines.GlobalScope;
import okio.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How navigation becomes page requests, prefetches and a demand window, and how a book grows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageLoaderTest {
    static final class Recording extends PageLoader {
        final List<Integer> requests = new ArrayList<>();
        final List<List<Integer>> prefetches = new ArrayList<>();

        Recording(int size) {
            // Each instance starts at page 0 with the given size; the other constructor arguments
            // are the same for both tests.
            super(GlobalScope.INSTANCE, null, 0, size, false, false);
        }

        @Override public String getTitle() { return "t"; }
        @Override public String getImageExtension(int index) { return "jpg"; }
        @Override public void onRequest(int index, boolean force, boolean orgImg) { requests.add(index); }
        @Override public ImageSource openSource(int index) { throw new IllegalStateException(); }
        /**
         * Only the page list is kept; the bounds are ignored.
         */
        @Override public void prefetchPages(List<Integer> pages, IntRange bounds) { prefetches.add(pages); }
        @Override public boolean savePage(int index, Path file) { return false; }
    }

    @Test
    public void navigationRequestsVisiblePagesOnceAndPrefetchesAhead() {
        Recording loader = new Recording(20);
        loader.navigate(new ReaderNavigation(4, new IntRange(4, 5), NavigationKind.Settled));
        assertEquals(List.of(4, 5), loader.requests);
        // How far ahead to prefetch comes from the loader's demand settings, so the expected list
        // is built from it rather than written out.
        int ahead = loader.getDemand().getSourceAhead();
        List<Integer> expected = new ArrayList<>();
        expected.add(3);
        // Page 3 just behind the visible 4..5, then 6 up to 5 plus sourceAhead, clipped at the
        // last page 19; with sourceAhead 4 that gives 3, 6, 7, 8, 9.
        for (int i = 6; i <= Math.min(19, 5 + ahead); i++) expected.add(i);
        assertEquals(List.of(expected), loader.prefetches);
        assertTrue(loader.isAnchorPage(4));
        assertTrue(loader.isDecodedDemand(5));
        // Page 5 is visible and so in the decoded demand; page 9 is only prefetched.
        assertFalse(loader.isDecodedDemand(9));

        loader.navigate(new ReaderNavigation(4, new IntRange(4, 5), NavigationKind.Settled));
        assertEquals("pages still loading are not asked for twice", List.of(4, 5), loader.requests);
        // Marking page 5 failed stores its message and lets the next navigation ask for it again.
        loader.notifyPageFailed(5, "gone");
        assertEquals("gone", loader.pageError(5));
        loader.navigate(new ReaderNavigation(4, new IntRange(4, 5), NavigationKind.Settled));
        assertEquals("a failed page is asked for again", List.of(4, 5, 5), loader.requests);
    }

    @Test
    public void growingRaisesTheSizeAndTellsTheReader() {
        Recording loader = new Recording(3);
        List<Integer> seen = new ArrayList<>();
        loader.setOnSizeGrown(l -> { seen.add(l.getSize()); return kotlin.Unit.INSTANCE; });
        // 2 is below the size 3, so nothing changes and the callback does not fire; 7 raises the
        // size and fires it once.
        loader.growTo(2);
        loader.growTo(7);
        assertEquals(List.of(7), seen);
        assertEquals(7, loader.getSize());
        // Page 10 is past the grown size 7, so the request is clamped to the last page, 6, and
        // nothing else is asked for.
        loader.navigate(new ReaderNavigation(10, new IntRange(10, 10), NavigationKind.Settled));
        assertEquals("pages past the end are never asked for", List.of(6), loader.requests);
    }
}
