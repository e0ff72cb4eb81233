/*
 * Connects ApplicationCardContainer's content LinearLayout and title TextView to views found by id
 * in a source view, and clears them again in unbind.
 */
package com.dalvavan.customerView.applicationCard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ApplicationCardContainer_ViewBinding implements Unbinder {
  private ApplicationCardContainer target;

  public ApplicationCardContainer_ViewBinding(ApplicationCardContainer target) {
    this(target, target);
  }

  /**
   * findRequiredViewAsType fails if either id is missing or the view has the wrong type.
   */
  public ApplicationCardContainer_ViewBinding(ApplicationCardContainer target, View source) {
    this.target = target;

    target.mLLContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mLLContentContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicationCardContainer target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLContentContainer = null;
    target.mTitle = null;
  }
}
