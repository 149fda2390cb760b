/*
 * Connects the activity's fields to their views. The constructor looks up each id under a root
 * view, casts it to the field's type and stores it in the activity. unbind sets those fields back
 * to null. The one-argument constructor uses the window's decor view as the root.
 */
package com.dorvatix.View.ChiTietTheLoai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class ChiTietTheLoaiActivity_ViewBinding implements Unbinder {
  private ChiTietTheLoaiActivity target;

  @UiThread
  public ChiTietTheLoaiActivity_ViewBinding(ChiTietTheLoaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChiTietTheLoaiActivity_ViewBinding(ChiTietTheLoaiActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent from the layout or the view has
    // another type, so a layout missing any of these five views fails here at bind time.
    target.inSpinerChiTietTheLoai = Utils.findRequiredViewAsType(source, R.id.inSpinerChiTietTheLoai, "field 'inSpinerChiTietTheLoai'", Spinner.class);
    target.tvemty = Utils.findRequiredViewAsType(source, R.id.tvemty, "field 'tvemty'", TextView.class);
    target.lnclick = Utils.findRequiredViewAsType(source, R.id.lnclick, "field 'lnclick'", LinearLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.recycler_ChiTietTheLoai = Utils.findRequiredViewAsType(source, R.id.recycler_ChiTietTheLoai, "field 'recycler_ChiTietTheLoai'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChiTietTheLoaiActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inSpinerChiTietTheLoai = null;
    target.tvemty = null;
    target.lnclick = null;
    target.progress_bar = null;
    target.recycler_ChiTietTheLoai = null;
  }
}
