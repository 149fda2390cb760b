/*
 * Shows each Theloai as one text row and turns a tap into an explicit Intent carrying the genre's
 * link and name under "linktheloai" and "tentheloai". The list is held by reference and never
 * changed here.
 */
package com.dorvatix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvatix.Object.Theloai;
import com.dorvatix.R;
import com.dorvatix.View.ChiTietTheLoai.ChiTietTheLoaiActivity;

import java.util.List;

/**
 * Genre names; a tap opens the genre's titles with the extras ChiTietTheLoaiActivity reads.
 */
public class AdapterTheLoai extends RecyclerView.Adapter<AdapterTheLoai.ViewHodel> {
    Context context;
    List<Theloai> items;

    public AdapterTheLoai(Context context, List<Theloai> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodel(LayoutInflater.from(context).inflate(R.layout.text_spiner, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHodel holder, int position) {
        final Theloai theloai = items.get(position);
        holder.tvTheloai.setText(theloai.getTentheloai());
        // The listener sits on the TextView, which is the whole row, so a tap anywhere on the row
        // opens the genre.
        holder.tvTheloai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChiTietTheLoaiActivity.class);
                intent.putExtra("linktheloai", theloai.getLinktheloai());
                intent.putExtra("tentheloai", theloai.getTentheloai());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHodel extends RecyclerView.ViewHolder {
        TextView tvTheloai;

        public ViewHodel(View itemView) {
            super(itemView);
            // The cast relies on text_spiner having a TextView as its root view; any other root
            // fails here with a ClassCastException when the holder is created.
            tvTheloai = (TextView) itemView;
        }
    }
}
