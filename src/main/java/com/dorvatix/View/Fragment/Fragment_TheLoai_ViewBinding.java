package com.dorvatix.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

/**
 * ButterKnife binding for Fragment_TheLoai, in the form the other _ViewBinding classes have (the annotation
 * processor does not run). Each field's id and type must match the layout.
 */
public class Fragment_TheLoai_ViewBinding implements Unbinder {
  private Fragment_TheLoai target;

  @UiThread
  public Fragment_TheLoai_ViewBinding(Fragment_TheLoai target, View source) {
    this.target = target;

    target.recycler_theloai = Utils.findRequiredViewAsType(source, R.id.recycler_theloai, "field 'recycler_theloai'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_TheLoai target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_theloai = null;
    target.progress_bar = null;
  }
}
