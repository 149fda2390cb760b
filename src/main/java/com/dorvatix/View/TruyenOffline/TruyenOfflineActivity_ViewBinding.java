/*
 * Connects the story list's RecyclerView, back icon and count text to their layout views when
 * ButterKnife.bind runs in TruyenOfflineActivity, and sets those fields to null on unbind.
 */
package com.dorvatix.View.TruyenOffline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class TruyenOfflineActivity_ViewBinding implements Unbinder {
  private TruyenOfflineActivity target;

  @UiThread
  public TruyenOfflineActivity_ViewBinding(TruyenOfflineActivity target) {
    // Lookups start from the decor view, which holds the content set by setContentView, so bind
    // must come after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruyenOfflineActivity_ViewBinding(TruyenOfflineActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or belongs to another view type.
    target.recycler_offlinetruyen = Utils.findRequiredViewAsType(source, R.id.recycler_offlinetruyen, "field 'recycler_offlinetruyen'", RecyclerView.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imvBack, "field 'imvBack'", ImageView.class);
    target.txtTongSoTruyen = Utils.findRequiredViewAsType(source, R.id.txtTongSoTruyen, "field 'txtTongSoTruyen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruyenOfflineActivity target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_offlinetruyen = null;
    target.imvBack = null;
    target.txtTongSoTruyen = null;
  }
}
