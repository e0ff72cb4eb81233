/*
 * Connects a ZmOutLineView to the views in its inflated layout and returns an unbinder that later
 * disconnects them. bind looks up each required view in source by id and casts it to the field's
 * type, then assigns the field. The expand row also gets a click listener that forwards to the
 * target's onClick. The returned InnerUnbinder keeps the target and the expand view so that one
 * unbind call can clear the fields and detach the listener.
 */
package com.dalvavan.customerView.zm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvavan.R;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;

public class ZmOutLineView$$ViewBinder<T extends ZmOutLineView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTopBar = (TopTabBarContainer) finder.castView((View) finder.findRequiredView(source, R.id.topBar, "field 'mTopBar'"), R.id.topBar, "field 'mTopBar'");
    target.mContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mContent'"), R.id.tv_content, "field 'mContent'");
    target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
    target.mSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mSubTitle'"), R.id.tv_sub_title, "field 'mSubTitle'");
    target.mContentContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'mContentContainer'"), R.id.ll_content, "field 'mContentContainer'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_extend, "field 'mExtend' and method 'onClick'");
    target.mExtend = (LinearLayout) finder.castView(view, R.id.ll_extend, "field 'mExtend'");
    // Keeps the clickable view on the unbinder so its listener can be removed even after
    // target.mExtend has been set to null.
    unbinder.extendView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks and passes the remaining clicks
    // to the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mIvExtend = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_extend, "field 'mIvExtend'"), R.id.iv_extend, "field 'mIvExtend'");
    return unbinder;
  }

  /**
   * This factory can be overridden so a subclass binder can return its own unbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ZmOutLineView> implements Unbinder {
    private T target;

    View extendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method works only once. Clearing this.target after the field reset makes a second call
     * hit the null check and throw.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The listener is removed through the stored extendView rather than through target.mExtend,
     * which this method also sets to null.
     */
    protected void unbind(T target) {
      target.mTopBar = null;
      target.mContent = null;
      target.mTitle = null;
      target.mSubTitle = null;
      target.mContentContainer = null;
      extendView.setOnClickListener(null);
      target.mExtend = null;
      target.mIvExtend = null;
    }
  }
}
