/*
 * ButterKnife binding for InfoExplainItemView. It fills an image, a title and a content field, and
 * forwards clicks on ll_content_container to target.onClick. unbind nulls the three fields, then
 * removes the listener, and may run only once.
 */
package com.dalvavan.customerView.zm.matchDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InfoExplainItemView_ViewBinding implements Unbinder {
  private InfoExplainItemView target;

  private View llContentContainerView;

  public InfoExplainItemView_ViewBinding(InfoExplainItemView target) {
    this(target, target);
  }

  public InfoExplainItemView_ViewBinding(final InfoExplainItemView target, View source) {
    this.target = target;

    View view;
    // The view found must be a Fresco SimpleDraweeView, or findRequiredViewAsType throws
    // IllegalStateException naming mImg.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    // The container is only clickable. The target keeps no field for it, so llContentContainerView
    // is the one reference unbind uses.
    view = Utils.findRequiredView(source, R.id.ll_content_container, "method 'onClick'");
    llContentContainerView = view;
    // target is captured by this listener, so the view keeps the item alive until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoExplainItemView target = this.target;
    // Throws on a second call, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mContent = null;

    // Removing the listener breaks the view's reference to the target held by the anonymous
    // listener.
    llContentContainerView.setOnClickListener(null);
    llContentContainerView = null;
  }
}
