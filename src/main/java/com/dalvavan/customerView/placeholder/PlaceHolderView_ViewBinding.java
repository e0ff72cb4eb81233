/*
 * Looks up PlaceHolderView's image, text and container views by id, assigns them to its fields,
 * and clears them on unbind. Every lookup is required and typed, so a missing id or a mismatched
 * class throws while binding. Unbinding twice throws, because the target reference is dropped on
 * the first call.
 */
package com.dalvavan.customerView.placeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class PlaceHolderView_ViewBinding implements Unbinder {
  private PlaceHolderView target;

  public PlaceHolderView_ViewBinding(PlaceHolderView target) {
    this(target, target);
  }

  public PlaceHolderView_ViewBinding(PlaceHolderView target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.mImage = null;
    target.mContent = null;
    target.mContainer = null;
  }
}
