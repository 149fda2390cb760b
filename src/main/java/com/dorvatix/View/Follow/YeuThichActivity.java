/*
 * Sets up a two-column grid over an empty adapter, then fills it in onResume from the shared
 * store. onResume also runs right after onCreate. So the first load and every return go through
 * the same path, which also toggles the empty label.
 */
package com.dorvatix.View.Follow;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvatix.Adapter.AdapterYeuThich;
import com.dorvatix.Object.YeuThich;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite titles, reloaded on each return so that changes made on a title's page show.
 */
public class YeuThichActivity extends AppCompatActivity {
    AdapterYeuThich adapterYeuThich;
    TextView tvemty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeu_thich);
        tvemty = findViewById(R.id.tvemty);
        RecyclerView recyclerYeuThich = findViewById(R.id.recyclerYeuThich);
        // Starts empty so the adapter exists before onResume supplies the real list.
        adapterYeuThich = new AdapterYeuThich(this, new ArrayList<YeuThich>());
        recyclerYeuThich.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerYeuThich.setAdapter(adapterYeuThich);
        findViewById(R.id.imvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<YeuThich> items = MainActivity.modelManga.LayDanhSachYeuThich();
        // The label shows only when the store holds no favourites; the grid is updated either way.
        tvemty.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        adapterYeuThich.update(items);
    }
}
