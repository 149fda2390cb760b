/*
 * Shows a story's episode list and drives offline downloads from it. Tapping a row records a
 * history entry through MainActivity.modelManga and opens the reader. Tapping the download icon
 * goes to kiemtradownload, which checks the stored offline records and offers either a fresh
 * download (Tai) or a status dialog (ShowDiaLog). Both paths end in an AsyncTask that checks the
 * network off the main thread. On success it updates the offline tables and starts
 * DownloadService, but only while the static MainActivity.KiemTraDownload is 0.
 */
package com.dorvatix.Adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Object.DanhSachTap;
import com.dorvatix.Object.DanhSachTapOffline;
import com.dorvatix.Object.TruyenOffline;
import com.dorvatix.R;
import com.dorvatix.ServiceD.DownloadService;
import com.dorvatix.View.DocTruyenOnline.DocTruyenOnlineActivity;
import com.dorvatix.View.MainActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Random;

public class AdapterDanhSachTap extends RecyclerView.Adapter<AdapterDanhSachTap.Viewhodel> {

    /**
     * Used to inflate rows, show dialogs and toasts, and start the reader activity and the
     * download service; building the dialogs requires an Activity context.
     */
    Context context;
    List<DanhSachTap> items;
    /**
     * Story name shared by every row; it keys the offline lookups and inserts and is passed on to
     * the reader.
     */
    String tentruyen;

    public AdapterDanhSachTap(Context context, List<DanhSachTap> items, String tentruyen) {
        this.context = context;
        this.items = items;
        this.tentruyen = tentruyen;
    }

