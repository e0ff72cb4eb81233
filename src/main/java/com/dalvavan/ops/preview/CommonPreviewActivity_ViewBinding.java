/*
 * ButterKnife binding for CommonPreviewActivity. The constructor finds the four annotated views
 * under a root view, stores them in the activity's fields, and wires the back button to onClick
 * through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.dalvavan.ops.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class CommonPreviewActivity_ViewBinding implements Unbinder {
  private CommonPreviewActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296391;

  public CommonPreviewActivity_ViewBinding(CommonPreviewActivity target) {
    // With no root given, views are looked up in the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommonPreviewActivity_ViewBinding(final CommonPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.midText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'midText'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mContainer'", FrameLayout.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo_drawee_view, "field 'mPhoto'", PhotoDraweeView.class);
    target.mNotSupport = Utils.findRequiredViewAsType(source, R.id.ll_not_support_container, "field 'mNotSupport'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296391 = view;
    // The debouncing listener ignores rapid repeat taps before it forwards a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonPreviewActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.midText = null;
    target.mContainer = null;
    target.mPhoto = null;
    target.mNotSupport = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
