/*
 * Binds ZmMainResearcherView's photo, text, extend-row and arrow fields to child views under the
 * source. Clicks on ll_extend go to target.onClick through a debouncing listener. Each id is
 * looked up with findRequiredView and cast to its field's type. The returned InnerUnbinder keeps
 * the target and the clickable view. Its unbind clears the fields and detaches the listener. The
 * target is nulled after the first unbind, so a second call throws.
 */
package com.dalvavan.customerView.zm;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvavan.R;

public class ZmMainResearcherView$$ViewBinder<T extends ZmMainResearcherView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.iv_cover, "field 'mCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mPosition'");
    target.mPosition = finder.castView(view, R.id.tv_position, "field 'mPosition'");
    view = finder.findRequiredView(source, R.id.tv_site_name, "field 'mSiteName'");
    target.mSiteName = finder.castView(view, R.id.tv_site_name, "field 'mSiteName'");
    view = finder.findRequiredView(source, R.id.tv_site_level, "field 'mSiteLevel'");
    target.mSiteLevel = finder.castView(view, R.id.tv_site_level, "field 'mSiteLevel'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.tv_desc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.ll_extend, "field 'mExtend' and method 'onClick'");
    target.mExtend = finder.castView(view, R.id.ll_extend, "field 'mExtend'");
    // Stored separately because unbind nulls target.mExtend but still needs this view to remove
    // its click listener.
    unbinder.extendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_extend, "field 'mIvExtend'");
    target.mIvExtend = finder.castView(view, R.id.iv_extend, "field 'mIvExtend'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ZmMainResearcherView> implements Unbinder {
    private T target;

    View extendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mCover = null;
      target.mName = null;
      target.mPosition = null;
      target.mSiteName = null;
      target.mSiteLevel = null;
      target.mDesc = null;

      // The listener is detached before the fields are nulled, so the view can no longer call into
      // the target.
      extendView.setOnClickListener(null);
      target.mExtend = null;
      target.mIvExtend = null;
    }
  }
}
