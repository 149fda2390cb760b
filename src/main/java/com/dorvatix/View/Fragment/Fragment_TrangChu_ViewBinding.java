/*
 * Attaches six views from the inflated Fragment_TrangChu layout to that fragment's fields: the
 * ViewPager, two recyclers and three progress bars. It clears them again on unbind. Construction
 * must come before unbind, and unbind may run only once.
 */
package com.dorvatix.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class Fragment_TrangChu_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private Fragment_TrangChu target;

  @UiThread
  public Fragment_TrangChu_ViewBinding(Fragment_TrangChu target, View source) {
    this.target = target;

    target.ViewpagerTop = Utils.findRequiredViewAsType(source, R.id.ViewpagerTop, "field 'ViewpagerTop'", ViewPager.class);
    target.progress_bar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progress_bar1'", ProgressBar.class);
    target.recyclerPopu = Utils.findRequiredViewAsType(source, R.id.recyclerPopu, "field 'recyclerPopu'", RecyclerView.class);
    target.recyclerupdate = Utils.findRequiredViewAsType(source, R.id.recyclerupdate, "field 'recyclerupdate'", RecyclerView.class);
    target.progress_bar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progress_bar2'", ProgressBar.class);
    target.progress_bar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progress_bar3'", ProgressBar.class);
  }

  /**
   * Marked CallSuper, so an overriding subclass must call it. A second call throws because the
   * first nulled target, and nulling the six fields releases the view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment_TrangChu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ViewpagerTop = null;
    target.progress_bar1 = null;
    target.recyclerPopu = null;
    target.recyclerupdate = null;
    target.progress_bar2 = null;
    target.progress_bar3 = null;
  }
}
