/*
 * Fills the five @BindView fields of an AdapterLatestUpdate.ViewHodel from a row view, including
 * the progress bar that the adapter hides once an image loads. unbind nulls the fields so the
 * holder no longer refers to those views.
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

public class AdapterLatestUpdate$ViewHodel_ViewBinding implements Unbinder {
  private AdapterLatestUpdate.ViewHodel target;

  @UiThread
  public AdapterLatestUpdate$ViewHodel_ViewBinding(AdapterLatestUpdate.ViewHodel target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, with a message naming the quoted field.
    target.imvAnh = Utils.findRequiredViewAsType(source, R.id.imvAnh, "field 'imvAnh'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.txtTenTruyen = Utils.findRequiredViewAsType(source, R.id.txtTenTruyen, "field 'txtTenTruyen'", TextView.class);
    target.txtTenTap = Utils.findRequiredViewAsType(source, R.id.txtTenTap, "field 'txtTenTap'", TextView.class);
    target.lnclick = Utils.findRequiredViewAsType(source, R.id.lnclick, "field 'lnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLatestUpdate.ViewHodel target = this.target;
    // A repeated unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAnh = null;
    target.progress_bar = null;
    target.txtTenTruyen = null;
    target.txtTenTap = null;
    target.lnclick = null;
  }
}
