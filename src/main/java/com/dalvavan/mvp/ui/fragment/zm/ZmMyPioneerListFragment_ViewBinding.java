/*
 * Binds the search box, refresh view, list and total-count text of a ZmMyPioneerListFragment into
 * its fields, and sends clicks on the delete icon to the fragment's onClick. The constructor
 * resolves every view under the source view. unbind nulls all five fields, detaches the delete
 * listener and throws if the binding was already cleared.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class ZmMyPioneerListFragment_ViewBinding implements Unbinder {
  private ZmMyPioneerListFragment target;

  private View ivDeleteView;

  public ZmMyPioneerListFragment_ViewBinding(final ZmMyPioneerListFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTotalNumber'", TextView.class);
    // The delete icon is both the mDelete field and the click source. It is found once, cast to
    // ImageView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmMyPioneerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mDelete = null;
    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.mTotalNumber = null;

    // Without this line the icon's listener would keep the fragment reachable after unbind.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
