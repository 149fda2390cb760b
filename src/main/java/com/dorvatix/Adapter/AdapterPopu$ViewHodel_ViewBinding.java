/*
 * Looks up the five views that an AdapterPopu.ViewHodel needs in its row and assigns them to the
 * holder's fields. unbind reverses this and can run only once per binding.
 */
package com.dorvatix.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class AdapterPopu$ViewHodel_ViewBinding implements Unbinder {
  private AdapterPopu.ViewHodel target;

  @UiThread
  public AdapterPopu$ViewHodel_ViewBinding(AdapterPopu.ViewHodel target, View source) {
    this.target = target;

    // The quoted field text ends up in the exception thrown when the id is missing or the view has
    // another type.
    target.imvAnh = Utils.findRequiredViewAsType(source, R.id.imvAnh, "field 'imvAnh'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.txtTenTruyen = Utils.findRequiredViewAsType(source, R.id.txtTenTruyen, "field 'txtTenTruyen'", TextView.class);
    target.txtTenTap = Utils.findRequiredViewAsType(source, R.id.txtTenTap, "field 'txtTenTap'", TextView.class);
    target.lnclick = Utils.findRequiredViewAsType(source, R.id.lnclick, "field 'lnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPopu.ViewHodel target = this.target;
    // After the first unbind target is null, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAnh = null;
    target.progress_bar = null;
    target.txtTenTruyen = null;
    target.txtTenTap = null;
    target.lnclick = null;
  }
}
