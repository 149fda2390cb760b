/*
 * Copies three views from the fragment's inflated layout into its fields by id, failing at bind
 * time if a view is missing or of another class. unbind clears the same fields and the target
 * reference. It may run once only; a second call throws IllegalStateException.
 */
package com.dorvatix.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

/**
 * ButterKnife binding for Fragment_FullColor, in the form the other _ViewBinding classes have (the annotation
 * processor does not run). Each field's id and type must match the layout.
 */
public class Fragment_FullColor_ViewBinding implements Unbinder {
  private Fragment_FullColor target;

  @UiThread
  public Fragment_FullColor_ViewBinding(Fragment_FullColor target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different class.
    target.recycler_ChiTietTheLoai = Utils.findRequiredViewAsType(source, R.id.recycler_ChiTietTheLoai, "field 'recycler_ChiTietTheLoai'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.inSpinerChiTietTheLoai = Utils.findRequiredViewAsType(source, R.id.inSpinerChiTietTheLoai, "field 'inSpinerChiTietTheLoai'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_FullColor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeat call hit the check above instead of
    // clearing again.
    this.target = null;

    target.recycler_ChiTietTheLoai = null;
    target.progress_bar = null;
    target.inSpinerChiTietTheLoai = null;
  }
}
