/*
 * Binds DebugActivity's input and toggle fields to views found by id, and wires the four clickable
 * views to the activity's single onClick through DebouncingOnClickListener. The constructor fills
 * the fields and keeps each clickable view so that unbind can later remove its listener. unbind
 * reverses the binding by nulling the activity's fields and the listeners, and it may be called
 * only once per binding.
 */
package com.dalvavan.test;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  private View replaceView;

  private View backView;

  private View clearView;

  private View confirmView;

  public DebugActivity_ViewBinding(DebugActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtText'", EditText.class);
    // tv_replace is both a field and a click target, so it is looked up once, cast to Button, and
    // also kept in replaceView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_replace, "field 'mReplace' and method 'onClick'");
    target.mReplace = Utils.castView(view, R.id.tv_replace, "field 'mReplace'", Button.class);
    replaceView = view;
    // Each click goes through doClick to target.onClick, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtText = null;
    target.mReplace = null;

    replaceView.setOnClickListener(null);
    replaceView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
