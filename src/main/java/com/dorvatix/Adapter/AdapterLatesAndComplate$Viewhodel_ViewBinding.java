/*
 * Copies six views from a list row into the fields of an AdapterLatesAndComplate.Viewhodel, and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's class name with _ViewBinding added, so the two names must stay in step.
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

public class AdapterLatesAndComplate$Viewhodel_ViewBinding implements Unbinder {
  private AdapterLatesAndComplate.Viewhodel target;

  @UiThread
  public AdapterLatesAndComplate$Viewhodel_ViewBinding(AdapterLatesAndComplate.Viewhodel target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another class, and the quoted
    // text names the field in that message, so a mismatched layout fails as soon as the row is
    // created.
    target.imvTopchart = Utils.findRequiredViewAsType(source, R.id.imvTopchart, "field 'imvTopchart'", ImageView.class);
    target.tvtentruyen = Utils.findRequiredViewAsType(source, R.id.tvtentruyen, "field 'tvtentruyen'", TextView.class);
    target.tvtheloai = Utils.findRequiredViewAsType(source, R.id.tvtheloai, "field 'tvtheloai'", TextView.class);
    target.tvtenchap = Utils.findRequiredViewAsType(source, R.id.tvtenchap, "field 'tvtenchap'", TextView.class);
    target.tvtrangthai = Utils.findRequiredViewAsType(source, R.id.tvtrangthai, "field 'tvtrangthai'", TextView.class);
    target.lnclick = Utils.findRequiredViewAsType(source, R.id.lnclick, "field 'lnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLatesAndComplate.Viewhodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind call fails the check above and throws.
    this.target = null;

    target.imvTopchart = null;
    target.tvtentruyen = null;
    target.tvtheloai = null;
    target.tvtenchap = null;
    target.tvtrangthai = null;
    target.lnclick = null;
  }
}
