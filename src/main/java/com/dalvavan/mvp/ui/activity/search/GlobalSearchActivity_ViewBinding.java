/*
 * Binds the search bar, the top tab bar and the view pager of GlobalSearchActivity's layout into
 * the activity's fields with Butter Knife, and sets them back to null on unbind. The one-argument
 * constructor searches the whole window's decor view. Unbind may run only once.
 */
package com.dalvavan.mvp.ui.activity.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.GlobalSearchBar;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
  private GlobalSearchActivity target;

  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GlobalSearchActivity_ViewBinding(final GlobalSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class, so a
    // layout that drops or retypes searchBar fails while binding rather than on first use.
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'mSearchBar'", GlobalSearchBar.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopTabBarContainer.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // A second unbind throws instead of nulling the fields again; target is cleared before the
    // fields so that any later call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mTopBar = null;
    target.mViewPager = null;
  }
}
