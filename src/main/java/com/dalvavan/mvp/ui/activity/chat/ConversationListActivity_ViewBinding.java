/*
 * Connects ConversationListActivity to its layout: each annotated field is looked up by id in a
 * source view and cast to its type, and the back button is wired to the activity's onClick through
 * a debouncing listener. unbind clears the fields and the listener and can run only once.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.ChatSearchBar;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.scrollableTabBar.ZmTabContainer;

public class ConversationListActivity_ViewBinding implements Unbinder {
  private ConversationListActivity target;

  private View view2131296391;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  public ConversationListActivity_ViewBinding(ConversationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationListActivity_ViewBinding(final ConversationListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in any failure.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", ChatSearchBar.class);
    target.mZmTab = Utils.findRequiredViewAsType(source, R.id.zmTab, "field 'mZmTab'", ZmTabContainer.class);
    target.mScrollableTab = Utils.findRequiredViewAsType(source, R.id.scrollableTab, "field 'mScrollableTab'", ScrollableTabContainer.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Keeps the back view so that unbind can remove its click listener.
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationListActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.mContainer = null;
    target.mSearchBar = null;
    target.mZmTab = null;
    target.mScrollableTab = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
