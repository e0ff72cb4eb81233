/*
 * Looks up four views by id under a source view and stores them in ZmSiteView's fields: a
 * RecyclerView, the content LinearLayout, and the title and subtitle TextViews. unbind clears all
 * four and may run only once.
 */
package com.tm.trialnet.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.R;

public class ZmSiteView_ViewBinding implements Unbinder {
  private ZmSiteView target;

  public ZmSiteView_ViewBinding(ZmSiteView target) {
    // Searches the target view itself for the ids.
    this(target, target);
  }

  public ZmSiteView_ViewBinding(ZmSiteView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or its
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZmSiteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mContainer = null;
    target.mTitle = null;
    target.mSubTitle = null;
  }
}
