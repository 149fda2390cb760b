/*
 * Supplies pages for a slider from SliderTrangChu items. Each page is inflated, shows the item's
 * image with a progress bar until the image loads, and opens DanhSachTapActivity on tap.
 * instantiateItem adds the page to the container and returns the page view as its key;
 * isViewFromObject matches that key by identity and destroyItem removes it, so the three methods
 * must stay consistent.
 */
package com.dorvatix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dorvatix.Object.SliderTrangChu;
import com.dorvatix.R;
import com.dorvatix.View.DanhSachTap.DanhSachTapActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterSlider extends PagerAdapter{
    Context context;
    List<SliderTrangChu> items;

    public AdapterSlider(Context context, List<SliderTrangChu> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final SliderTrangChu slider = items.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflated detached, because addView below is what attaches the page to the container.
        View view = inflater.inflate(R.layout.custom_slider_truyendecu,container,false);
        ImageView imviewSlider = view.findViewById(R.id.imviewSlider);
        FrameLayout lnclick = view.findViewById(R.id.lnclick);
        final ProgressBar progressbar = view.findViewById(R.id.progressbar);
        // The progress bar disappears only after a successful load and stays on screen if loading
        // fails.
        Picasso.get().load(slider.getLinkanh()).into(imviewSlider, new Callback.EmptyCallback() {
            @Override
            public void onSuccess() {
                progressbar.setVisibility(View.GONE);
            }
        });
        lnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the list adapters, the item's link, image link and title go in a Bundle
                // under the extra "bundel".
                Intent intent = new Intent(context, DanhSachTapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("linktruyen",slider.getLinktruyen());
                bundle.putString("linkanh",slider.getLinkanh());
                bundle.putString("tentruyen",slider.getTentruyen());
                intent.putExtra("bundel",bundle);
                context.startActivity(intent);
            }
        });
        // Returning the view itself makes it the object the pager later hands to isViewFromObject
        // and destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works as the test because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because every object returned by instantiateItem is the page View.
        container.removeView((View) object);
    }
}
