/*
 * Runs the launch screen: it opens the local manga store, checks reachability with a background
 * HTTP request, then reads configuration values from Firebase before showing the tabbed main view.
 * Control passes through a chain: AsynTaskConnect decides online or offline; online, the "cn"
 * value sets DA_CAP_NHAT, then ketnoi either re-reads the "lt" link or reuses the stored one, and
 * XuliGiaoDien fetches that link with Jsoup. Only a successful fetch attaches the pager adapter,
 * sets kiemtraload and offers either to resume stopped downloads or to show the store-update
 * dialog. The flags baotri and kiemtraload gate every menu and search click until this chain
 * finishes.
 */
package com.dorvatix.View;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dekoservidoni.omfm.OneMoreFabMenu;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dorvatix.Adapter.ViewPagerAdapter;
import com.dorvatix.DataSQL.ModelManga;
import com.dorvatix.Object.DanhSachTapOffline;
import com.dorvatix.R;
import com.dorvatix.ServiceD.CheckAppKilled;
import com.dorvatix.ServiceD.DownloadService;
import com.dorvatix.Shareferency.SharePreferences;
import com.dorvatix.View.Follow.YeuThichActivity;
import com.dorvatix.View.TruyenOffline.TruyenOfflineActivity;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so the Firebase reference, local store and preferences outlive this activity
     * instance and are reachable as MainActivity fields.
     */
    public static DatabaseReference database;
    public static ModelManga modelManga;
    /**
     * Counts DownloadService starts from the resume dialog; while it is nonzero, later
     * confirmations in the same process do not start the service again.
     */
    public static int KiemTraDownload = 0;
    public static boolean kiemtratailai = false;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.btnTimKiem)
    Button btnTimKiem;
    @BindView(R.id.fabone)
    OneMoreFabMenu fabone;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    public static SharePreferences sharePreferences;
    ViewPagerAdapter adapter;
    /**
     * Becomes true only after the pager is attached in Asyntaskkiemtrabaotri; until then clicks
     * only show the wait toast.
     */
    private boolean kiemtraload = false;
    /**
     * Set by the Firebase link check or the Jsoup fetch; while true, clicks show the maintenance
     * toast instead of acting.
     */
    private boolean baotri = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_hinh_chao);
        ButterKnife.bind(this);
        //Khời tạo các bảng
        modelManga = new ModelManga();
        // The local store is opened first because DeleteDanhSachChuaHoanThanh and the offline
        // branch of AsynTaskConnect query it.
        modelManga.MoKetNoi(this);
        sharePreferences = new SharePreferences(this);
        // Sets the shared copy as well as the field above; both read the same preference file.
        SharePreferences.init(this);
        new AsynTaskConnect().execute();
        SetCick();
        // Removes the whole cache directory recursively, the directory included, on every launch.
        deleteDirectoryTree(getApplicationContext().getCacheDir());
        DeleteDanhSachChuaHoanThanh();
    }

    private void SetCick() {
        fabone.setOptionsClick(new OneMoreFabMenu.OptionsClick() {
            @Override
            public void onOptionClick(Integer integer) {
                // Maintenance is checked before load state, so during maintenance the maintenance
                // toast wins even if loading never finished.
                if (!baotri) {
                    if (kiemtraload) {
                        XuLy(integer);
                    } else
                        Toast.makeText(MainActivity.this, R.string.wait, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MainActivity.this, R.string.baotri, Toast.LENGTH_LONG).show();
                }

            }
        });
        btnTimKiem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!baotri) {
                    if (kiemtraload) {
                        Intent intent = new Intent(MainActivity.this, TimKiemActivity.class);
                        startActivity(intent);
                    } else
                        Toast.makeText(MainActivity.this, R.string.wait, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MainActivity.this, R.string.baotri, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Dispatches on the id of the chosen FAB option; a null id or an id not listed here does
     * nothing.
     */
    private void XuLy(Integer x) {
        if (x != null && x == R.id.itlove) {

            Intent intent = new Intent(this, YeuThichActivity.class);
            startActivity(intent);
        } else if (x != null && x == R.id.itrate) {
            rate();
        } else if (x != null && x == R.id.itshare) {
            Share();
        } else if (x != null && x == R.id.itdownload) {
            Intent intent = new Intent(this, TruyenOfflineActivity.class);
            startActivity(intent);
        }

    }

    private void Share() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares a store web link built from the stored package name; before "lpkn" has been read
        // this is the default "0".
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + sharePreferences.getCAPNHAT_LINKPKN());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void rate() {
        // Tries the store app through the market: scheme first; if no activity can handle it, the
        // web URL below is opened instead.
        Uri uri = Uri.parse("market://details?id=" + sharePreferences.getCAPNHAT_LINKPKN());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + sharePreferences.getCAPNHAT_LINKPKN())));
        }
    }

    /**
     * Reports true only when an active network exists and a GET to the fixed URL answers exactly
     * 200; redirects, other codes or an IOException give false. It blocks, so it is called only
     * from doInBackground.
     */
    public boolean isConnected(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
        if (nInfo != null && nInfo.isConnected()) {
            HttpURLConnection urlc = null;
            try {
                URL url = new URL("http://www.google.com/");
                urlc = (HttpURLConnection) url
                        .openConnection();
                urlc.setRequestProperty("User-Agent", "test");
                urlc.setRequestProperty("Connection", "close");
                // The 3000 ms limit covers only opening the connection; reading the response code
                // has no timeout set here.
                urlc.setConnectTimeout(3000);
                urlc.connect();
                int networkcode2 = urlc.getResponseCode();
                connected = (networkcode2 == 200);
            } catch (IOException e) {
                connected = false;
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }

        }
        return connected;
    }

    /**
     * DA_CAP_NHAT 0 means the link must be fetched again from "lt"; otherwise the stored link is
     * reused and only the package name is checked for change.
     */
    public void ketnoi() {
        startService(new Intent(this, CheckAppKilled.class));
        if (sharePreferences.getDA_CAP_NHAT() == 0) {
            XuLyFirebase();
        } else {
            KiemtraCapNhatPaketname2();
            XuliGiaoDien();
        }
    }

    private void XuliGiaoDien() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        new Asyntaskkiemtrabaotri().execute(sharePreferences.getLINK());

    }

    /**
     * Shows the update dialog only when a package change has been flagged and the user has not yet
     * dismissed it since the last day change detected by NgayMoi.
     */
    private void HienBangCapNhat() {
        if (sharePreferences.getHIENBANG_CAPNHAT_PKN().equals("1")) {
            NgayMoi();
            if (sharePreferences.getNGAY_MOI() == 0) {
                ShowDialog();
            }
        }
    }

    private void ShowDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog_capnhat, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog ad = dialogBuilder.show();
        Button btnDong = dialogView.findViewById(R.id.btnDong);
        Button btnyes = dialogView.findViewById(R.id.btnyes);
        btnDong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons set NGAY_MOI to 1, so the dialog stays hidden until NgayMoi sees a
                // later date and resets it to 0.
                sharePreferences.putNGAY_MOI(1);
                ad.cancel();
            }
        });
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePreferences.putNGAY_MOI(1);
                // Accepting also clears the change flag, so the dialog does not return on later
                // days until the package name changes again.
                sharePreferences.putHIENBANG_CAPNHAT_PKN("0");
                ad.cancel();
                Uri uri = Uri.parse("market://details?id=" + sharePreferences.getCAPNHAT_LINKPKN());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + sharePreferences.getCAPNHAT_LINKPKN())));
                }
            }
        });


    }

    private void NgayMoi() {
        // Parses "dd/MM/yyyy" by fixed offsets: characters 0–2 are the day, 3–5 the month and 6–10
        // the year.
        String timeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        int ngay = Integer.parseInt(timeStamp.substring(0, 2));
        int thang = Integer.parseInt(timeStamp.substring(3, 5));
        int nam = Integer.parseInt(timeStamp.substring(6, 10));
        // Each part is compared separately, so one larger part is enough: stored day 20 of month 3
        // against today's day 1 of month 4 passes because 4 > 3, and day 21 of the same month
        // passes because 21 > 20.
        if (nam > sharePreferences.getTHOI_GIAN_NAM() || thang > sharePreferences.getTHOI_GIAN_THANG() || ngay > sharePreferences.getTHOI_GIAN_NGAY()) {
            sharePreferences.putTHOI_GIAN_NAM(nam);
            sharePreferences.putTHOI_GIAN_THANG(thang);
            sharePreferences.putTHOI_GIAN_NGAY(ngay);
            sharePreferences.putNGAY_MOI(0);
        }
    }

    /**
     * Offers to restart downloads that the store reports as stopped; the dialog can be dismissed
     * without changing anything.
     */
    private void DiaLogTaiLai(final List<DanhSachTapOffline> items) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog_tailai, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        final AlertDialog ad = dialogBuilder.show();
        TextView txtTenNoiDung = ad.findViewById(R.id.txtTenNoiDung);
        Button btndong = ad.findViewById(R.id.btndong);
        Button btndownload = ad.findViewById(R.id.btndownload);
        txtTenNoiDung.setText("There are " + items.size() + " download files that are stopped.\n Reload");
        btndownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < items.size(); i++) {
                    // Every listed episode's download status is set to "3" before the service is
                    // started, so the store shows the new state when the service runs.
                    modelManga.UpdateTrangThaiDownload(items.get(i).getMatap(), "3");
                }
                // The service is started with action "111" only on the first confirmation in this
                // process, because the static counter is never reset here.
                if (KiemTraDownload == 0) {
                    Intent intent = new Intent(MainActivity.this, DownloadService.class);
                    intent.setAction("111");
                    startService(intent);
                    KiemTraDownload++;
                }
                Toast.makeText(MainActivity.this, R.string.dangtai, Toast.LENGTH_SHORT).show();
                ad.cancel();
            }
        });
        btndong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.cancel();
            }
        });

    }

    /**
     * Fetches "lpkn" only when no package name is stored yet; the change flag is set to "0" so a
     * first read never shows the update dialog.
     */
    private void KiemtraCapNhatPaketname() {
        if (sharePreferences.getCAPNHAT_LINKPKN().equals("0")) {
            database.child("lpkn").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    sharePreferences.putCAPNHAT_LINKPKN(dataSnapshot.getValue().toString());
                    sharePreferences.putHIENBANG_CAPNHAT_PKN("0");
                    // goOffline disconnects the whole database client once the value has arrived,
                    // which also stops further updates to the listeners added here.
                    database.getDatabase().goOffline();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } else {
            database.getDatabase().goOffline();

        }
    }

    /**
     * Always re-reads "lpkn"; a value different from the stored one raises the change flag and
     * clears NGAY_MOI so HienBangCapNhat can show the dialog.
     */
    private void KiemtraCapNhatPaketname2() {
        database.child("lpkn").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!sharePreferences.getCAPNHAT_LINKPKN().equals(dataSnapshot.getValue().toString())) {
                    sharePreferences.putHIENBANG_CAPNHAT_PKN("1");
                    sharePreferences.putNGAY_MOI(0);
                }
                // Stored after the comparison above, so the comparison is made against the
                // previous value.
                sharePreferences.putCAPNHAT_LINKPKN(dataSnapshot.getValue().toString());
                database.getDatabase().goOffline();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void XuLyFirebase() {
        database.child("lt").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A value longer than 15 characters is accepted as the link; anything shorter
                // switches to maintenance mode and resets LINK to "0", which makes the next launch
                // fetch it again.
                if (dataSnapshot.getValue().toString().length() > 15) {
                    baotri = false;
                    sharePreferences.putDA_CAP_NHAT(1);
                    sharePreferences.putNGAY_MOI(0);
                    sharePreferences.putLINK(dataSnapshot.getValue().toString());
                    KiemtraCapNhatPaketname();
                    XuliGiaoDien();
                } else {
                    baotri = true;
                    Toast.makeText(MainActivity.this, R.string.baotri, Toast.LENGTH_LONG).show();
                    progress_bar.setVisibility(View.GONE);
                    sharePreferences.putLINK("0");
                    database.getDatabase().goOffline();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Depth-first: children are deleted before their directory, because File.delete fails on a
     * directory that is not empty.
     */
    private void deleteDirectoryTree(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteDirectoryTree(child);
            }
        }
        fileOrDirectory.delete();
    }

    private class AsynTaskConnect extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            return isConnected(MainActivity.this);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                database = FirebaseDatabase.getInstance().getReference();
                // Compares the remote "cn" value with the stored one. A change is stored and
                // forces DA_CAP_NHAT to 0; with no change, DA_CAP_NHAT is 0 only if no link is
                // stored yet. Either way ketnoi runs next.
                database.child("cn").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (sharePreferences.getCAP_NHAT_LAI().equals(dataSnapshot.getValue().toString())) {
                            if (sharePreferences.getLINK().equals("0")) {
                                sharePreferences.putDA_CAP_NHAT(0);
                                ketnoi();
                            } else {
                                sharePreferences.putDA_CAP_NHAT(1);
                                ketnoi();
                            }
                        } else {
                            sharePreferences.putCAP_NHAT_LAI(dataSnapshot.getValue().toString());
                            sharePreferences.putDA_CAP_NHAT(0);
                            ketnoi();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            } else {
                // Offline with downloaded content, the app goes straight to the offline list and
                // closes this screen; with nothing downloaded, it stays here with the progress bar
                // still showing.
                if (modelManga.LayDanhSachTruyenoffline().size() != 0) {
                    Toast.makeText(MainActivity.this, "Connecting fail !!!", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(MainActivity.this, TruyenOfflineActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(MainActivity.this, "Connecting fail !!!\nList download empty", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private class Asyntaskkiemtrabaotri extends AsyncTask<String, Void, Boolean> {
        /**
         * Starts false and is set only when Jsoup returns a document, so every caught exception
         * makes the task report failure.
         */
        private boolean kiemtrabaotri;

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                final Document document = Jsoup.connect(strings[0]).get();
                if (document != null) {
                    kiemtrabaotri = true;
                } else {
                    kiemtrabaotri = false;
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {

            } catch (Exception e) {

            }

            return kiemtrabaotri;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Success attaches the adapter built in XuliGiaoDien, then either offers to resume
            // stopped downloads or, only if there are none, goes on to the update-dialog check.
            if (aBoolean) {
                baotri = false;
                tabs.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.redtextsearch));
                viewpager.setAdapter(adapter);
                tabs.setupWithViewPager(viewpager);
                // Keeps four pages on each side of the current one alive instead of recreating
                // them when swiping.
                viewpager.setOffscreenPageLimit(4);
                progress_bar.setVisibility(View.GONE);
                kiemtraload = true;
                List<DanhSachTapOffline> items = modelManga.LayDanhSachTapOfflineBiNgung();
                if (items.size() != 0) {
                    DiaLogTaiLai(items);

                } else HienBangCapNhat();
            } else {
                baotri = true;
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, R.string.baotri, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Deletes, for every offline episode whose marker equals "1", both its record and its stored
     * image records; episodes with a null marker are skipped.
     */
    private void DeleteDanhSachChuaHoanThanh() {
        List<DanhSachTapOffline> items = modelManga.LayDanhSachTapOffline();
        if (items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getMabixoa() != null) {
                    if (items.get(i).getMabixoa().equals("1")) {
                        modelManga.DeleteDanhSachTapOfflineChuaHoanThanh(items.get(i).getMatap());
                        modelManga.DeleteDanhSachHinhAnhOffline(items.get(i).getMatap());
                    }
                }
            }
        }
    }
}
