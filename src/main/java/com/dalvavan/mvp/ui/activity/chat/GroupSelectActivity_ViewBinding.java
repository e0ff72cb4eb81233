/*
 * Links GroupSelectActivity's annotated fields and its click handler to views in the layout, and
 * removes those links in unbind. The one-argument constructor searches the window's decor view,
 * and each lookup throws if the id is missing or has the wrong type. The cancel and send views
 * both route to the activity's onClick through a debouncing listener, which drops rapid repeat
 * clicks.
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

public class GroupSelectActivity_ViewBinding implements Unbinder {
  private GroupSelectActivity target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View viewSource;

  private View viewSource1;

  public GroupSelectActivity_ViewBinding(GroupSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupSelectActivity_ViewBinding(final GroupSelectActivity target, View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May run only once: the target is cleared first, so a second call throws IllegalStateException.
   * The view fields and both listeners are then released.
   */
  @Override
  public void unbind() {
    GroupSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.mContainer = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
