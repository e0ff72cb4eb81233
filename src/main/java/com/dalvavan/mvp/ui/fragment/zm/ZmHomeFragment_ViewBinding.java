/*
 * Binds the home fragment's views to its fields by resource id and wires its click handling. The
 * constructor looks up each view in the source hierarchy and fails at once if one is absent or has
 * the wrong type. Four views (the apply text, the QR code row, and the filter and disease
 * containers) get debouncing listeners that all call the fragment's single onClick, which must
 * tell them apart by view id. The binder keeps its own references to those four views so that
 * unbind can detach their listeners. unbind then clears every field the constructor set, and may
 * run only once.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.ZmHeaderView;

public class ZmHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value means the bindings are already
   * cleared, and unbind checks exactly that.
   */
  private ZmHomeFragment target;

  /**
   * Kept apart from the fragment's mApply field so that unbind can still remove this view's
   * listener after the fragment fields are nulled.
   */
  private View mApplyView;

  private View mQrCodeView;

  /**
   * The filter and disease containers get no field on the fragment, so these two references are
   * the only handles unbind has for removing their listeners.
   */
  private View mFilterContainerView;

  private View mDiseaseContainerView;

  public ZmHomeFragment_ViewBinding(final ZmHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted description names the field in that error message.
    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTotalNumber'", TextView.class);
    target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mFilterNumber = Utils.findRequiredViewAsType(source, R.id.tv_filter_number, "field 'mFilterNumber'", TextView.class);
    target.mIvDisease = Utils.findRequiredViewAsType(source, R.id.iv_disease, "field 'mIvDisease'", ImageView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mDiseaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_disease_number, "field 'mDiseaseNumber'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainer'", RelativeLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mZmHeaderView = Utils.findRequiredViewAsType(source, R.id.zm_header, "field 'mZmHeaderView'", ZmHeaderView.class);
    target.mFilterBarStatic = Utils.findRequiredViewAsType(source, R.id.ll_filter_bar_static, "field 'mFilterBarStatic'", LinearLayout.class);
    target.mApplyPioneer = Utils.findRequiredViewAsType(source, R.id.ll_apply_pioneer, "field 'mApplyPioneer'", LinearLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmpty'", LinearLayout.class);
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.ll_list_container, "field 'mListContainer'", LinearLayout.class);
    target.mDummyContainer = Utils.findRequiredViewAsType(source, R.id.ll_dummy_container, "field 'mDummyContainer'", LinearLayout.class);
    target.mHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'mHint1'", TextView.class);
    target.mHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'mHint2'", TextView.class);
    // The view is looked up once and then cast, so the same instance becomes the fragment's mApply
    // field and also carries the click listener; the description mentions both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_to_apply, "field 'mApply' and method 'onClick'");
    target.mApply = Utils.castView(view, R.id.tv_to_apply, "field 'mApply'", TextView.class);
    mApplyView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to the fragment.
    // Because this anonymous listener captures target, the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'mQrCode' and method 'onClick'");
    target.mQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'mQrCode'", LinearLayout.class);
    mQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, with no fragment field, so the error description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_filter_container, "method 'onClick'");
    mFilterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disease_container, "method 'onClick'");
    mDiseaseContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a second
    // call fails on the null check instead of clearing fields twice.
    ZmHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalNumber = null;
    target.mIvFilter = null;
    target.mTvFilter = null;
    target.mFilterNumber = null;
    target.mIvDisease = null;
    target.mTvDisease = null;
    target.mDiseaseNumber = null;
    target.mContainer = null;
    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.mZmHeaderView = null;
    target.mFilterBarStatic = null;
    target.mApplyPioneer = null;
    target.mEmpty = null;
    target.mListContainer = null;
    target.mDummyContainer = null;
    target.mHint1 = null;
    target.mHint2 = null;
    target.mApply = null;
    target.mQrCode = null;

    // Removing the listeners releases the listener objects that capture the fragment; the view
    // fields are nulled afterwards so the binder itself no longer holds the views.
    mApplyView.setOnClickListener(null);
    mApplyView = null;
    mQrCodeView.setOnClickListener(null);
    mQrCodeView = null;
    mFilterContainerView.setOnClickListener(null);
    mFilterContainerView = null;
    mDiseaseContainerView.setOnClickListener(null);
    mDiseaseContainerView = null;
  }
}
