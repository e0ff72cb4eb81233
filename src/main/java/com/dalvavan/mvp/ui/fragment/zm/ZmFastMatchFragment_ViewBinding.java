/*
 * Binds the list, refresh view and search box of a ZmFastMatchFragment and sends clicks on the
 * add-subject view to the fragment's onClick. The clickable view is kept only so unbind can remove
 * its listener. unbind nulls the three fields, detaches the listener and refuses to run a second
 * time.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmFastMatchFragment_ViewBinding implements Unbinder {
  private ZmFastMatchFragment target;

  private View llAddSubjectView;

  public ZmFastMatchFragment_ViewBinding(final ZmFastMatchFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    // This view is looked up but not cast, because no field receives it. The description string
    // names the click method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_add_subject, "method 'onClick'");
    llAddSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmFastMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.xRefreshView = null;
    target.mSearch = null;

    // Removing the listener drops the reference the anonymous listener holds to the fragment.
    llAddSubjectView.setOnClickListener(null);
    llAddSubjectView = null;
  }
}
