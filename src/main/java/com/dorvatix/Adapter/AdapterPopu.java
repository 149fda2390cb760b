/*
 * Shows Popumanga items as RecyclerView rows. onCreateViewHolder inflates custom_adapter_popu and
 * binds the views once per holder. onBindViewHolder then sets the cover, newest chapter and title
 * for a position, and wires a tap that opens DanhSachTapActivity. The adapter reads straight from
 * the list passed to its constructor, and getItemCount follows that list's current size.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Object.Popumanga;
import com.dorvatix.R;
import com.dorvatix.View.DanhSachTap.DanhSachTapActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterPopu extends RecyclerView.Adapter<AdapterPopu.ViewHodel> {
    Context context;
    List<Popumanga> items;


    public AdapterPopu(Context context, List<Popumanga> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without attaching it, because RecyclerView adds it to parent itself.
        View view = inflater.inflate(R.layout.custom_adapter_popu, parent, false);
        ViewHodel view_hodel = new ViewHodel(view);
        return view_hodel;
    }

    @Override
    public void onBindViewHolder(final ViewHodel holder, int position) {
        // Captured by the image callback and the click listener, so it must be final.
        final Popumanga popumanga = items.get(position);
        // On success the spinner is set to GONE; an error runs EmptyCallback's empty method, so
        // the spinner keeps showing.
        Picasso.get().load(popumanga.getLinkanh()).into(holder.imvAnh, new Callback.EmptyCallback() {
            @Override
            public void onSuccess() {
                holder.progress_bar.setVisibility(View.GONE);
            }
        });
        holder.txtTenTap.setText(popumanga.getTapmoinhat());
        holder.txtTenTruyen.setText(popumanga.getTentruyen());
        // A reused holder gets a fresh listener here, overwriting the one bound to its earlier
        // item.
        holder.lnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DanhSachTapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("linktruyen",popumanga.getLinktruyen());
                bundle.putString("linkanh",popumanga.getLinkanh());
                bundle.putString("tentruyen",popumanga.getTentruyen());
                // Story link, cover link and title go inside one Bundle put under the extra key
                // "bundel".
                intent.putExtra("bundel",bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Binding through ButterKnife.bind in the constructor means the view fields are ready before
     * onBindViewHolder runs.
     */
    public class ViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.imvAnh) ImageView imvAnh;
        @BindView(R.id.txtTenTap) TextView txtTenTap;
        @BindView(R.id.txtTenTruyen) TextView txtTenTruyen;
        @BindView(R.id.lnclick) LinearLayout lnclick;
        @BindView(R.id.progress_bar) ProgressBar progress_bar;
        public ViewHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
