/*
 * Tests MainActivity's launch checks and its four tabs against OldAppSite, a local HTTP server
 * whose system properties supply the screen's link and package values and which answers the
 * connectivity probe as HTTP proxy. Most tests start through site.launch, which waits until the
 * tabs' adapter is set; tests of other outcomes build the activity themselves and wait on what
 * that outcome changes. Lists are awaited and laid out with filled, and taps that start screens
 * are read back from Robolectric's recorded intents, then built as activities where a test follows
 * them.
 */
package com.dorvatix.View;

import static com.dorvatix.View.OldAppSite.clickFirst;
import static com.dorvatix.View.OldAppSite.filled;
import static com.dorvatix.View.OldAppSite.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvatix.DataSQL.ModelManga;
import com.dorvatix.R;
import com.dorvatix.ServiceD.CheckAppKilled;
import com.dorvatix.View.ChiTietTheLoai.ChiTietTheLoaiActivity;
import com.dorvatix.View.DanhSachTap.DanhSachTapActivity;
import com.dorvatix.View.TruyenOffline.TruyenOfflineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launch screen and its four tabs, against a small site of this machine. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    OldAppSite site;

    /**
     * A new site per test also resets MainActivity.KiemTraDownload to 0, so an earlier test's
     * value does not carry over.
     */
    @Before
    public void setUp() throws Exception {
        site = new OldAppSite();
    }

    @After
    public void tearDown() {
        site.close();
    }

    @Test
    public void launchReadsConfigChecksLinkAndShowsTabs() {
        MainActivity activity = site.launch();
        // LINK comes from the firebase.lt property, which the site sets to its base URL, and
        // CAPNHAT_LINKPKN comes from firebase.lpkn.
        assertEquals(site.base, MainActivity.sharePreferences.getLINK());
        assertEquals("com.dorvatix", MainActivity.sharePreferences.getCAPNHAT_LINKPKN());
        assertEquals(4, activity.viewpager.getAdapter().getCount());
        assertEquals(View.GONE, activity.progress_bar.getVisibility());
        // The launch's first recorded service start is CheckAppKilled.
        assertEquals(CheckAppKilled.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        activity.btnTimKiem.performClick();
        assertEquals(TimKiemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortLinkMeansMaintenanceAndBlocksNavigation() {
        // This overrides the site's firebase.lt with "0", which the screen stores as LINK while it
        // blocks the search button and toasts the baotri string. site.launch is not used because
        // it waits on the tabs; instead the test waits until the progress bar is gone.
        System.setProperty("firebase.lt", "0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.progress_bar.getVisibility() == View.GONE);
        activity.btnTimKiem.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.baotri), ShadowToast.getTextOfLatestToast());
        assertEquals("0", MainActivity.sharePreferences.getLINK());
    }

    @Test
    public void offlineWithDownloadsOpensOfflineLibrary() {
        // A 503 from the probe's host makes the launch go offline, and with an offline title
        // already stored the activity finishes and opens the offline library.
        site.probeStatus = 503;
        // A separate ModelManga opened on the application writes that title before MainActivity
        // exists.
        ModelManga model = new ModelManga();
        model.MoKetNoi(RuntimeEnvironment.getApplication());
        model.ThemTruyenOffline("One");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertEquals(TruyenOfflineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadsStoppedByAKillAreOfferedAgainAtTheNextLaunch() {
        site.launch();
        // A chapter inserted with status "3" sits in the queue; onTaskRemoved moves it to status
        // "2", the stopped list.
        MainActivity.modelManga.ThemDanhSachTapOffline("Chapter 1", 7, "3", "One", site.base + "/title/one/chapter-1");
        Robolectric.buildService(CheckAppKilled.class).create().get().onTaskRemoved(null);
        assertEquals("2", MainActivity.modelManga.LayDanhSachTapOfflineBiNgung().get(0).getTrangthai());
        // The second launch offers stopped chapters in a dialog; its download button puts them
        // back to "3" and sets KiemTraDownload to 1.
        site.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btndownload).performClick();
        assertEquals("3", MainActivity.modelManga.LayDanhSachTapOfflineDangChoTai().get(0).getTrangthai());
        assertEquals(1, MainActivity.KiemTraDownload);
    }

    @Test
    public void homeShowsSliderPopularAndLatest() {
        MainActivity activity = site.launch();
        final ViewPager slider = activity.findViewById(R.id.ViewpagerTop);
        // The home page holds one slide, so the slider has one page.
        waitFor(() -> slider.getAdapter() != null);
        assertEquals(1, slider.getAdapter().getCount());
        filled(activity.findViewById(android.R.id.content), R.id.recyclerPopu);
        RecyclerView latest = filled(activity.findViewById(android.R.id.content), R.id.recyclerupdate);
        // The first latest row links to /title/one, and the title screen receives that link under
        // linktruyen in the bundle extra named bundel.
        Intent intent = clickFirst(latest, R.id.lnclick);
        assertEquals(DanhSachTapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(site.base + "/title/one", intent.getBundleExtra("bundel").getString("linktruyen"));
    }

    @Test
    public void genresOpenTheGenresTitles() {
        MainActivity activity = site.launch();
        // Tab 1 lists genres from the home page's sub-menu, whose one link is the relative
        // /genre/action/; the intent carries it joined to the site's base.
        activity.viewpager.setCurrentItem(1);
        RecyclerView genres = filled(activity.viewpager, R.id.recycler_theloai);
        genres.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(site.base + "/genre/action/", intent.getStringExtra("linktheloai"));
        ChiTietTheLoaiActivity genre = Robolectric.buildActivity(ChiTietTheLoaiActivity.class, intent).setup().get();
        // The genre's page holds one entry.
        assertEquals(1, filled(genre.findViewById(android.R.id.content), R.id.recycler_ChiTietTheLoai).getAdapter().getItemCount());
    }

    @Test
    public void sortedListsShowTopLatestAndCompleted() {
        MainActivity activity = site.launch();
        // Tab 2 starts on the top list, and each button swaps in its own list; after the swaps the
        // ntTop view is gone.
        activity.viewpager.setCurrentItem(2);
        filled(activity.viewpager, R.id.recyclerTop);
        activity.findViewById(R.id.btnlatest).performClick();
        filled(activity.viewpager, R.id.recyclerlates);
        activity.findViewById(R.id.btncomplate).performClick();
        filled(activity.viewpager, R.id.recyclercomplate);
        assertEquals(View.GONE, activity.findViewById(R.id.ntTop).getVisibility());
    }

    @Test
    public void fullColourListsItsFirstPage() {
        MainActivity activity = site.launch();
        // Tab 3 lists the full-colour genre, whose first page holds one entry.
        activity.viewpager.setCurrentItem(3);
        RecyclerView list = filled(activity.viewpager, R.id.recycler_ChiTietTheLoai);
        assertEquals(1, list.getAdapter().getItemCount());
        // Its tab lies whole on the screen, clear of the search button, its words unclipped.
        View tab = ((ViewGroup) activity.tabs.getChildAt(0)).getChildAt(3);
        Rect tabBox = onScreen(tab), searchBox = onScreen(activity.btnTimKiem);
        // The tab must fit within the window's width and clear the search button; an ellipsis
        // count of 0 on every line means no word was cut.
        assertTrue(tabBox.left >= 0 && tabBox.right <= activity.getWindow().getDecorView().getWidth());
        assertFalse(Rect.intersects(tabBox, searchBox));
        TextView label = (TextView) ((ViewGroup) tab).getChildAt(1);
        assertEquals("Full Color", label.getText().toString());
        for (int line = 0; line < label.getLineCount(); line++) assertEquals(0, label.getLayout().getEllipsisCount(line));
    }

    /**
     * Builds screen-coordinate bounds from the view's on-screen top-left corner and its size.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void searchListsMatchingTitles() {
        site.launch().btnTimKiem.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TimKiemActivity search = Robolectric.buildActivity(TimKiemActivity.class, intent).setup().get();
        // The query waits until searchView is set; submitting "one" requests /?s=one, which the
        // site answers with one entry.
        waitFor(() -> search.searchView != null);
        search.searchView.setQuery("one", true);
        RecyclerView list = filled(search.findViewById(android.R.id.content), R.id.recyclerSearchView);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
