/*
 * Connects a GlobalSearchBar to views found inside a source view. The constructor looks up the
 * search field, the delete icon and two layout containers by id and stores them in the target's
 * fields. It also wires the delete and back icons to the target's onClick through debouncing
 * listeners that drop rapid repeat taps. unbind undoes all of this once, clearing the fields and
 * then detaching both listeners.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class GlobalSearchBar_ViewBinding implements Unbinder {
  private GlobalSearchBar target;

  private View mDeleteView;

  private View mBackView;

  public GlobalSearchBar_ViewBinding(GlobalSearchBar target) {
    // With no separate source, the target view itself is searched for the child ids.
    this(target, target);
  }

  public GlobalSearchBar_ViewBinding(final GlobalSearchBar target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    // The view is kept here so unbind can still remove the listener after the target's fields are
    // cleared.
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchContainer'", LinearLayout.class);
    // The back icon is only a click source, so no field on the target is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalSearchBar target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mDelete = null;
    target.mContainer = null;
    target.mSearchContainer = null;

    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
