/*
 * Connects each field of the episode-row holder to its view in an inflated row and clears those
 * fields later. The constructor looks up four views by id and checks their types. unbind()
 * detaches the holder and nulls the same four fields, so it is meant to be called once after
 * construction.
 */
package com.dorvatix.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class AdapterDanhSachTap$Viewhodel_ViewBinding implements Unbinder {
  private AdapterDanhSachTap.Viewhodel target;

  @UiThread
  public AdapterDanhSachTap$Viewhodel_ViewBinding(AdapterDanhSachTap.Viewhodel target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.txtTenTap = Utils.findRequiredViewAsType(source, R.id.txtTenTap, "field 'txtTenTap'", TextView.class);
    target.txtNgayDang = Utils.findRequiredViewAsType(source, R.id.txtNgayDang, "field 'txtNgayDang'", TextView.class);
    target.imvDownLoad = Utils.findRequiredViewAsType(source, R.id.imvDownLoad, "field 'imvDownLoad'", ImageView.class);
    target.lnclick = Utils.findRequiredViewAsType(source, R.id.lnclick, "field 'lnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDanhSachTap.Viewhodel target = this.target;
    // A second unbind finds target already null and fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTenTap = null;
    target.txtNgayDang = null;
    target.imvDownLoad = null;
    target.lnclick = null;
  }
}
