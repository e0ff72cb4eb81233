/*
 * Binds the tv_tag view of PatientAuthTagView to its mTag field and sends clicks on it to onClick
 * through a debouncing listener; unbind undoes both and may run only once.
 */
package com.dalvavan.customerView.zm.patientList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class PatientAuthTagView_ViewBinding implements Unbinder {
  private PatientAuthTagView target;

  private View tvTagView;

  public PatientAuthTagView_ViewBinding(PatientAuthTagView target) {
    // Uses the view itself as the source in which tv_tag is looked up.
    this(target, target);
  }

  public PatientAuthTagView_ViewBinding(final PatientAuthTagView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'mTag' and method 'onClick'");
    target.mTag = Utils.castView(view, R.id.tv_tag, "field 'mTag'", TextView.class);
    tvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientAuthTagView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTag = null;

    // Clearing the listener drops the anonymous class's hold on target.
    tvTagView.setOnClickListener(null);
    tvTagView = null;
  }
}
