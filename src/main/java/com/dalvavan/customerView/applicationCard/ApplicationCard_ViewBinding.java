/*
 * Fills ApplicationCard's recycler, container and card fields with views found by id, and nulls
 * them again on unbind. The one-argument constructor searches the card itself.
 */
package com.dalvavan.customerView.applicationCard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ApplicationCard_ViewBinding implements Unbinder {
  private ApplicationCard target;

  public ApplicationCard_ViewBinding(ApplicationCard target) {
    this(target, target);
  }

  public ApplicationCard_ViewBinding(ApplicationCard target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // provide all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ApplicationCard target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mContainer = null;
    target.mCardView = null;
  }
}
