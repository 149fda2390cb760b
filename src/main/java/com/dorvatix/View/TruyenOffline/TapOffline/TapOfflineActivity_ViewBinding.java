/*
 * Assigns the episode screen's RecyclerView, back icon and empty-list text from the layout, and
 * sets them back to null on unbind. TapOfflineActivity assigns these same fields itself with
 * findViewById.
 */
package com.dorvatix.View.TruyenOffline.TapOffline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class TapOfflineActivity_ViewBinding implements Unbinder {
  private TapOfflineActivity target;

  @UiThread
  public TapOfflineActivity_ViewBinding(TapOfflineActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TapOfflineActivity_ViewBinding(TapOfflineActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class.
    target.recyclerDanhSachTapoff = Utils.findRequiredViewAsType(source, R.id.recyclerDanhSachTapoff, "field 'recyclerDanhSachTapoff'", RecyclerView.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imvBack, "field 'imvBack'", ImageView.class);
    target.tvrong = Utils.findRequiredViewAsType(source, R.id.tvrong, "field 'tvrong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TapOfflineActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDanhSachTapoff = null;
    target.imvBack = null;
    target.tvrong = null;
  }
}
