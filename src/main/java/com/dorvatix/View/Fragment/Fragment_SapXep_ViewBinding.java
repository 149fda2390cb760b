/*
 * Wires fourteen views from an inflated Fragment_SapXep layout into that fragment's fields, and
 * later clears them. The constructor looks up each view in source by resource id and assigns it:
 * three buttons, three scroll views, three recyclers, one progress bar, and two spinners each with
 * a LinearLayout. unbind must come after construction and may run only once.
 */
package com.dorvatix.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class Fragment_SapXep_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private Fragment_SapXep target;

  @UiThread
  public Fragment_SapXep_ViewBinding(Fragment_SapXep target, View source) {
    this.target = target;

    target.btntop = Utils.findRequiredViewAsType(source, R.id.btntop, "field 'btntop'", Button.class);
    target.btnlatest = Utils.findRequiredViewAsType(source, R.id.btnlatest, "field 'btnlatest'", Button.class);
    target.btncomplate = Utils.findRequiredViewAsType(source, R.id.btncomplate, "field 'btncomplate'", Button.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.ntTop = Utils.findRequiredViewAsType(source, R.id.ntTop, "field 'ntTop'", NestedScrollView.class);
    target.ntlatest = Utils.findRequiredViewAsType(source, R.id.ntlatest, "field 'ntlatest'", NestedScrollView.class);
    target.ntcomplate = Utils.findRequiredViewAsType(source, R.id.ntcomplate, "field 'ntcomplate'", NestedScrollView.class);
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recyclerTop, "field 'recyclerTop'", RecyclerView.class);
    target.recyclerlates = Utils.findRequiredViewAsType(source, R.id.recyclerlates, "field 'recyclerlates'", RecyclerView.class);
    target.recyclercomplate = Utils.findRequiredViewAsType(source, R.id.recyclercomplate, "field 'recyclercomplate'", RecyclerView.class);
    target.lnSpinerLatest = Utils.findRequiredViewAsType(source, R.id.lnSpinerLatest, "field 'lnSpinerLatest'", LinearLayout.class);
    target.lnSpinerComplate = Utils.findRequiredViewAsType(source, R.id.lnSpinerComplate, "field 'lnSpinerComplate'", LinearLayout.class);
    target.inSpinerComplate = Utils.findRequiredViewAsType(source, R.id.inSpinerComplate, "field 'inSpinerComplate'", Spinner.class);
    target.inSpinerLatest = Utils.findRequiredViewAsType(source, R.id.inSpinerLatest, "field 'inSpinerLatest'", Spinner.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides this must call it for the fields to be cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment_SapXep target = this.target;
    // A repeated call ends here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view tree without holding on to
    // it.
    target.btntop = null;
    target.btnlatest = null;
    target.btncomplate = null;
    target.progress_bar = null;
    target.ntTop = null;
    target.ntlatest = null;
    target.ntcomplate = null;
    target.recyclerTop = null;
    target.recyclerlates = null;
    target.recyclercomplate = null;
    target.lnSpinerLatest = null;
    target.lnSpinerComplate = null;
    target.inSpinerComplate = null;
    target.inSpinerLatest = null;
  }
}
