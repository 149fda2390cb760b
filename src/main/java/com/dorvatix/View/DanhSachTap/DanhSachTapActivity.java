/*
 * Reads the Bundle passed under "bundel" and shows the title and cover at once, then scrapes the
 * title's page on an AsyncTask for genre, status and chapter rows. The favourite button toggles a
 * record in the shared modelManga store, found by linktruyen through a scan of all favourites, and
 * relabels itself after each change. theloai and tinhtrang come from the scrape and are stored
 * with a new favourite, so adding one before the scrape ends stores them empty.
 */
package com.dorvatix.View.DanhSachTap;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvatix.Adapter.AdapterDanhSachTap;
import com.dorvatix.Object.DanhSachTap;
import com.dorvatix.Object.YeuThich;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * A title's page: cover, genre, status and its chapters scraped from the title's link, with a
 * button that adds the title to the favourites or removes it. The callers hand linktruyen, linkanh
 * and tentruyen in a Bundle under "bundel".
 */
public class DanhSachTapActivity extends AppCompatActivity {
    /**
     * theloai and tinhtrang start as empty strings, so the labels and a favourite added early get
     * "" rather than null.
     */
    String linktruyen, linkanh, tentruyen, theloai = "", tinhtrang = "";
    TextView txtTenTruyen, tvtheloai, tvtrangthai;
    Button btnYeuThich;
    ProgressBar progress_bar;
    RecyclerView recyclerDanhSachTap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danh_sach_tap);
        // The Bundle and its three keys are required; callers such as AdapterTopchart fill them
        // under these exact names.
        Bundle bundle = getIntent().getBundleExtra("bundel");
        linktruyen = bundle.getString("linktruyen");
        linkanh = bundle.getString("linkanh");
        tentruyen = bundle.getString("tentruyen");
        txtTenTruyen = findViewById(R.id.txtTenTruyen);
        tvtheloai = findViewById(R.id.tvtheloai);
        tvtrangthai = findViewById(R.id.tvtrangthai);
        btnYeuThich = findViewById(R.id.btnYeuThich);
        progress_bar = findViewById(R.id.progress_bar);
        recyclerDanhSachTap = findViewById(R.id.recyclerDanhSachTap);
        txtTenTruyen.setText(tentruyen);
        Picasso.get().load(linkanh).into((ImageView) findViewById(R.id.imvAnh));
        findViewById(R.id.imvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Sets the label before any tap, from whether linktruyen is already stored as a favourite.
        HienYeuThich();
        btnYeuThich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the title up again on each tap instead of keeping a flag, so the toggle
                // follows the store even if it changed elsewhere.
                YeuThich yeuThich = TimYeuThich();
                if (yeuThich == null) {
                    MainActivity.modelManga.ThemYeuThich(linktruyen, tentruyen, linkanh, tinhtrang, theloai);
                } else {
                    // Removal goes by the record's id, not its link, which is why the record found
                    // by TimYeuThich is needed.
                    MainActivity.modelManga.DeleteYeuThich(String.valueOf(yeuThich.getMayeuthich()));
                }
                HienYeuThich();
            }
        });
        new AsyntaskDanhSachTap().execute(linktruyen);
    }

    private YeuThich TimYeuThich() {
        // Compares links exactly over every stored favourite and returns the first match; with no
        // favourites it returns null at once.
        for (YeuThich yeuThich : MainActivity.modelManga.LayDanhSachYeuThich()) {
            if (yeuThich.getLinktruyen().equals(linktruyen)) return yeuThich;
        }
        return null;
    }

    private void HienYeuThich() {
        // null means the title is not yet a favourite, so the button offers to add it; otherwise
        // it offers to remove it.
        btnYeuThich.setText(TimYeuThich() == null ? R.string.yeuthich : R.string.boyeuthich);
    }

    private class AsyntaskDanhSachTap extends AsyncTask<String, Void, List<DanhSachTap>> {
        List<DanhSachTap> items = new ArrayList<>();
        Exception loi;

        @Override
        protected List<DanhSachTap> doInBackground(String... strings) {
            try {
                // maxBodySize(0) lifts Jsoup's body size limit so a long chapter list is not cut
                // off; the timeout is 300000 ms, five minutes.
                Document doc = Jsoup.connect(strings[0]).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(300000).get();
                Element genre = doc.selectFirst("div.genre");
                Element status = doc.selectFirst("div.status");
                // A missing genre or status block leaves the empty default in place.
                if (genre != null) theloai = genre.text();
                if (status != null) tinhtrang = status.text();
                for (Element li : doc.select("ul.chapter-list li")) {
                    DanhSachTap tap = new DanhSachTap();
                    tap.setTentap(li.selectFirst("a").text());
                    // abs:href resolves the link against the page URL, so a relative chapter link
                    // becomes an absolute one.
                    tap.setLinktap(li.selectFirst("a").attr("abs:href"));
                    tap.setNgaydang(li.select("span.date").text());
                    items.add(tap);
                }
            } catch (IOException e) {
                e.printStackTrace();
                loi = e;
            } catch (IllegalArgumentException e) {
                loi = e;
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<DanhSachTap> danhSachTaps) {
            super.onPostExecute(danhSachTaps);
            progress_bar.setVisibility(View.GONE);
            // An error only adds a toast; the labels and adapter are still set, so a failed load
            // shows empty text and no rows.
            if (loi != null) {
                Toast.makeText(DanhSachTapActivity.this, R.string.connecterror, Toast.LENGTH_LONG).show();
            }
            tvtheloai.setText(theloai);
            tvtrangthai.setText(tinhtrang);
            recyclerDanhSachTap.setLayoutManager(new LinearLayoutManager(DanhSachTapActivity.this));
            recyclerDanhSachTap.setAdapter(new AdapterDanhSachTap(DanhSachTapActivity.this, danhSachTaps, tentruyen));
        }
    }
}
