/*
 * Connects a DeveloperActivity to its inflated views. It fills the two widget fields, and on the
 * reset, sure and back views it installs DebouncingOnClickListener instances that all forward to
 * target.onViewClick, which must tell the clicks apart by view id. The three clicked views are
 * kept in fields so a() can detach their listeners. a() then drops every reference and can
 * complete only once.
 */
package com.alrolia.user.developer.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrolia.user.R;

public class DeveloperActivity_ViewBinding implements Unbinder {
  private DeveloperActivity target;

  private View viewReset;

  private View viewSure;

  private View viewBack;

  public DeveloperActivity_ViewBinding(final DeveloperActivity target, View source) {
    this.target = target;

    View view;
    target.mRgNetwork = Utils.a(source, R.id.rg_network, "field 'mRgNetwork'", RadioGroup.class);
    target.mCbCatchException = Utils.a(source, R.id.cb_catch_exception, "field 'mCbCatchException'", CheckBox.class);
    // findRequiredView takes a description naming the handler, which goes into its error if
    // tv_reset is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void a() {
    DeveloperActivity target = this.target;
    // target is nulled before anything else is cleared, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgNetwork = null;
    target.mCbCatchException = null;

    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
