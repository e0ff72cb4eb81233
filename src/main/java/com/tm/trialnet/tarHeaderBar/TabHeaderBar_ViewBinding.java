/*
 * Links TabHeaderBar's mBack and mTopTabBarContainer fields to the views with ids back and
 * topBarContainer inside a source view, and clears both on unbind. The one-argument constructor
 * uses the header bar itself as the source.
 */
package com.tm.trialnet.tarHeaderBar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.R;
import com.tm.trialnet.topTabBar.TopTabBarContainer;

public class TabHeaderBar_ViewBinding implements Unbinder {
  private TabHeaderBar target;

  public TabHeaderBar_ViewBinding(TabHeaderBar target) {
    this(target, target);
  }

  public TabHeaderBar_ViewBinding(TabHeaderBar target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTopTabBarContainer = Utils.findRequiredViewAsType(source, R.id.topBarContainer, "field 'mTopTabBarContainer'", TopTabBarContainer.class);
  }

  @Override
  public void unbind() {
    TabHeaderBar target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTopTabBarContainer = null;
  }
}
