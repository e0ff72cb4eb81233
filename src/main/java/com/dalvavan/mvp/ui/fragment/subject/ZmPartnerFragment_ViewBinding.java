/*
 * Binds five views from a ZmPartnerFragment's layout into the fragment's fields and clears them
 * again. The constructor looks up each id under the source view and casts the view to its field's
 * type. unbind nulls the same five fields and drops the stored target, so each binding can be
 * unbound only once.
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
import com.dalvavan.customerView.partner.PartnerHeader;

public class ZmPartnerFragment_ViewBinding implements Unbinder {
  private ZmPartnerFragment target;

  public ZmPartnerFragment_ViewBinding(ZmPartnerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, and
    // the error message names the field.
    target.partnerHeader = Utils.findRequiredViewAsType(source, R.id.partner_header, "field 'partnerHeader'", PartnerHeader.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'mSearchContainer'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ZmPartnerFragment target = this.target;
    // Because target is cleared just below, a second unbind fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerHeader = null;
    target.xRefreshView = null;
    target.recyclerView = null;
    target.mSearchContainer = null;
    target.mSearch = null;
  }
}
