/*
 * Lists every downloaded story with the highest stt first, and shows txtTongSoTruyen only when
 * there are none. onCreate builds the adapter once, even for an empty list. On each return to the
 * screen, onResume reloads and re-sorts the list from MainActivity.modelManga, so stories added or
 * removed elsewhere appear. On first launch the list is therefore fetched twice.
 */
package com.dorvatix.View.TruyenOffline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Adapter.AdapterTruyenOffline;
import com.dorvatix.Object.TruyenOffline;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TruyenOfflineActivity extends AppCompatActivity {

    AdapterTruyenOffline adapterTruyenOffline;
    @BindView(R.id.recycler_offlinetruyen)
    RecyclerView recycler_offlinetruyen;
    @BindView(R.id.imvBack)
    ImageView imvBack;

    @BindView(R.id.txtTongSoTruyen)
    TextView txtTongSoTruyen;

    List<TruyenOffline> items = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truyen_offline);
        ButterKnife.bind(this);
        items = MainActivity.modelManga.LayDanhSachTruyenoffline();
        sapxep(items);

        if(items.size()==0){
            txtTongSoTruyen.setVisibility(View.VISIBLE);
        }else {
            txtTongSoTruyen.setVisibility(View.GONE);
        }

        // The adapter is created even when items is empty, and onResume relies on this because it
        // calls updateData without a null check.
        adapterTruyenOffline = new AdapterTruyenOffline(this, items);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recycler_offlinetruyen.setLayoutManager(layoutManager);
            recycler_offlinetruyen.setAdapter(adapterTruyenOffline);
            adapterTruyenOffline.notifyDataSetChanged();
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon behaves like the system back button.
                onBackPressed();
            }
        });
    }

    /**
     * Sorts in place in descending stt order: 2, 5, 4 becomes 5, 4, 2.
     */
    public void sapxep(List<TruyenOffline> myList){
        Collections.sort(myList,new Comparator<TruyenOffline>() {
           @Override
           public int compare(TruyenOffline tapOfflineup, TruyenOffline t1) {
               return Integer.valueOf(t1.getStt()).compareTo(Integer.valueOf(tapOfflineup.getStt()));
           }
       });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Replaces the field with a fresh list; the adapter receives it through updateData rather
        // than being rebuilt.
        items= MainActivity.modelManga.LayDanhSachTruyenoffline();
        sapxep(items);
        if(items.size()==0){
            txtTongSoTruyen.setVisibility(View.VISIBLE);
        }else {
            txtTongSoTruyen.setVisibility(View.GONE);
        }
        adapterTruyenOffline.updateData(items);
    }
}
