/*
 * Wires the six views of a favorite-story card into the holder's fields and clears them on unbind.
 * Each lookup requires a view with that id and type, so a layout missing one fails when the holder
 * is constructed, not on first use. Unbind nulls the stored target first, so only the first call
 * succeeds and any later call throws.
 */
package com.dorvatix.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class AdapterYeuThich$ViewHodel_ViewBinding implements Unbinder {
  private AdapterYeuThich.ViewHodel target;

  @UiThread
  public AdapterYeuThich$ViewHodel_ViewBinding(AdapterYeuThich.ViewHodel target, View source) {
    this.target = target;

    target.tvtentruyen = Utils.findRequiredViewAsType(source, R.id.tvtentruyen, "field 'tvtentruyen'", TextView.class);
    target.progress_bar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progress_bar1'", ProgressBar.class);
    target.tvTheloai = Utils.findRequiredViewAsType(source, R.id.tvTheloai, "field 'tvTheloai'", TextView.class);
    target.tvstatus = Utils.findRequiredViewAsType(source, R.id.tvstatus, "field 'tvstatus'", TextView.class);
    target.fclick = Utils.findRequiredViewAsType(source, R.id.fclick, "field 'fclick'", FrameLayout.class);
    target.imv2 = Utils.findRequiredViewAsType(source, R.id.imv2, "field 'imv2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterYeuThich.ViewHodel target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtentruyen = null;
    target.progress_bar1 = null;
    target.tvTheloai = null;
    target.tvstatus = null;
    target.fclick = null;
    target.imv2 = null;
  }
}
