/*
 * Connects the project message screen to ZmProjectMessageActivity. It looks up the same five ids
 * as the project change screen (title, separator, toolbar, list, refresh view) and stores them in
 * the activity's fields, then routes back-view clicks to onClick. The activity may use these
 * fields only between construction and unbind, which sets them all to null and detaches the back
 * listener; unbind is single-use.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmProjectMessageActivity_ViewBinding implements Unbinder {
  private ZmProjectMessageActivity target;

  private View backView;

  public ZmProjectMessageActivity_ViewBinding(ZmProjectMessageActivity target) {
    // With one argument, the whole window is searched, so this form suits binding after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ZmProjectMessageActivity_ViewBinding(final ZmProjectMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    target.mBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    // The description string is used in the error raised when back is missing from the layout.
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
    ZmProjectMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching fields that are
    // already null.
    this.target = null;

    target.mMidText = null;
    target.mSeparate = null;
    target.mBar = null;
    target.recyclerView = null;
    target.xRefreshView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
