/*
 * Connects HotTeacherView to its inflated layout. The constructor looks up both containers and the
 * change control by id, failing if one is missing or has the wrong type. Debounced clicks on the
 * change control go to onClick. unbind clears those references and the listener, and it can run
 * once: a second call throws IllegalStateException.
 */
package com.dalvavan.customerView.hotTeacher;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class HotTeacherView_ViewBinding implements Unbinder {
  private HotTeacherView target;

  private View llChangeView;

  public HotTeacherView_ViewBinding(HotTeacherView target) {
    // The view itself is the root that is searched for ids.
    this(target, target);
  }

  public HotTeacherView_ViewBinding(final HotTeacherView target, View source) {
    this.target = target;

    target.mTeacherContainer = Utils.findRequiredViewAsType(source, R.id.ll_teacher_container, "field 'mTeacherContainer'", LinearLayout.class);
    target.mOutContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mOutContainer'", LinearLayout.class);
    View view;
    // The control is kept so that unbind can remove its click listener.
    llChangeView = view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotTeacherView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeacherContainer = null;
    target.mOutContainer = null;

    llChangeView.setOnClickListener(null);
    llChangeView = null;
  }
}
