/*
 * Lists favorite stories as cards in a RecyclerView. Each card shows a cover image loaded with
 * Picasso, plus the name, genre and status text. Tapping a card opens DanhSachTapActivity with the
 * story's link, image link and name packed in a Bundle. update swaps the list contents in place
 * and redraws all rows.
 */
package com.dorvatix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Object.YeuThich;
import com.dorvatix.R;
import com.dorvatix.View.DanhSachTap.DanhSachTapActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterYeuThich extends RecyclerView.Adapter<AdapterYeuThich.ViewHodel> {
    Context context;
    List<YeuThich> items;
    public AdapterYeuThich(Context context, List<YeuThich> items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Works on the list passed to the constructor, not on a copy. If the caller passes that same
     * list in as itemss, clear empties it before addAll runs, and the adapter ends up showing
     * nothing.
     */
    public void update(List<YeuThich>itemss){
        items.clear();
        items.addAll(itemss);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.custom_adapter_love,parent,false);
        ViewHodel viewHodel=new ViewHodel(view);
        return viewHodel;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHodel holder, int position) {
        final YeuThich yeuThich=items.get(position);
        // The progress bar is hidden only on a successful load. EmptyCallback's onError does
        // nothing, so a failed image leaves the bar showing. The holder is final so that this
        // callback can reach it.
        Picasso.get().load(yeuThich.getHinhanh()).into(holder.imv2, new Callback.EmptyCallback() {
            @Override
            public void onSuccess() {
                holder.progress_bar1.setVisibility(View.GONE);
            }
        });
        // Selecting the name view is what lets TextView run its marquee scrolling, when the layout
        // sets that ellipsize mode.
        holder.tvtentruyen.setSelected(true);
        holder.tvtentruyen.setText(yeuThich.getTentruyen());
        holder.tvTheloai.setText(yeuThich.getTheloai());
        holder.tvstatus.setText(yeuThich.getTinhtrang());
        holder.fclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, DanhSachTapActivity.class);
                // The three strings travel nested in a Bundle under the extra key "bundel". The
                // receiver must first read that Bundle before it can read "linktruyen", "linkanh"
                // and "tentruyen".
                Bundle bundle=new Bundle();
                bundle.putString("linktruyen",yeuThich.getLinktruyen());
                bundle.putString("linkanh",yeuThich.getHinhanh());
                bundle.putString("tentruyen",yeuThich.getTentruyen());
                intent.putExtra("bundel",bundle);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class ViewHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.tvtentruyen)
        TextView tvtentruyen;
        @BindView(R.id.imv2)
        ImageView imv2;
        @BindView(R.id.progress_bar1)
        ProgressBar progress_bar1;
        @BindView(R.id.tvTheloai)
        TextView tvTheloai;
        @BindView(R.id.tvstatus)
        TextView tvstatus;
        @BindView(R.id.fclick)
        FrameLayout fclick;
        /**
         * Binding happens once per holder, so the fields are ready before any onBindViewHolder
         * call.
         */
        public ViewHodel(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
