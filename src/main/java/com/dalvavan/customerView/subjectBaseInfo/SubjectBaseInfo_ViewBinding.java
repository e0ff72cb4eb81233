/*
 * Binds the annotated view fields of SubjectBaseInfo by id and clears them again. The constructor
 * looks up each of the nineteen views inside source and casts it to the field's type, which fails
 * when an id is missing or has the wrong type. unbind nulls every field and the stored target, so
 * it can run successfully only once.
 */
package com.dalvavan.customerView.subjectBaseInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.project.EnrollProjectFilterView;
import com.dalvavan.R;

/**
 * A target's ButterKnife.bind call constructs this binding.
 */
public class SubjectBaseInfo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the marker of whether the bindings are
   * still live.
   */
  private SubjectBaseInfo target;

  public SubjectBaseInfo_ViewBinding(SubjectBaseInfo target) {
    // With one argument, the target view itself is the root searched for the ids.
    this(target, target);
  }

  public SubjectBaseInfo_ViewBinding(SubjectBaseInfo target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view cannot be found or
    // cast.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobile'", TextView.class);
    target.mDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mDisease'", TextView.class);
    target.mDocNumber = Utils.findRequiredViewAsType(source, R.id.tv_doc_number, "field 'mDocNumber'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocation'", TextView.class);
    target.mFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mFilterContainer'", LinearLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.ll_place_holder, "field 'mEmpty'", LinearLayout.class);
    target.mDocContainer = Utils.findRequiredViewAsType(source, R.id.ll_doc_container, "field 'mDocContainer'", LinearLayout.class);
    target.mEnrollProjectFilterView = Utils.findRequiredViewAsType(source, R.id.enroll_filter, "field 'mEnrollProjectFilterView'", EnrollProjectFilterView.class);
    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.rl_wrapper, "field 'mWrapper'", LinearLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mChat'", LinearLayout.class);
    target.mTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTeacher'", TextView.class);
    target.mEnrollPlaceHolder = Utils.findRequiredViewAsType(source, R.id.ll_enroll_place_holder, "field 'mEnrollPlaceHolder'", LinearLayout.class);
    target.mScript1 = Utils.findRequiredViewAsType(source, R.id.tv_script1, "field 'mScript1'", TextView.class);
    target.mScript2 = Utils.findRequiredViewAsType(source, R.id.tv_script2, "field 'mScript2'", TextView.class);
    target.mButton1 = Utils.findRequiredViewAsType(source, R.id.tv_button1, "field 'mButton1'", TextView.class);
    target.mButton2 = Utils.findRequiredViewAsType(source, R.id.tv_button2, "field 'mButton2'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectBaseInfo target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding holds no reference to the view once
    // this method returns.
    this.target = null;

    // Clearing the fields drops the view references; using any of them afterwards throws a
    // NullPointerException.
    target.mName = null;
    target.mAge = null;
    target.mMobile = null;
    target.mDisease = null;
    target.mDocNumber = null;
    target.mLocation = null;
    target.mFilterContainer = null;
    target.mEmpty = null;
    target.mDocContainer = null;
    target.mEnrollProjectFilterView = null;
    target.mWrapper = null;
    target.mCardView = null;
    target.mChat = null;
    target.mTeacher = null;
    target.mEnrollPlaceHolder = null;
    target.mScript1 = null;
    target.mScript2 = null;
    target.mButton1 = null;
    target.mButton2 = null;
  }
}
