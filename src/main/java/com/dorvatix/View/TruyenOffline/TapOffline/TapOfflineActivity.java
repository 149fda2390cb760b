/*
 * Lists the downloaded episodes of one story, named by the "tentruyen" extra, with the highest stt
 * first. While MainActivity.KiemTraDownload is non-zero, a Handler reruns a runnable every delay
 * milliseconds. The runnable reloads the list from MainActivity.modelManga and then either creates
 * the adapter on the first non-empty result or pushes the new data to the existing one. onResume
 * schedules that runnable and onPause cancels it, so polling only runs while the screen is
 * visible. The handler and the runnable share the items, adapter and tvrong fields.
 */
package com.dorvatix.View.TruyenOffline.TapOffline;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvatix.Adapter.AdapterTapOffline;
import com.dorvatix.Object.DanhSachTapOffline;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TapOfflineActivity extends AppCompatActivity {

    AdapterTapOffline adapterTruyenOffline;
    String tentruyen;
    @BindView(R.id.recyclerDanhSachTapoff)
    RecyclerView recyclerDanhSachTapoff;
    @BindView(R.id.tvrong)
    TextView tvrong;
    TextView txtTenTap;
    @BindView(R.id.imvBack)
    ImageView imvBack;

    List<DanhSachTapOffline> items;

    private Handler handler;
    /**
     * Polling period in milliseconds: 3000 means 3 seconds between reloads.
     */
    private int delay = 3000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_offline);
        // The views are looked up by hand here rather than through the binding class.
        tvrong = findViewById(R.id.tvrong);
        imvBack = findViewById(R.id.imvBack);
        txtTenTap=findViewById(R.id.txtTenTap);
        recyclerDanhSachTapoff=findViewById(R.id.recyclerDanhSachTapoff);

        tentruyen=getIntent().getStringExtra("tentruyen");
        txtTenTap.setText("List Episode: "+tentruyen);
        items= MainActivity.modelManga.LayDanhSachTapOfflineTheoTenTruyen(tentruyen);
        sapxep(items);
        // With no episodes the adapter stays null and only the empty-list text shows; the runnable
        // creates the adapter later, once items appear.
        if(items.size()==0){
            tvrong.setVisibility(View.VISIBLE);
        }
        else {
            adapterTruyenOffline = new AdapterTapOffline(this, items,tvrong,TapOfflineActivity.this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerDanhSachTapoff.setLayoutManager(layoutManager);
            recyclerDanhSachTapoff.setAdapter(adapterTruyenOffline);
            adapterTruyenOffline.notifyDataSetChanged();
        }
        if (MainActivity.KiemTraDownload != 0) {
            handler = new Handler();
        }
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    // Reloads the episode list periodically while a download is still running
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            items = MainActivity.modelManga.LayDanhSachTapOfflineTheoTenTruyen(tentruyen);
            sapxep(items);

            // A null adapter means onCreate found no episodes. The first non-empty reload hides
            // the empty text and attaches a fresh adapter, while an empty reload leaves the screen
            // as it was.
            if (adapterTruyenOffline == null) {
                if (items.size() != 0) {
                    tvrong.setVisibility(View.GONE);
                    adapterTruyenOffline = new AdapterTapOffline(TapOfflineActivity.this, items, tvrong, TapOfflineActivity.this);
                    recyclerDanhSachTapoff.setLayoutManager(new LinearLayoutManager(TapOfflineActivity.this));
                    recyclerDanhSachTapoff.setAdapter(adapterTruyenOffline);
                }
            } else {
                adapterTruyenOffline.updateData(items);
            }
            // Once the download counter drops to 0 the runnable is not reposted, so this pass is
            // the last one.
            if (MainActivity.KiemTraDownload == 0) {
                handler.removeMessages(0);
            }
            else {
                handler.postDelayed(this, delay);
            }
        }
    };


    /**
     * Sorts in place in descending stt order: stt values 1, 3, 2 come out as 3, 2, 1.
     */
    public void sapxep(List<DanhSachTapOffline> myList){
        Collections.sort(myList, new Comparator<DanhSachTapOffline>() {
           @Override
           public int compare(DanhSachTapOffline o1, DanhSachTapOffline o2) {
               return Integer.valueOf(o2.getStt()).compareTo(Integer.valueOf(o1.getStt()));
           }
       });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the flag set by LoadTaiLai and replaces the handler before polling is
        // scheduled.
        if(MainActivity.kiemtratailai){
            MainActivity.kiemtratailai=false;
            handler = new Handler();
        }
        if (MainActivity.KiemTraDownload != 0) {
            handler.postDelayed(runnable, delay);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts the polling again.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
