/*
 * Binds StageDetailView's single mContent field to the ll_content view found under the source. The
 * returned InnerUnbinder holds the target and clears that field once. It throws if unbind is
 * called again after the target has been nulled.
 */
package com.dalvavan.customerView.zm;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvavan.R;

public class StageDetailView$$ViewBinder<T extends StageDetailView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.ll_content, "field 'mContent'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StageDetailView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      T target = this.target;
      // A null target means the binding was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mContent = null;
    }
  }
}