    @Override
    public Viewhodel onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching the row to the RecyclerView.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_danhsachtap, parent, false);

        Viewhodel viewhodel = new Viewhodel(view);
        return viewhodel;
    }

    @Override
    public void onBindViewHolder(final Viewhodel holder, int position) {
        // position indexes items directly, so the list must not change without notifying the
        // adapter.
        final DanhSachTap danhSachTap = items.get(position);

        holder.txtTenTap.setText(danhSachTap.getTentap());
        holder.txtNgayDang.setText(danhSachTap.getNgaydang());

        holder.imvDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.lnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history entry is written before the reader starts, using the episode name,
                // the story name and the episode link.
                MainActivity.modelManga.ThemLichSu(danhSachTap.getTentap(), tentruyen, danhSachTap.getLinktap());
                Intent intent = new Intent(context, DocTruyenOnlineActivity.class);
                intent.putExtra("linktap", danhSachTap.getLinktap());
                intent.putExtra("tentap", danhSachTap.getTentap());
                intent.putExtra("tentruyen", tentruyen);
                context.startActivity(intent);
            }
        });

        // Holders are reused, so this listener is set again on every bind to capture the episode
        // now at this position.
        holder.imvDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kiemtradownload(tentruyen, danhSachTap);
            }
        });
    }

    /**
     * Chooses between a fresh download prompt and a status dialog. If the story has no offline
     * episodes, or this episode has no offline record, Tai is offered; otherwise only the first
     * matching record is looked at.
     */
    public void kiemtradownload(String tentruyen, DanhSachTap danhSachTap) {
        List<DanhSachTapOffline> danhSachTapOffline_vs1s = MainActivity.modelManga.LayDanhSachTapOfflineTheoTen(tentruyen);
        if (danhSachTapOffline_vs1s.size() != 0) {
            List<DanhSachTapOffline> danhSachTapOfflines = MainActivity.modelManga.LayDanhSachTapOfflineKiemTraTai(tentruyen, danhSachTap.getTentap());
            if (danhSachTapOfflines != null && danhSachTapOfflines.size() != 0) {
                //xem co xoa khong
                if (danhSachTapOfflines.get(0).getMabixoa().equals("1")) {
                    Tai(danhSachTap);
                } else {
                    //0 va 3 la dang cho hoac dang download
                    if (danhSachTapOfflines.get(0).getTrangthai().equals("0") || danhSachTapOfflines.get(0).getTrangthai().equals("3")) {
                        ShowDiaLog(danhSachTapOfflines.get(0).getTrangthai(), danhSachTapOfflines.get(0).getTentap(), danhSachTapOfflines.get(0).getMatap(), danhSachTapOfflines.get(0).getLinktap(), danhSachTapOfflines.get(0).getSoanhdadownload());
                    } else if (danhSachTapOfflines.get(0).getTrangthai().equals("1")) {
                        ShowDiaLog(danhSachTapOfflines.get(0).getTrangthai(), danhSachTapOfflines.get(0).getTentap(), danhSachTapOfflines.get(0).getMatap(), danhSachTapOfflines.get(0).getLinktap(), danhSachTapOfflines.get(0).getSoanhdadownload());
                    } else if (danhSachTapOfflines.get(0).getTrangthai().equals("2")) {
                        ShowDiaLog(danhSachTapOfflines.get(0).getTrangthai(), danhSachTapOfflines.get(0).getTentap(), danhSachTapOfflines.get(0).getMatap(), danhSachTapOfflines.get(0).getLinktap(), danhSachTapOfflines.get(0).getSoanhdadownload());
                    }
                }
            } else {
                Tai(danhSachTap);
            }
        } else {
            Tai(danhSachTap);
        }
    }

    /**
     * Asks for confirmation before a first download; Cancel only dismisses, and touches outside
     * the dialog are ignored.
     */
    public void Tai(final DanhSachTap danhSachTap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Download Offline " + danhSachTap.getTentap() + " !!!");
        builder.setIcon(android.R.drawable.ic_menu_save);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The network check finishes later in the background, so the counter below is
                // raised on Yes even when that check fails.
                new AsyntaskkiemtrataiTai(danhSachTap).execute();
                MainActivity.sharePreferences.putDOWNLOADPHIM(MainActivity.sharePreferences.getDOWNLOADPHIM()+1);
                // The rating dialog appears only when the count equals the stored threshold
                // exactly; with a threshold of 5 it shows on the fifth confirmed download.
                if(MainActivity.sharePreferences.getDOWNLOADPHIM()==MainActivity.sharePreferences.getMOCDOWNLOAD()){
                    SHOWDIALOGRATEAPP();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Asks for a rating and moves the threshold according to the button pressed, so the prompt
     * does not come back at the same count.
     */
    private void SHOWDIALOGRATEAPP() {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View dialogView = layoutInflater.inflate(R.layout.custom_dialog_rate, null);
        dialogBuilder.setView(dialogView);
        final android.support.v7.app.AlertDialog ad = dialogBuilder.show();
        ad.setCanceledOnTouchOutside(false);
        Button rate,close;
        rate=dialogView.findViewById(R.id.rate);
        close=dialogView.findViewById(R.id.close);
        TextView tvnoidung=dialogView.findViewById(R.id.tvnoidung);
        tvnoidung.setText("You have downloaded "+MainActivity.sharePreferences.getDOWNLOADPHIM()+" episodes offline. How do you feel about the application? If you like this app or have issues to support, take a moment to rate the app. Thank you for your support.");

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + MainActivity.sharePreferences.getCAPNHAT_LINKPKN());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.sharePreferences.getCAPNHAT_LINKPKN())));
                }
                ad.cancel();
                // With the threshold at 0, the check in Tai matches again only if the count, which
                // is incremented before each comparison, comes back to 0.
                MainActivity.sharePreferences.putMOCDOWNLOAD(0);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes the next prompt out by the current count: threshold 5 and count 5 give
                // 10, so the prompt shows again on the tenth download.
                MainActivity.sharePreferences.putMOCDOWNLOAD(MainActivity.sharePreferences.getMOCDOWNLOAD()+MainActivity.sharePreferences.getDOWNLOADPHIM());
                ad.cancel();
            }
        });

    }

    /**
     * Shows the state of an existing offline record. matap, linktap and sodanhdadownloadduoc are
     * used only by the Yes button, which retries a stopped download.
     */
    public void ShowDiaLog(String trangthai, String tentap, final int matap, final String linktap, final int sodanhdadownloadduoc) {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View dialogView = layoutInflater.inflate(R.layout.custom_dialog_download, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        // show() both creates and displays the dialog, and the returned handle lets both buttons
        // cancel it.
        final android.support.v7.app.AlertDialog ad = dialogBuilder.show();

        TextView txtTenTruyen, txtNoiDungNhacNho;
        Button btnDong, btnyes;

        txtTenTruyen = (TextView) dialogView.findViewById(R.id.txtTenTruyen);
        txtNoiDungNhacNho = (TextView) dialogView.findViewById(R.id.txtNoiDungNhacNho);
        btnDong = (Button) dialogView.findViewById(R.id.btnDong);
        btnyes = (Button) dialogView.findViewById(R.id.btnyes);

        txtTenTruyen.setText(tentruyen);
        // Only status "2" reveals Yes; the other states offer just the close button.
        if (trangthai.equals("0") || trangthai.equals("3")) {
            btnDong.setVisibility(View.VISIBLE);
            txtNoiDungNhacNho.setText(tentap + " is loading !!!");
        } else if (trangthai.equals("1")) {
            btnDong.setVisibility(View.VISIBLE);
            txtNoiDungNhacNho.setText(tentap + " Download complete !!!");
        } else if (trangthai.equals("2")) {
            btnDong.setVisibility(View.VISIBLE);
            txtNoiDungNhacNho.setText(tentap + " is stopped\n Yes to reload !!!");
            btnyes.setVisibility(View.VISIBLE);
        }

        btnDong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.cancel();
            }
        });

        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry checks the network first, and the dialog is closed right away without
                // waiting for that result.
                new KiemTraInterNetTaiLai(linktap, matap, sodanhdadownloadduoc).execute();
                ad.cancel();
            }
        });
    }

    /**
     * Returns true only when a network is active and a request to a fixed URL answers 200. It
     * opens a connection and so must run off the main thread, which is why the tasks call it from
     * doInBackground.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        boolean isConnect2 = false;
        HttpURLConnection urlc = null;
        try {
            // Without an active network the probe is skipped and false is returned.
            if (isConnected) {
                URL url1 = new URL("http://www.google.com/");
                urlc = (HttpURLConnection) url1.openConnection();
                urlc.setRequestProperty("User-Agent", "test");
                urlc.setRequestProperty("Connection", "close");
                //connect time out...................
                urlc.setConnectTimeout(1000);
                urlc.connect();
                // Any other status, such as a redirect or a server error, counts as offline.
                isConnect2 = (urlc.getResponseCode() == 200);
            }
            return isConnect2;
        } catch (IllegalArgumentException e) {
        } catch (IOException e) {
        } finally {
            // Runs on every exit, including the return above, so the connection is always
            // released.
            if (urlc != null) urlc.disconnect();
        }
        // Reached when the URL or the connection throws IllegalArgumentException or IOException;
        // both count as no connection.
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //yes .. tai lai phim
    public class KiemTraInterNetTaiLai extends AsyncTask<Void, Void, Boolean> {

        String linktap;
        int matap;
        int soanhdownload;

        public KiemTraInterNetTaiLai(String linktap, int matap, int soanhdownload) {
            this.linktap = linktap;
            this.matap = matap;
            this.soanhdownload = soanhdownload;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on a worker thread; the result reaches onPostExecute on the main thread, where
            // toasts and startService are called.
            return isConnected(context);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean == true) {
                Toast.makeText(context, R.string.tailai, Toast.LENGTH_SHORT).show();
                // Status "3" makes ShowDiaLog report the episode as loading the next time it is
                // tapped.
                MainActivity.modelManga.UpdateTrangThaiDownload(matap, "3");

                // DownloadService is started only while the static counter is 0; raising it
                // afterwards stops later requests from starting it again while the counter stays
                // nonzero.
                if (MainActivity.KiemTraDownload == 0) {
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.setAction("111");
                    context.startService(intent);
                    MainActivity.KiemTraDownload = MainActivity.KiemTraDownload + 1;
                }
            } else {
                Toast.makeText(context, R.string.connecterror, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //tai truyen lan dau
    public class AsyntaskkiemtrataiTai extends AsyncTask<Void, Void, Boolean> {
        /**
         * Episode to add; its name and link go into the new offline record.
         */
        DanhSachTap danhSachTap;

        public AsyntaskkiemtrataiTai(DanhSachTap danhSachTap) {
            this.danhSachTap = danhSachTap;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return isConnected(context);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean == true) {
                // The loop runs for j = 0 to 5, so it picks six characters from this pool of
                // digits. For example 0,4,2,9,1,7 give "042917", which parseInt turns into 42917;
                // six digits always fit in an int.
                String AB = "01234567890123456789012345678998765432109876504321";
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j <= 5; j++) {
                    Random rnd = new Random();
                    sb.append(AB.charAt(rnd.nextInt(AB.length())));
                }
                // The new record gets that number as its id, status "3", the story name and the
                // episode link.
                MainActivity.modelManga.ThemDanhSachTapOffline(danhSachTap.getTentap(), Integer.parseInt(sb + ""), "3", tentruyen, danhSachTap.getLinktap());
                List<TruyenOffline> obj = MainActivity.modelManga.LayDanhSachTruyenoffline();
                boolean kiemtra12 = false;
                // Scans every offline story, so the story row is added only if none has exactly
                // this name.
                for (int i = 0; i < obj.size(); i++) {
                    if (obj.get(i).getTentruyen().equals(tentruyen)) {
                        kiemtra12 = true;
                    }
                }
                if (kiemtra12 == false) MainActivity.modelManga.ThemTruyenOffline(tentruyen);
                Toast.makeText(context, "Dowloading " + danhSachTap.getTentap(), Toast.LENGTH_SHORT).show();
                // Uses the same single-start rule as the retry task.
                if (MainActivity.KiemTraDownload == 0) {
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.setAction("111");
                    context.startService(intent);
                    MainActivity.KiemTraDownload = MainActivity.KiemTraDownload + 1;
                }
            } else {
                Toast.makeText(context, R.string.connecterror, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Holds the four views of one row; the fields are package-visible so the binding class can
     * assign them.
     */
    public class Viewhodel extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTenTap)
        TextView txtTenTap;
        @BindView(R.id.txtNgayDang)
        TextView txtNgayDang;
        @BindView(R.id.imvDownLoad)
        ImageView imvDownLoad;
        @BindView(R.id.lnclick)
        LinearLayout lnclick;

        public Viewhodel(View itemView) {
            super(itemView);
            // ButterKnife finds AdapterDanhSachTap$Viewhodel_ViewBinding and fills the fields; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
