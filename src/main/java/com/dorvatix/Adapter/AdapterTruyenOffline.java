/*
 * Shows downloaded stories in a RecyclerView. Each row gets the story name, a count of that
 * story's downloaded chapters fetched through the shared model on MainActivity, and a tap handler
 * that opens TapOfflineActivity for that name. The adapter keeps the list it was given and
 * refreshes it in place through updateData.
 */
package com.dorvatix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Object.DanhSachTapOffline;
import com.dorvatix.Object.TruyenOffline;
import com.dorvatix.R;
import com.dorvatix.View.MainActivity;
import com.dorvatix.View.TruyenOffline.TapOffline.TapOfflineActivity;

import java.util.List;

public class AdapterTruyenOffline extends RecyclerView.Adapter<AdapterTruyenOffline.Viewhodel> {
    Context context;
    List<TruyenOffline> items;

    public AdapterTruyenOffline(Context context, List<TruyenOffline> items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Replaces the contents of the same list object the constructor received, so the caller's list
     * changes too. notifyDataSetChanged then redraws every row, since no finer change is reported.
     */
    public void updateData(List<TruyenOffline>viewModels){
        items.clear();
        items.addAll(viewModels);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Viewhodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.custom_recyclerview_truyenoffline,parent,false);
        Viewhodel viewHodel=new Viewhodel(view);
        return viewHodel;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewhodel holder, int position) {
        final TruyenOffline truyenOffline=items.get(position);

        holder.tvtentruyen.setText(truyenOffline.getTentruyen());
        // The chapter lookup runs again each time a row is bound. An empty result shows "Total
        // Download: 0".
        List<DanhSachTapOffline>danhSachTapOfflines= MainActivity.modelManga.LayDanhSachTapOfflineTheoTen(truyenOffline.getTentruyen());
        holder.tvtongtap.setText("Total Download: "+danhSachTapOfflines.size());
        // The listener captures this row's story as a final local, so a recycled holder opens the
        // story it was last bound to.
        holder.lnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, TapOfflineActivity.class);
                // TapOfflineActivity receives only the story name, under the "tentruyen" key.
                intent.putExtra("tentruyen",truyenOffline.getTentruyen());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class Viewhodel extends RecyclerView.ViewHolder {
        @BindView(R.id.tvtentruyen)
        TextView tvtentruyen;
        @BindView(R.id.tvtongtap)
        TextView tvtongtap;
        @BindView(R.id.lnclick)
        LinearLayout lnclick;

        public Viewhodel(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, which must happen
            // before onBindViewHolder reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
