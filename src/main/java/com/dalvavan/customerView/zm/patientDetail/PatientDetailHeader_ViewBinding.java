/*
 * Looks up the views of a PatientDetailHeader by resource id, stores ten of them in the header's
 * fields, and wires six clickable views so every tap goes to the header's single onClick(View)
 * method. The constructor does all lookups in one pass. Utils.findRequiredView and
 * findRequiredViewAsType throw if an id is missing from the source hierarchy or has the wrong
 * type, so the header's layout must contain every id used here. The six click targets are kept in
 * private fields only so unbind() can detach their listeners. Each binding can be unbound once.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;

public class PatientDetailHeader_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and kept until unbind(), which sets it to null to mark the binding as
   * cleared.
   */
  private PatientDetailHeader target;

  /**
   * This and the five fields below hold the views that get click listeners, so unbind() can remove
   * those listeners; the header does not get these references.
   */
  private View llContainer;

  private View llSearchContainer;

  private View llLocation;

  private View ivMore;

  private View llDiseaseContainer;

  private View llFilterContainer;

  /**
   * Uses the header itself as the root to search, which works when the header has inflated its
   * layout into itself.
   */
  public PatientDetailHeader_ViewBinding(PatientDetailHeader target) {
    this(target, target);
  }

  /**
   * target is final because each anonymous listener below captures it and forwards clicks to it.
   */
  public PatientDetailHeader_ViewBinding(final PatientDetailHeader target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopTabBarContainer.class);
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mCityName'", TextView.class);
    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTotalNumber'", TextView.class);
    target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mFilterNumber = Utils.findRequiredViewAsType(source, R.id.tv_filter_number, "field 'mFilterNumber'", TextView.class);
    target.mIvDisease = Utils.findRequiredViewAsType(source, R.id.iv_disease, "field 'mIvDisease'", ImageView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease_filter, "field 'mTvDisease'", TextView.class);
    target.mDiseaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_disease_number, "field 'mDiseaseNumber'", TextView.class);
    target.mFilterBar = Utils.findRequiredViewAsType(source, R.id.ll_filter_bar_float, "field 'mFilterBar'", LinearLayout.class);
    // One local is reused for all six lookups; each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    llContainer = view;
    // Butterknife's debouncing listener drops extra clicks that arrive before the first one has
    // finished dispatching, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this handler, so the header's onClick must tell them apart by the id
        // of the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_container, "method 'onClick'");
    llSearchContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disease_container, "method 'onClick'");
    llDiseaseContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_container, "method 'onClick'");
    llFilterContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its view fields can still be
    // cleared below; a second call finds null and throws.
    PatientDetailHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the header from holding references to the views after unbinding.
    target.mTopBar = null;
    target.mCityName = null;
    target.mTotalNumber = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.mFilterNumber = null;
    target.mIvDisease = null;
    target.mTvDisease = null;
    target.mDiseaseNumber = null;
    target.mFilterBar = null;

    // Each listener is removed before its reference is dropped, so a view that is still alive
    // cannot reach the captured target through a tap.
    llContainer.setOnClickListener(null);
    llContainer = null;
    llSearchContainer.setOnClickListener(null);
    llSearchContainer = null;
    llLocation.setOnClickListener(null);
    llLocation = null;
    ivMore.setOnClickListener(null);
    ivMore = null;
    llDiseaseContainer.setOnClickListener(null);
    llDiseaseContainer = null;
    llFilterContainer.setOnClickListener(null);
    llFilterContainer = null;
  }
}
