/*
 * Shows offline pages as a scrolling list of images decoded from stored bytes. Each row inflates
 * the page layout. Every bind decodes that item's byte array into a new Bitmap and sets it on the
 * holder's ImageView.
 */
package com.dorvatix.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatix.Object.DocTruyenOffline;
import com.dorvatix.R;

import java.util.List;

public class AdapterDocTruyenOffline extends RecyclerView.Adapter<AdapterDocTruyenOffline.Viewhodel> {

    Context context;
    List<DocTruyenOffline> items;

    public AdapterDocTruyenOffline(Context context, List<DocTruyenOffline> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Viewhodel onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_fragment_doctruyen_off, parent, false);

        Viewhodel viewhodel = new Viewhodel(view);
        return viewhodel;
    }

    @Override
    public void onBindViewHolder(final Viewhodel holder, int position) {
        final DocTruyenOffline truyenOfflineobj = items.get(position);

        // getHinhanh must not return null, because its length is read; if the bytes are not a
        // decodable image, decodeByteArray returns null and the view shows no image.
        byte[] hinhsanpham = truyenOfflineobj.getHinhanh();
        @SuppressLint("ResourceType")
        Bitmap bitmap = BitmapFactory.decodeByteArray(hinhsanpham, 0, hinhsanpham.length);
        holder.imviewSlider.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        holder.imviewSlider.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Viewhodel extends RecyclerView.ViewHolder{
        @BindView(R.id.imviewSlider)
        ImageView imviewSlider;
        public Viewhodel(View itemView) {
            super(itemView);
            // ButterKnife finds the binding class for this holder and uses it to fill
            // imviewSlider.
            ButterKnife.bind(this, itemView);
        }
    }
}
