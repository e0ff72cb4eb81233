/*
 * Wires QaStarItemView's three view fields to views found by id in the source view. Clicks on the
 * delete icon and on the label container both go to the target's single onClick, which tells them
 * apart by view id. Each clickable view is also kept in its own field here so that unbind can
 * detach its listener later.
 */
package com.dalvavan.customerView.qaView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class QaStarItemView_ViewBinding implements Unbinder {
  private QaStarItemView target;

  private View deleteClickView;

  private View labelContainerClickView;

  public QaStarItemView_ViewBinding(QaStarItemView target) {
    this(target, target);
  }

  public QaStarItemView_ViewBinding(final QaStarItemView target, View source) {
    this.target = target;

    View view;
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_star_label, "field 'mLabel'", TextView.class);
    // This is a required lookup, so a layout lacking this id fails here with an exception whose
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    deleteClickView = view;
    // The debouncing listener drops clicks that follow in quick succession after one has been
    // taken, so a fast double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star_label_container, "field 'mLabelContainer' and method 'onClick'");
    target.mLabelContainer = Utils.castView(view, R.id.ll_star_label_container, "field 'mLabelContainer'", LinearLayout.class);
    labelContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QaStarItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mDelete = null;
    target.mLabelContainer = null;

    // Removing the listeners means the views no longer hold the target through the anonymous
    // listeners.
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    labelContainerClickView.setOnClickListener(null);
    labelContainerClickView = null;
  }
}
