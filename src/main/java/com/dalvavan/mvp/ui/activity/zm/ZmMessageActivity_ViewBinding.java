/*
 * Binds the message screen's title text, XRefreshView and RecyclerView into ZmMessageActivity's
 * fields, and sends clicks on the back view to the activity's onClick. The constructor must run
 * after the content view is set, because each required lookup fails when its id is absent. unbind
 * reverses every assignment and may run only once.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmMessageActivity_ViewBinding implements Unbinder {
  private ZmMessageActivity target;

  private View backView;

  public ZmMessageActivity_ViewBinding(ZmMessageActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ZmMessageActivity_ViewBinding(final ZmMessageActivity target, View source) {
    this.target = target;

    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The listener is kept in backView so unbind can detach it. The anonymous class holds target,
    // so a listener left attached would keep the activity reachable from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.xRefreshView = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
