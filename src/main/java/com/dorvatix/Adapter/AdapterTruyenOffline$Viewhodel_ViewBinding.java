/*
 * Wires the three views of an offline-story list row into the holder's fields and clears them
 * again. The constructor looks each view up by id and type, and unbind may succeed only once,
 * because it clears the target before clearing the fields.
 */
package com.dorvatix.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class AdapterTruyenOffline$Viewhodel_ViewBinding implements Unbinder {
  private AdapterTruyenOffline.Viewhodel target;

  @UiThread
  public AdapterTruyenOffline$Viewhodel_ViewBinding(AdapterTruyenOffline.Viewhodel target,
      View source) {
    this.target = target;

    target.tvtentruyen = Utils.findRequiredViewAsType(source, R.id.tvtentruyen, "field 'tvtentruyen'", TextView.class);
    target.tvtongtap = Utils.findRequiredViewAsType(source, R.id.tvtongtap, "field 'tvtongtap'", TextView.class);
    target.lnclick = Utils.findRequiredViewAsType(source, R.id.lnclick, "field 'lnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTruyenOffline.Viewhodel target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtentruyen = null;
    target.tvtongtap = null;
    target.lnclick = null;
  }
}
