/*
 * Started with action "111", this service downloads pending entries from MainActivity.modelManga
 * one at a time. For the first entry it writes state "0", and an AsyncTask parses the entry's page
 * with Jsoup to collect image URLs. onPostExecute stores the URL count and starts a thread that
 * fetches each image from the saved index onward, stores it as JPEG bytes and records progress.
 * Whether an entry finishes or fails, the code re-queries the pending list and calls Download
 * again. An empty list decrements MainActivity.KiemTraDownload, deletes flagged entries and stops
 * the service.
 */
package com.dorvatix.ServiceD;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dorvatix.Object.DanhSachTapOffline;
import com.dorvatix.View.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class DownloadService extends Service {

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only an intent with action "111" starts work. A null intent or any other action leaves
        // the service idle.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("111")) {
            List<DanhSachTapOffline> items = LayDanhSachTapDangChoTai();
            Download(items);
        }
        // START_NOT_STICKY tells the system not to recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * Only the head of the list is handled here. The rest follows because every completion path in
     * taithuong fetches a fresh pending list and passes it back to this method.
     */
    private void Download(List<DanhSachTapOffline> items) {

        if (items == null || items.size() == 0) {
            // An empty list ends the chain: the method decrements KiemTraDownload, runs XoaTruyen,
            // then stops the service.
            if (items.size() == 0) {
                MainActivity.KiemTraDownload--;
                XoaTruyen();
                stopSelf();
            }
        } else {
            // State "0" is written before the page fetch begins. taithuong later overwrites it
            // with "1" on completion or "2" on failure.
            MainActivity.modelManga.UpdateTrangThaiDownload(items.get(0).getMatap(), "0");
            // The stored soanhdadownload becomes the start index, so a partly downloaded entry
            // resumes instead of restarting.
            new AsynTaskTaiTap(items.get(0).getLinktap(), items.get(0).getMatap(), items.get(0).getSoanhdadownload(), items.get(0).getTonganh()).execute();
        }

    }

    /**
     * Download always takes index 0 of this list, so the model's ordering decides which entry goes
     * next.
     */
    public List<DanhSachTapOffline> LayDanhSachTapDangChoTai() {
        return MainActivity.modelManga.LayDanhSachTapOfflineDangChoTai();
    }

    /**
     * Runs on the worker thread started in onPostExecute. Each branch below ends by marking the
     * entry and, except on UnknownHostException, calling Download for the next one.
     */
    public void taithuong(final List<String> items, final int matap, final int sodanhdownload) {
        HttpURLConnection http = null;
        try {
            URL url;
            Bitmap bmp;
            ByteArrayOutputStream stream;

            // Nothing is left to fetch. For example, 12 URLs with 12 already saved marks "1". A
            // page that yielded no URLs (size 0, index 0) marks "2".
            if (sodanhdownload >= items.size()) {
                MainActivity.modelManga.UpdateTrangThaiDownload(matap, items.isEmpty() ? "2" : "1");
                Download(LayDanhSachTapDangChoTai());
                return;
            }
            // Starts at the saved index. With 10 URLs and sodanhdownload 4, indices 4 to 9 are
            // fetched and the stored count goes from "5" to "10".
            for (int i = sodanhdownload; i < items.size(); i++) {

                url = new URL(items.get(i));
                http = (HttpURLConnection) url.openConnection();
                http.connect();
                // 404 and 403 images are not stored but are still counted, so the progress count
                // moves past them and a later run starting from it skips them.
                if (http.getResponseCode() == 404 || http.getResponseMessage().equals("Not Found") || http.getResponseCode() == 403 || http.getResponseMessage().equals("Forbidden")) {
                    MainActivity.modelManga.UpdateSoAnhDaDownload(matap, String.valueOf(i + 1));
                } else {
                    // decodeStream returns null for undecodable data. In that case nothing is
                    // stored, but the count still advances.
                    bmp = BitmapFactory.decodeStream(http.getInputStream());
                    if (bmp != null) {
                        stream = new ByteArrayOutputStream();
                        // The bitmap is recompressed to JPEG at quality 20 out of 100 before its
                        // bytes are handed to the model.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 20, stream);
                        MainActivity.modelManga.ThemTungHinhAnhOffline(stream.toByteArray(), matap);
                    }
                    // The count is stored as the string i+1, so after index 0 it is "1".
                    MainActivity.modelManga.UpdateSoAnhDaDownload(matap, String.valueOf(i + 1));
                }
                http.disconnect();
                // On the last index the entry is marked "1" and the next entry starts from inside
                // this loop, before taithuong returns.
                if (i == items.size()-1) {
                    MainActivity.modelManga.UpdateTrangThaiDownload(matap, "1");
                    List<DanhSachTapOffline> itemss = LayDanhSachTapDangChoTai();
                    Download(itemss);
                }
            }
        } catch (UnknownHostException e) {
            // An unresolvable host resets KiemTraDownload to 0, marks the entry "2" and stops the
            // service without moving on to the next entry.
            MainActivity.KiemTraDownload = 0;
            MainActivity.modelManga.UpdateTrangThaiDownload(matap, "2");
            stopSelf();
        } catch (MalformedURLException e) {
            // MalformedURLException and EOFException are IOException subclasses, so they must stay
            // caught before the IOException handler. These handlers, and the ones below, mark the
            // entry "2" and move on to the next pending entry.
            MainActivity.modelManga.UpdateTrangThaiDownload(matap, "2");
            List<DanhSachTapOffline> itemss = LayDanhSachTapDangChoTai();
            Download(itemss);
        } catch (EOFException e) {
            MainActivity.modelManga.UpdateTrangThaiDownload(matap, "2");
            List<DanhSachTapOffline> itemss = LayDanhSachTapDangChoTai();
            Download(itemss);
        } catch (IllegalArgumentException e) {
            MainActivity.modelManga.UpdateTrangThaiDownload(matap, "2");
            Download(LayDanhSachTapDangChoTai());
        } catch (IOException e) {
            e.printStackTrace();
            MainActivity.modelManga.UpdateTrangThaiDownload(matap, "2");
            Download(LayDanhSachTapDangChoTai());
        } catch (Exception e) {
            MainActivity.modelManga.UpdateTrangThaiDownload(matap, "2");
            Download(LayDanhSachTapDangChoTai());
        } finally {
            // Releases any connection left open when an exception cut the loop short.
            if (http != null) http.disconnect();
        }

    }


    /**
     * Fetches one page off the main thread and collects its image URLs into items. onPostExecute
     * then hands that list to taithuong.
     */
    private class AsynTaskTaiTap extends AsyncTask<Void, Void, List<String>> {
        List<String> items = new ArrayList<>();
        String linktap;
        int matap, sodanhdadownload;
        String tonganh;

        public AsynTaskTaiTap(String linktap, int matap, int sodanhdadownload, String tonganh) {
            this.linktap = linktap;
            this.matap = matap;
            this.sodanhdadownload = sodanhdadownload;
            this.tonganh = tonganh;
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            try {
                // In Jsoup, maxBodySize(0) removes the body size limit, and timeout(300000) allows
                // 300000 ms, which is five minutes.
                Document doc = Jsoup.connect(linktap)
                        .header("Accept-Encoding", "gzip, deflate")
                        .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0")
                        .maxBodySize(0)
                        .timeout(300000)
                        .get();
                // selectFirst returns null when no element matches. The resulting
                // NullPointerException falls into the catch-all below, which leaves items empty.
                Element linksend = doc.selectFirst("div.chapter-content-inner.text-center");
                for (Element eledetail2 : linksend.select("p")) {
                    // Elements.attr returns an empty string when no img has a src, so those
                    // paragraphs are skipped, and at most one URL is taken per paragraph.
                    if (eledetail2.select("img").attr("src").isEmpty()) continue;
                    items.add(eledetail2.select("img").attr("src"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
            } catch (Exception e) {
            }
            // Any exception still returns the list gathered so far. An empty list makes taithuong
            // mark the entry "2".
            return items;
        }

        @Override
        protected void onPostExecute(final List<String> strings) {
            super.onPostExecute(strings);
            // The total is overwritten with the number of URLs actually found, written as a
            // string.
            MainActivity.modelManga.UpdateTongAnhOffline(matap, "" + strings.size());

            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    taithuong(strings, matap, sodanhdadownload);
                }
            };
            // onPostExecute runs on the main thread, and taithuong does blocking network I/O, so
            // it is moved onto a plain Thread.
            Thread thread = new Thread(runnable);
            thread.start();
        }
    }

    /**
     * Runs only once the pending list is empty. It removes both the entry rows and the image rows
     * of every entry whose mabixoa is "1" and whose trangthai is not "0".
     */
    public void XoaTruyen() {
        List<DanhSachTapOffline> items = MainActivity.modelManga.LayDanhSachTapOffline();
        for (int i = 0; i < items.size(); i++) {
            // Entries still at "0" are in the middle of a download, so they are kept.
            if (items.get(i).getMabixoa().equals("1") && !items.get(i).getTrangthai().equals("0")) {
                MainActivity.modelManga.DeleteDanhSachTapOfflineChuaHoanThanh(items.get(i).getMatap());
                MainActivity.modelManga.DeleteDanhSachHinhAnhOffline(items.get(i).getMatap());
            }
        }
    }
}
