/*
 * Connects the activity's RecyclerView field to its layout view and later disconnects it;
 * ButterKnife.bind in the activity creates this class.
 */
package com.dorvatix.View.TruyenOffline.TapOffline.DocTruyenOffline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

public class DocTruyenOfflineActivity_ViewBinding implements Unbinder {
  private DocTruyenOfflineActivity target;

  @UiThread
  public DocTruyenOfflineActivity_ViewBinding(DocTruyenOfflineActivity target) {
    // Searches the whole window, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocTruyenOfflineActivity_ViewBinding(DocTruyenOfflineActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is not in the layout.
    target.recycler_Doctruyen = Utils.findRequiredViewAsType(source, R.id.recycler_Doctruyen, "field 'recycler_Doctruyen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocTruyenOfflineActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_Doctruyen = null;
  }
}
