/*
 * Connects ZmSearchHeaderView's fields to its city name text, search box, search container and
 * delete icon. Clicks on the delete icon and on ll_location go to target.onClick through
 * debouncing listeners. The two clicked views are kept so unbind can remove their listeners;
 * unbind also nulls the four fields and refuses a second call.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmSearchHeaderView_ViewBinding implements Unbinder {
  private ZmSearchHeaderView target;

  private View ivDeleteView;

  private View llLocationView;

  public ZmSearchHeaderView_ViewBinding(ZmSearchHeaderView target) {
    this(target, target);
  }

  public ZmSearchHeaderView_ViewBinding(final ZmSearchHeaderView target, View source) {
    this.target = target;

    View view;
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mCityName'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'mSearchContainer'", LinearLayout.class);
    // One lookup serves both the mDelete field and the click handler; castView then requires the
    // view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_location has no field; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmSearchHeaderView target = this.target;
    // target is nulled next, so a later call throws here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityName = null;
    target.mEtSearch = null;
    target.mSearchContainer = null;
    target.mDelete = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
