/*
 * Fills and clears the single image field of the offline-page holder. The constructor finds the
 * view by id and type and throws if it is missing. unbind nulls the field, and a second unbind
 * throws because target is already null.
 */
package com.dorvatix.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class AdapterDocTruyenOffline$Viewhodel_ViewBinding implements Unbinder {
  private AdapterDocTruyenOffline.Viewhodel target;

  @UiThread
  public AdapterDocTruyenOffline$Viewhodel_ViewBinding(AdapterDocTruyenOffline.Viewhodel target,
      View source) {
    this.target = target;

    target.imviewSlider = Utils.findRequiredViewAsType(source, R.id.imviewSlider, "field 'imviewSlider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDocTruyenOffline.Viewhodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imviewSlider = null;
  }
}
