/*
 * Binds TimKiemActivity's toolbar, result list, empty label and progress bar by id. It has two
 * entry points: one searches from the window's decor view and one from a given root. Each lookup
 * fails at once, naming the field, if the id is missing or the view is of another class.
 */
package com.dorvatix.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

/**
 * ButterKnife binding for TimKiemActivity, in the form the other _ViewBinding classes have (the annotation
 * processor does not run). Each field's id and type must match the layout.
 */
public class TimKiemActivity_ViewBinding implements Unbinder {
  private TimKiemActivity target;

  @UiThread
  public TimKiemActivity_ViewBinding(TimKiemActivity target) {
    // Valid only after the layout is set, since the decor view is what gets searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimKiemActivity_ViewBinding(TimKiemActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerSearchView = Utils.findRequiredViewAsType(source, R.id.recyclerSearchView, "field 'recyclerSearchView'", RecyclerView.class);
    target.tvemty = Utils.findRequiredViewAsType(source, R.id.tvemty, "field 'tvemty'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimKiemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding is spent; a second unbind throws because target is null.
    this.target = null;

    target.toolbar = null;
    target.recyclerSearchView = null;
    target.tvemty = null;
    target.progress_bar = null;
  }
}
