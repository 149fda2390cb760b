/*
 * Feeds a RecyclerView with LatestAndComplate rows, showing each story's cover, title, genre,
 * newest chapter and status; a tap on a row opens DanhSachTapActivity for that story. The adapter
 * keeps the caller's list reference, not a copy, so Update rewrites that same list in place.
 * onCreateViewHolder inflates a row and binds its views once, and onBindViewHolder refills them
 * for a position each time a row is reused.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Object.LatestAndComplate;
import com.dorvatix.R;
import com.dorvatix.View.DanhSachTap.DanhSachTapActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterLatesAndComplate extends RecyclerView.Adapter<AdapterLatesAndComplate.Viewhodel> {
Context context;
List<LatestAndComplate> items;

    public AdapterLatesAndComplate(Context context, List<LatestAndComplate> items) {
        this.context = context;
        this.items = items;
    }

    public void Update(List<LatestAndComplate> item)
    {
        // The copy is taken before clear so that passing in the adapter's own list, or the list
        // given to the constructor, does not empty the source before addAll reads it.
        // notifyDataSetChanged then redraws every row.
        List<LatestAndComplate> copy = new ArrayList<>(item);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public Viewhodel onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.custom_adapter_latesandcomplate, parent, false);
        Viewhodel viewhodel = new Viewhodel(view);
        return viewhodel;
    }

    @Override
    public void onBindViewHolder(final Viewhodel holder, int position) {

        // Final so the click listener below keeps this bind's item; when the holder is reused, its
        // next bind sets a new listener that replaces this one.
        final LatestAndComplate andComplate = items.get(position);

        holder.tvtentruyen.setText(andComplate.getTentruyen());
        holder.tvtheloai.setText(andComplate.getTheloai());
        holder.tvtenchap.setText(andComplate.getTentapmoinhat());
        holder.tvtrangthai.setText(andComplate.getTrangtthai());

        // The cover loads asynchronously, and the callback does nothing on success or on error.
        Picasso.get().load(andComplate.getLinkanh()).into(holder.imvTopchart, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {

                }
            });

        holder.lnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DanhSachTapActivity.class);
                Bundle bundle = new Bundle();
                // The three strings travel in one Bundle stored under the extra key "bundel", so
                // the receiving side has to read that key and then these names.
                bundle.putString("linktruyen",andComplate.getLinktruyen());
                bundle.putString("linkanh",andComplate.getLinkanh());
                bundle.putString("tentruyen",andComplate.getTentruyen());
                intent.putExtra("bundel",bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class Viewhodel extends RecyclerView.ViewHolder {
@BindView(R.id.imvTopchart) ImageView imvTopchart;
@BindView(R.id.tvtentruyen) TextView tvtentruyen;
@BindView(R.id.tvtheloai) TextView tvtheloai;
@BindView(R.id.tvtenchap) TextView tvtenchap;
@BindView(R.id.tvtrangthai) TextView tvtrangthai;
@BindView(R.id.lnclick) LinearLayout lnclick;
        public Viewhodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
