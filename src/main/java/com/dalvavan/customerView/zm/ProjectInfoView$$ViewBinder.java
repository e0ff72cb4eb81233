/*
 * Binds ProjectInfoView's annotated fields to child views under the source and routes clicks on
 * ll_extend to target.onClick through a debouncing listener. bind looks up each id with
 * findRequiredView and casts it to the field's type. The returned InnerUnbinder keeps the target
 * and the extend view, so one unbind call can clear every field and detach the listener. The
 * target is nulled after the first unbind, so a second call throws.
 */
package com.dalvavan.customerView.zm;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvavan.R;

public class ProjectInfoView$$ViewBinder<T extends ProjectInfoView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.ll_stage_container, "field 'mStageContainer'");
    target.mStageContainer = finder.castView(view, R.id.ll_stage_container, "field 'mStageContainer'");
    view = finder.findRequiredView(source, R.id.tv_disease_tag, "field 'mDiseaseTag'");
    target.mDiseaseTag = finder.castView(view, R.id.tv_disease_tag, "field 'mDiseaseTag'");
    view = finder.findRequiredView(source, R.id.enroll_files, "field 'mEnrollName'");
    target.mEnrollName = finder.castView(view, R.id.enroll_files, "field 'mEnrollName'");
    view = finder.findRequiredView(source, R.id.project_positive, "field 'mProjectPositive'");
    target.mProjectPositive = finder.castView(view, R.id.project_positive, "field 'mProjectPositive'");
    view = finder.findRequiredView(source, R.id.ll_extend, "field 'mExtend' and method 'onClick'");
    target.mExtend = finder.castView(view, R.id.ll_extend, "field 'mExtend'");
    // Keeps its own reference to the clickable view because unbind clears target.mExtend and still
    // has to remove the listener from this view.
    unbinder.extendView = view;
    // DebouncingOnClickListener calls doClick, which forwards the clicked view to the target's
    // handler that switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_extend, "field 'mIvExtend'");
    target.mIvExtend = finder.castView(view, R.id.iv_extend, "field 'mIvExtend'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return a subclass of InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectInfoView> implements Unbinder {
    private T target;

    View extendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and the fields have been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mStageContainer = null;
      target.mDiseaseTag = null;
      target.mEnrollName = null;
      target.mProjectPositive = null;

      // The listener is removed before the fields are cleared, so the detached view no longer
      // calls back into the target.
      extendView.setOnClickListener(null);
      target.mExtend = null;
      target.mIvExtend = null;
    }
  }
}
