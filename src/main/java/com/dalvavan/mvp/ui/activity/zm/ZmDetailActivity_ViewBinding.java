/*
 * Connects ZmDetailActivity's fields to the views of its layout and routes ten clickable views to
 * the activity's one onClick(View) through debouncing listeners. The constructor does every lookup
 * eagerly, so a missing id or a mismatched type in the layout aborts binding with an
 * IllegalStateException. Clicked views are also kept in this object, because three of them (back,
 * tv_upload, ll_chat) have no activity field and unbind() needs each one to remove its listener.
 * unbind() clears the activity's 28 bound fields and the ten listeners, and may be called only
 * once.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.trialnet.amountListView.AmountList;
import com.tm.trialnet.project.ProjectInfoView;
import com.tm.trialnet.project.ZmMainResearcherView;
import com.tm.trialnet.project.ZmOutLineView;
import com.tm.trialnet.project.ZmProfitView;
import com.tm.trialnet.project.ZmSiteView;
import com.dalvavan.R;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.customerView.zm.ZmQaView;
import com.dalvavan.customerView.zm.matchDetail.MatchDetailListView;

public class ZmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); the null check at the start of unbind() relies on this.
   */
  private ZmDetailActivity target;

  /**
   * mShareView and mFocusView hold the two right-side ImageButtons, ib_inner_right and
   * ib_inner_right2. The same views are also assigned to target.mShare and target.mFocus.
   */
  private View mShareView;

  private View mFocusView;

  private View mReviewView;

  private View mEnrollView;

  private View mAddQaView;

  private View mCustomerView;

  private View mQrCodeView;

  /**
   * back, upload and chat have only a click binding, so these three fields are the only references
   * this class keeps to them for unbind().
   */
  private View backView;

  private View uploadView;

  private View chatView;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity when
   * this runs. Otherwise the first required lookup throws.
   */
  public ZmDetailActivity_ViewBinding(ZmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmDetailActivity_ViewBinding(final ZmDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view with no click handler takes a single findRequiredViewAsType call that both locates
    // and type-checks it. The quoted string only names the field in the exception message.
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRightContainer'", RelativeLayout.class);
    // For clickable fields, findRequiredView and castView are separate calls so the same view can
    // be cast into the activity field, stored locally and given a listener. The description names
    // both the field and the method, so a failure reports every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.ib_inner_right, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.ib_inner_right, "field 'mShare'", ImageButton.class);
    mShareView = view;
    // Each listener captures target and forwards to onClick(View). Because all ten share that one
    // method, it must branch on the clicked view. The debouncing base class ignores a second click
    // that lands before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_inner_right2, "field 'mFocus' and method 'onClick'");
    target.mFocus = Utils.castView(view, R.id.ib_inner_right2, "field 'mFocus'", ImageButton.class);
    mFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mZmQaView = Utils.findRequiredViewAsType(source, R.id.zm_qa_view, "field 'mZmQaView'", ZmQaView.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mBottomContainer'", LinearLayout.class);
    // mSeparate is fetched with findRequiredView and no cast, so it is bound as a plain View and
    // only its presence is checked.
    target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
    target.mLinearContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLinearContainer'", LinearLayout.class);
    target.mAmountList = Utils.findRequiredViewAsType(source, R.id.amount_list, "field 'mAmountList'", AmountList.class);
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'mReview' and method 'onClick'");
    target.mReview = Utils.castView(view, R.id.tv_review, "field 'mReview'", TextView.class);
    mReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProjectContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_project_content_container, "field 'mProjectContentContainer'", LinearLayout.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mProjectInfoView = Utils.findRequiredViewAsType(source, R.id.project_info_view, "field 'mProjectInfoView'", ProjectInfoView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mProjectName'", TextView.class);
    target.mZmOutLineView = Utils.findRequiredViewAsType(source, R.id.zm_outline_view, "field 'mZmOutLineView'", ZmOutLineView.class);
    target.mZmProfitView = Utils.findRequiredViewAsType(source, R.id.profit_view, "field 'mZmProfitView'", ZmProfitView.class);
    target.mSelectTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_tag_container, "field 'mSelectTagContainer'", LinearLayout.class);
    target.mZmMainResearcherView = Utils.findRequiredViewAsType(source, R.id.zm_main_researcher, "field 'mZmMainResearcherView'", ZmMainResearcherView.class);
    // zm_procedure_view and zm_drug_view are checked against ZmOutLineView, the same class as
    // zm_outline_view, so all three ids must keep that type in the layout.
    target.mZmProcedureView = Utils.findRequiredViewAsType(source, R.id.zm_procedure_view, "field 'mZmProcedureView'", ZmOutLineView.class);
    target.mZmDrugView = Utils.findRequiredViewAsType(source, R.id.zm_drug_view, "field 'mZmDrugView'", ZmOutLineView.class);
    target.mZmSiteView = Utils.findRequiredViewAsType(source, R.id.zm_site_view, "field 'mZmSiteView'", ZmSiteView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_enroll, "field 'mEnroll' and method 'onClick'");
    target.mEnroll = Utils.castView(view, R.id.tv_my_enroll, "field 'mEnroll'", TextView.class);
    mEnrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_qa, "field 'mAddQa' and method 'onClick'");
    target.mAddQa = Utils.castView(view, R.id.ll_add_qa, "field 'mAddQa'", LinearLayout.class);
    mAddQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'mCustomer' and method 'onClick'");
    target.mCustomer = Utils.castView(view, R.id.ll_customer, "field 'mCustomer'", LinearLayout.class);
    mCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMatchDetailListView = Utils.findRequiredViewAsType(source, R.id.match_detail_list, "field 'mMatchDetailListView'", MatchDetailListView.class);
    target.mFloatTopBar = Utils.findRequiredViewAsType(source, R.id.float_top_bar, "field 'mFloatTopBar'", TopTabBarContainer.class);
    target.mUploadContainer = Utils.findRequiredViewAsType(source, R.id.ll_upload_container, "field 'mUploadContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'mQrCode' and method 'onClick'");
    target.mQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'mQrCode'", LinearLayout.class);
    mQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is bound here; the activity receives no field for R.id.back.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmDetailActivity target = this.target;
    // Reading target into a local and nulling the field before anything else means a repeated
    // unbind() throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from pinning the view tree after unbinding. Activity
    // code that runs later must expect these fields to be null.
    target.mMidText = null;
    target.mRightContainer = null;
    target.mShare = null;
    target.mFocus = null;
    target.mZmQaView = null;
    target.mBottomContainer = null;
    target.mSeparate = null;
    target.mLinearContainer = null;
    target.mAmountList = null;
    target.mReview = null;
    target.mProjectContentContainer = null;
    target.mRlContainer = null;
    target.mProjectInfoView = null;
    target.mProjectName = null;
    target.mZmOutLineView = null;
    target.mZmProfitView = null;
    target.mSelectTagContainer = null;
    target.mZmMainResearcherView = null;
    target.mZmProcedureView = null;
    target.mZmDrugView = null;
    target.mZmSiteView = null;
    target.mEnroll = null;
    target.mAddQa = null;
    target.mCustomer = null;
    target.mMatchDetailListView = null;
    target.mFloatTopBar = null;
    target.mUploadContainer = null;
    target.mQrCode = null;

    // Removing each listener breaks the link from view to activity that the anonymous listeners
    // formed. Clearing the local field afterwards also drops this object's hold on the view, and
    // setOnClickListener(null) must come first because it needs the field still set.
    mShareView.setOnClickListener(null);
    mShareView = null;
    mFocusView.setOnClickListener(null);
    mFocusView = null;
    mReviewView.setOnClickListener(null);
    mReviewView = null;
    mEnrollView.setOnClickListener(null);
    mEnrollView = null;
    mAddQaView.setOnClickListener(null);
    mAddQaView = null;
    mCustomerView.setOnClickListener(null);
    mCustomerView = null;
    mQrCodeView.setOnClickListener(null);
    mQrCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
