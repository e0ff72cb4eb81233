/*
 * Binds five views of a ZmSupplierFragment, including the search box, the supplier header and the
 * refreshable list, into the fragment's fields. The constructor resolves each id under the source
 * view and casts it to its field's type. unbind nulls the same fields and clears target, which
 * limits each binding to a single unbind.
 */
package com.dalvavan.mvp.ui.fragment.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.supply.SupplyHeader;

public class ZmSupplierFragment_ViewBinding implements Unbinder {
  private ZmSupplierFragment target;

  public ZmSupplierFragment_ViewBinding(ZmSupplierFragment target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    // The cast fails with an error naming mSupplyHeader if the view under supplier_header is not a
    // SupplyHeader.
    target.mSupplyHeader = Utils.findRequiredViewAsType(source, R.id.supplier_header, "field 'mSupplyHeader'", SupplyHeader.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'mSearchContainer'", LinearLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZmSupplierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes a repeated unbind hit the null check
    // above.
    this.target = null;

    target.mSearch = null;
    target.mSupplyHeader = null;
    target.mSearchContainer = null;
    target.xRefreshView = null;
    target.recyclerView = null;
  }
}
