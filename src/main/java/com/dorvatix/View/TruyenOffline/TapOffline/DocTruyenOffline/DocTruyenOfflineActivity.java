/*
 * Shows the pages of one offline episode as a vertical scrolling list. The episode id comes from
 * the launching intent and the page list from the shared model on MainActivity; both are handed to
 * an adapter that the RecyclerView draws.
 */
package com.dorvatix.View.TruyenOffline.TapOffline.DocTruyenOffline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Adapter.AdapterDocTruyenOffline;
import com.dorvatix.Object.DocTruyenOffline;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;

import java.util.List;

public class DocTruyenOfflineActivity extends AppCompatActivity {

    @BindView(R.id.recycler_Doctruyen)
    RecyclerView recycler_Doctruyen;

    List<DocTruyenOffline> docTruyens;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_truyen_offline);
        // Fills recycler_Doctruyen through the generated binding class, so it must run after
        // setContentView for the id to be found.
        ButterKnife.bind(this);
        // Without a "matap" extra the id falls back to 0.
        int matap=getIntent().getIntExtra("matap",0);
        docTruyens=MainActivity.modelManga.LayDanhSachHinhAnhOffline(matap);
        AdapterDocTruyenOffline adapterDocTruyenOffline = new AdapterDocTruyenOffline(this, docTruyens);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_Doctruyen.setLayoutManager(layoutManager);
        recycler_Doctruyen.setAdapter(adapterDocTruyenOffline);
        adapterDocTruyenOffline.notifyDataSetChanged();
    }
}
