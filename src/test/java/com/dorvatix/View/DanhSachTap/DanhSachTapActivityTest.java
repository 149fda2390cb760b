/*
 * Tests a title's screen against OldAppSite's pages: each test launches MainActivity, opens the
 * title that the popular list shows first, and drives its chapter list, favourite button or
 * download icons. Robolectric records a started screen or service without running it, so each test
 * builds the activity or DownloadService from the recorded intent. Results are read back through
 * MainActivity.modelManga.
 */
package com.dorvatix.View.DanhSachTap;

import static com.dorvatix.View.OldAppSite.clickFirst;
import static com.dorvatix.View.OldAppSite.filled;
import static com.dorvatix.View.OldAppSite.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupMenu;

import com.dorvatix.Object.DanhSachTapOffline;
import com.dorvatix.R;
import com.dorvatix.ServiceD.DownloadService;
import com.dorvatix.View.DocTruyenOnline.DocTruyenOnlineActivity;
import com.dorvatix.View.Follow.YeuThichActivity;
import com.dorvatix.View.MainActivity;
import com.dorvatix.View.OldAppSite;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** A title's chapters, reading them online, favourites and downloading a chapter. */
@RunWith(RobolectricTestRunner.class)
public class DanhSachTapActivityTest {
    OldAppSite site;
    MainActivity main;

    /**
     * Each test gets its own server and a launched MainActivity whose tabs are up.
     */
    @Before
    public void setUp() throws Exception {
        site = new OldAppSite();
        main = site.launch();
    }

    @After
    public void tearDown() {
        site.close();
    }

    /** Opens the title the home page's popular list shows first, as a tap on it does. */
    DanhSachTapActivity openTitle() {
        // The popular list's only row links to /title/one, so tapping its lnclick view starts the
        // title screen with that link.
        Intent intent = clickFirst(filled(main.findViewById(android.R.id.content), R.id.recyclerPopu), R.id.lnclick);
        return Robolectric.buildActivity(DanhSachTapActivity.class, intent).setup().get();
    }

    @Test
    public void titleListsItsChapters() {
        DanhSachTapActivity title = openTitle();
        // The title page lists two chapters and gives the status Ongoing.
        RecyclerView chapters = filled(title.recyclerDanhSachTap, R.id.recyclerDanhSachTap);
        assertEquals(2, chapters.getAdapter().getItemCount());
        assertEquals("Ongoing", title.tvtrangthai.getText().toString());
    }

    @Test
    public void chapterReadsOnlineAndIsRemembered() {
        RecyclerView chapters = filled(openTitle().recyclerDanhSachTap, R.id.recyclerDanhSachTap);
        // Row 0 is Chapter 2, listed first on the title page; opening it records it in the reading
        // history under One.
        Intent intent = clickFirst(chapters, R.id.lnclick);
        assertEquals("Chapter 2", MainActivity.modelManga.LayDanhSachLichSuTheoTen("One").get(0).getTentap());
        DocTruyenOnlineActivity reader = Robolectric.buildActivity(DocTruyenOnlineActivity.class, intent).setup().get();
        // Each chapter page holds two pictures, so the reader shows two rows.
        assertEquals(2, filled(reader.findViewById(android.R.id.content), R.id.recycler_Doctruyen).getAdapter().getItemCount());
    }

    @Test
    public void favouriteShowsInTheFavouritesScreen() {
        DanhSachTapActivity title = openTitle();
        filled(title.recyclerDanhSachTap, R.id.recyclerDanhSachTap);
        // The first tap adds the favourite and switches the button to the remove label; the second
        // tap, after the favourites screen is checked, empties the list again.
        title.btnYeuThich.performClick();
        assertEquals(title.getString(R.string.boyeuthich), title.btnYeuThich.getText().toString());
        main.findViewById(R.id.fabone).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.itlove, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        YeuThichActivity love = Robolectric.buildActivity(YeuThichActivity.class, intent).setup().get();
        RecyclerView list = filled(love.findViewById(android.R.id.content), R.id.recyclerYeuThich);
        assertEquals(1, list.getAdapter().getItemCount());
        title.btnYeuThich.performClick();
        assertEquals(0, MainActivity.modelManga.LayDanhSachYeuThich().size());
    }

    @Test
    public void downloadQueuesChapterAndServiceStoresItsPages() {
        RecyclerView chapters = filled(openTitle().recyclerDanhSachTap, R.id.recyclerDanhSachTap);
        // Row 1 is Chapter 1; its download icon asks for confirmation in a dialog.
        chapters.getChildAt(1).findViewById(R.id.imvDownLoad).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final Intent[] started = new Intent[1];
        // getNextStartedService hands out each recorded start once, in order, so the loop skips
        // other services until DownloadService's start appears.
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && next.getComponent().getClassName().equals(DownloadService.class.getName())) started[0] = next;
            return started[0] != null;
        });
        final DanhSachTapOffline queued = MainActivity.modelManga.LayDanhSachTapOfflineDangChoTai().get(0);
        assertEquals("Chapter 1", queued.getTentap());
        Robolectric.buildService(DownloadService.class, started[0]).create().startCommand(0, 1);
        // Status "1" marks a stored chapter; its picture total "2" matches the chapter page's two
        // images.
        waitFor(() -> MainActivity.modelManga.LayDanhSachTapOfflineTheoTen("One").get(0).getTrangthai().equals("1"));
        List<DanhSachTapOffline> done = MainActivity.modelManga.LayDanhSachTapOfflineTheoTen("One");
        assertEquals("2", done.get(0).getTonganh());
        assertEquals(2, MainActivity.modelManga.LayDanhSachHinhAnhOffline(queued.getMatap()).size());
        assertEquals("One", MainActivity.modelManga.LayDanhSachTruyenoffline().get(0).getTentruyen());
    }

    @Test
    public void aChapterPageWithoutPicturesIsMarkedStoppedAndTheQueueEnds() {
        // The title's page holds no chapter pictures.
        MainActivity.modelManga.ThemDanhSachTapOffline("Chapter 3", 33, "3", "One", site.base + "/title/one");
        // KiemTraDownload is set to 1, the value MainActivityTest sees once downloads are queued,
        // and the test waits for the service to put it back to 0.
        MainActivity.KiemTraDownload = 1;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class).setAction("111");
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        waitFor(() -> MainActivity.KiemTraDownload == 0);
        // Status "2" is also what CheckAppKilled gives a chapter stopped by a kill.
        assertEquals("2", MainActivity.modelManga.LayDanhSachTapOfflineTheoTen("One").get(0).getTrangthai());
    }
}
