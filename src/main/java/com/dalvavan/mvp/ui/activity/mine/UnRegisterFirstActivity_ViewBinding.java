/*
 * Binds UnRegisterFirstActivity to its layout. The next button is both stored in mNext and wired
 * to onClick, the title goes to mMidText, and back only forwards clicks. unbind clears the two
 * fields and both listeners, and throws if it is called twice.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class UnRegisterFirstActivity_ViewBinding implements Unbinder {
  private UnRegisterFirstActivity target;

  private View tvNextView;
  private View backView;

  public UnRegisterFirstActivity_ViewBinding(UnRegisterFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnRegisterFirstActivity_ViewBinding(final UnRegisterFirstActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the view is a
    // TextView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnRegisterFirstActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
    target.mMidText = null;

    // Detaching the listeners releases the activity they captured.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
