/*
 * Renders the ranked TopChart list. Each row loads its cover with Picasso, numbers the title from
 * its position and fills in the genre and latest chapter. A tap packs the link, cover and title
 * into a Bundle under the key "bundel", which DanhSachTapActivity unpacks in onCreate. The key and
 * the three inner keys must be spelled the same on both sides.
 */
package com.dorvatix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatix.Object.TopChart;
import com.dorvatix.R;
import com.dorvatix.View.DanhSachTap.DanhSachTapActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Top chart rows, in the list row layout of the latest and completed lists; a tap opens the
 * title's chapters.
 */
public class AdapterTopchart extends RecyclerView.Adapter<AdapterTopchart.ViewHodel> {
    Context context;
    List<TopChart> items;

    public AdapterTopchart(Context context, List<TopChart> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_adapter_latesandcomplate, parent, false);
        return new ViewHodel(view);
    }

    @Override
    public void onBindViewHolder(ViewHodel holder, int position) {
        final TopChart topChart = items.get(position);
        // Picasso loads asynchronously into the recycled ImageView; a new load into the same view
        // replaces the request left from the holder's earlier row.
        Picasso.get().load(topChart.getLinkanh()).into(holder.imvTopchart);
        // Rank is 1-based from the adapter position: item 0 shows as "1. name" and item 9 as "10.
        // name". It follows list order, not any field of TopChart.
        holder.tvtentruyen.setText((position + 1) + ". " + topChart.getTentruyen());
        holder.tvtheloai.setText(topChart.getTheloai());
        holder.tvtenchap.setText(topChart.getTentapmoinhat());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DanhSachTapActivity.class);
                // Only three values travel; the title page scrapes genre and status again itself.
                Bundle bundle = new Bundle();
                bundle.putString("linktruyen", topChart.getLinktruyen());
                bundle.putString("linkanh", topChart.getLinkanh());
                bundle.putString("tentruyen", topChart.getTentruyen());
                intent.putExtra("bundel", bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHodel extends RecyclerView.ViewHolder {
        ImageView imvTopchart;
        TextView tvtentruyen, tvtheloai, tvtenchap;

        public ViewHodel(View itemView) {
            super(itemView);
            imvTopchart = itemView.findViewById(R.id.imvTopchart);
            tvtentruyen = itemView.findViewById(R.id.tvtentruyen);
            tvtheloai = itemView.findViewById(R.id.tvtheloai);
            tvtenchap = itemView.findViewById(R.id.tvtenchap);
        }
    }
}
