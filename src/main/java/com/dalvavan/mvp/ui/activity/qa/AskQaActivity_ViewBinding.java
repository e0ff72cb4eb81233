/*
 * Connects AskQaActivity's view fields and click handling to its layout, and undoes that on
 * unbind. The constructor looks up each required view by id and assigns it to the matching
 * activity field. It gives nine clickable views a listener that forwards the clicked view to
 * target.onClick, which must tell them apart by id. The View fields let unbind reach those views
 * later to remove their listeners; unbind nulls the activity fields and its own references and may
 * run only once.
 */
package com.dalvavan.mvp.ui.activity.qa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.imagePreview.ImagePreviewView;
import com.dalvavan.customerView.qaView.QaStarView;

public class AskQaActivity_ViewBinding implements Unbinder {
  private AskQaActivity target;

  private View tvCancelView;

  private View tvPublishView;

  private View llDongView;

  private View llAtView;

  private View llLinkView;

  private View llLocationView;

  private View llPicView;

  private View llSearchView;

  private View llShiftView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be present in the
   * activity's content.
   */
  public AskQaActivity_ViewBinding(AskQaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, so a layout change that
   * drops one of these ids fails here instead of later through a null field.
   */
  public AskQaActivity_ViewBinding(final AskQaActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEdit'", EditText.class);
    View view;
    // ll_shift is both bound to mShift and made clickable, so the view is fetched once and then
    // cast instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_shift, "field 'mShift' and method 'onClick'");
    target.mShift = Utils.castView(view, R.id.ll_shift, "field 'mShift'", LinearLayout.class);
    llShiftView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled on
    // the main thread, so back-to-back taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'mCurrentCount'", TextView.class);
    target.mEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'mEditContainer'", LinearLayout.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
    target.mImagePreview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'mImagePreview'", ImagePreviewView.class);
    target.mQaStarView = Utils.findRequiredViewAsType(source, R.id.qa_star_view, "field 'mQaStarView'", QaStarView.class);
    target.mLinkContainer = Utils.findRequiredViewAsType(source, R.id.ll_link_container, "field 'mLinkContainer'", LinearLayout.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocation'", TextView.class);
    // These views have no activity field; they are looked up only to attach the forwarding
    // listener and are kept in the View fields for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dong, "method 'onClick'");
    llDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_at, "method 'onClick'");
    llAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link, "method 'onClick'");
    llLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'onClick'");
    llPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskQaActivity target = this.target;
    // A second unbind throws instead of running again, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEdit = null;
    target.mShift = null;
    target.mCurrentCount = null;
    target.mEditContainer = null;
    target.mPic = null;
    target.mImagePreview = null;
    target.mQaStarView = null;
    target.mLinkContainer = null;
    target.mLocation = null;

    // Listeners are removed because each one captures target, so a view that outlives the binding
    // would otherwise keep the activity reachable and keep forwarding clicks to it.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    llDongView.setOnClickListener(null);
    llDongView = null;
    llAtView.setOnClickListener(null);
    llAtView = null;
    llLinkView.setOnClickListener(null);
    llLinkView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llPicView.setOnClickListener(null);
    llPicView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llShiftView.setOnClickListener(null);
    llShiftView = null;
  }
}
