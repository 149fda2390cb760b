/*
 * Robolectric tests that drive the offline library screens against a real ModelManga database.
 * setUp stores one title "One" with two chapters, ids 11 and 12, and gives chapter 11 a total of
 * "2" pages plus two stored copies of one PNG page. openChapters opens the library, checks its
 * count line, clicks the first title and starts the chapter list with the intent that click
 * produced. Both tests start from that chapter list: one reads a stored chapter, the other queues
 * a chapter again and then deletes every chapter.
 */
package com.dorvatix.View.TruyenOffline;

import static com.dorvatix.View.OldAppSite.clickFirst;
import static com.dorvatix.View.OldAppSite.filled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvatix.DataSQL.ModelManga;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;
import com.dorvatix.View.OldAppSite;
import com.dorvatix.View.TruyenOffline.TapOffline.DocTruyenOffline.DocTruyenOfflineActivity;
import com.dorvatix.View.TruyenOffline.TapOffline.TapOfflineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline library: stored titles, their chapters' states, reading and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class TruyenOfflineActivityTest {

    @Before
    public void setUp() throws Exception {
        // modelManga is a static field on MainActivity that the activities read, so each test puts
        // a fresh instance there before any screen is built.
        MainActivity.modelManga = new ModelManga();
        MainActivity.modelManga.MoKetNoi(RuntimeEnvironment.getApplication());
        // The flag starts at 0 so the second test can see it become 1 after clicking a chapter
        // that is not stored.
        MainActivity.KiemTraDownload = 0;
        MainActivity.modelManga.ThemTruyenOffline("One");
        // The ints 11 and 12 are chapter ids that later calls use: UpdateTongAnhOffline and
        // LayDanhSachHinhAnhOffline take 11, and the reader intent carries it as "matap".
        MainActivity.modelManga.ThemDanhSachTapOffline("Chapter 1", 11, "1", "One", "http://127.0.0.1/c1");
        MainActivity.modelManga.ThemDanhSachTapOffline("Chapter 2", 12, "2", "One", "http://127.0.0.1/c2");
        // Chapter 11 gets a page total of "2", and two images are stored for it below, so the
        // reader later shows exactly two items.
        MainActivity.modelManga.UpdateTongAnhOffline(11, "2");
        byte[] page = OldAppSite.png();
        MainActivity.modelManga.ThemTungHinhAnhOffline(page, 11);
        MainActivity.modelManga.ThemTungHinhAnhOffline(page, 11);
    }

    /**
     * Shared first step of both tests: it asserts the library row and returns the chapter list
     * screen opened from that row's click.
     */
    TapOfflineActivity openChapters() {
        TruyenOfflineActivity library = Robolectric.buildActivity(TruyenOfflineActivity.class).setup().get();
        RecyclerView titles = filled(library.findViewById(android.R.id.content), R.id.recycler_offlinetruyen);
        // The count reads 2 because setUp stored two chapters under the single title "One".
        assertEquals("Total Download: 2", ((TextView) titles.getChildAt(0).findViewById(R.id.tvtongtap)).getText().toString());
        Intent intent = clickFirst(titles, R.id.lnclick);
        return Robolectric.buildActivity(TapOfflineActivity.class, intent).setup().get();
    }

    @Test
    public void libraryOpensAStoredChapterForReading() {
        // The list has two rows, and "Chapter 1" is at index 1, so the test asserts the name
        // before clicking instead of relying on insertion order.
        RecyclerView chapters = filled(openChapters().findViewById(android.R.id.content), R.id.recyclerDanhSachTapoff);
        View done = chapters.getChildAt(1);
        assertEquals("Chapter 1", ((TextView) done.findViewById(R.id.txtTenTap)).getText().toString());
        done.performClick();
        // The click does not start the reader directly in Robolectric, so the test takes the
        // queued intent and builds the reader activity from it.
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(11, intent.getIntExtra("matap", 0));
        DocTruyenOfflineActivity reader = Robolectric.buildActivity(DocTruyenOfflineActivity.class, intent).setup().get();
        // The reader's item count is 2, matching the two images stored for chapter 11.
        assertEquals(2, filled(reader.findViewById(android.R.id.content), R.id.recycler_Doctruyen).getAdapter().getItemCount());
    }

    @Test
    public void stoppedChapterIsQueuedAgainAndDeletingAllEmptiesTheTitle() {
        TapOfflineActivity screen = openChapters();
        RecyclerView chapters = filled(screen.findViewById(android.R.id.content), R.id.recyclerDanhSachTapoff);
        // Row 0 is the other of the two chapters, which has no stored images; clicking it puts it
        // in the waiting list with state "3" and sets KiemTraDownload to 1.
        chapters.getChildAt(0).performClick();
        assertEquals("3", MainActivity.modelManga.LayDanhSachTapOfflineDangChoTai().get(0).getTrangthai());
        assertEquals(1, MainActivity.KiemTraDownload);
        // Row 1 is deleted before row 0, so index 0 still names a live row after the first
        // removal.
        chapters.getChildAt(1).findViewById(R.id.imvXoa).performClick();
        chapters.getChildAt(0).findViewById(R.id.imvXoa).performClick();
        // Deleting chapter 11 also removes its two stored images.
        assertEquals(0, MainActivity.modelManga.LayDanhSachHinhAnhOffline(11).size());
        assertTrue(MainActivity.modelManga.LayDanhSachTruyenoffline().isEmpty());
        // Once no chapter is left, the title is gone and the empty-state view tvrong is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvrong).getVisibility());
    }
}
