/*
 * Binds MainActivity's pager, tabs, search button, fab menu and progress bar from its view tree.
 * The one-argument constructor searches the window's decor view, so it works only once
 * setContentView has attached the layout. The two-argument form searches whatever root it is
 * given. unbind nulls every bound field and refuses a second call.
 */
package com.dorvatix.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import com.dekoservidoni.omfm.OneMoreFabMenu;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatix.R;

/**
 * ButterKnife binding for MainActivity, in the form the other _ViewBinding classes have (the annotation
 * processor does not run). Each field's id and type must match the layout.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so an id anywhere in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.btnTimKiem = Utils.findRequiredViewAsType(source, R.id.btnTimKiem, "field 'btnTimKiem'", Button.class);
    target.fabone = Utils.findRequiredViewAsType(source, R.id.fabone, "field 'fabone'", OneMoreFabMenu.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeat call fail fast instead of nulling the fields
    // again.
    this.target = null;

    target.viewpager = null;
    target.tabs = null;
    target.btnTimKiem = null;
    target.fabone = null;
    target.progress_bar = null;
  }
}
