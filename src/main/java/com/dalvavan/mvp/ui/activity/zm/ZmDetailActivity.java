/*
 * Shows one project's detail screen. On start it reads the project and subject identifiers from
 * the launching intent, then fires independent requests for the project detail, the favorite state
 * and the first page of questions, plus the account's pioneer record when logged in, and fills
 * views as each answer arrives. The detail response drives the screen: it stores mData, which
 * share, forwarding, enrollment and review clicks later read, and it picks a two-tab layout
 * (details and match degree) when a subject id is present or a single content layout otherwise.
 * Event-bus subscriptions opened in initViews react to login, question refresh, chat-send and
 * upload-completed events and are cancelled in onDestroy. Most clicks branch on the account's
 * pioneer or supplier role behind a login check.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.nbsp.materialfilepicker.MaterialFilePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.amountListView.AmountList;
import com.tm.trialnet.entity.AmountListEntity;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.SupplierAmountEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.project.ProjectInfoView;
import com.tm.trialnet.project.ZmMainResearcherView;
import com.tm.trialnet.project.ZmOutLineView;
import com.tm.trialnet.project.ZmProfitView;
import com.tm.trialnet.project.ZmSiteView;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.FileListPopWindow;
import com.dalvavan.customerView.PicTakerPopWindow;
import com.dalvavan.customerView.ShareWithDownloadPopWindow;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.customerView.zm.SelectView;
import com.dalvavan.customerView.zm.ZmQaView;
import com.dalvavan.customerView.zm.matchDetail.MatchDetailListView;
import com.dalvavan.event.DoSendChatMsgEvent;
import com.dalvavan.event.FileSelectEvent;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.event.RefreshQaEvent;
import com.dalvavan.event.SendChatMsgEvent;
import com.dalvavan.event.WxUploadCompletedEvent;
import com.dalvavan.listener.VideoQueryListener;
import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.entity.PatientMsgSendEntity;
import com.dalvavan.mvp.entity.PioneerEntity;
import com.dalvavan.mvp.entity.ProjectMsgSendEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.entity.VideoApproveQueryEntity;
import com.dalvavan.mvp.interactor.impl.AmountListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.DynamicListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.GetFavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PioneerInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectCombInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SupplierAmountInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AmountListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.GetFavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.PioneerPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectCombPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SupplierAmountPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.qa.AskQaActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.AmountListView;
import com.dalvavan.mvp.view.DynamicListView;
import com.dalvavan.mvp.view.FavoriteView;
import com.dalvavan.mvp.view.GetFavoriteView;
import com.dalvavan.mvp.view.PioneerView;
import com.dalvavan.mvp.view.ProjectCombView;
import com.dalvavan.mvp.view.SupplierAmountView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Each presenter here is built fresh for a single request and given an anonymous view whose
 * callbacks write this activity's fields and widgets, so repeating a request builds another
 * presenter rather than reusing one.
 */
public class ZmDetailActivity extends BaseActivity {

    /**
     * Three fields share the ZmOutLineView type; setProjectContent decides what each one shows by
     * calling setDrugData, setOutLineData or setProcedureData on it.
     */
    @BindView(R.id.zm_drug_view)
    ZmOutLineView mZmDrugView;
    @BindView(R.id.zm_outline_view)
    ZmOutLineView mZmOutLineView;
    /**
     * Its label is set in initViews and changes when the screen was opened from an enrollment
     * flow; its click handler branches the same way.
     */
    @BindView(R.id.tv_my_enroll)
    TextView mEnroll;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.project_info_view)
    ProjectInfoView mProjectInfoView;
    @BindView(R.id.zm_procedure_view)
    ZmOutLineView mZmProcedureView;
    @BindView(R.id.profit_view)
    ZmProfitView mZmProfitView;

    @BindView(R.id.zm_site_view)
    ZmSiteView mZmSiteView;
    @BindView(R.id.zm_qa_view)
    ZmQaView mZmQaView;
    @BindView(R.id.zm_main_researcher)
    ZmMainResearcherView mZmMainResearcherView;
    /**
     * Hidden by default in the layout as far as this code shows; initViews makes it and the share
     * button visible on every open.
     */
    @BindView(R.id.rl_right)
    RelativeLayout mRightContainer;
    @BindView(R.id.ib_inner_right)
    ImageButton mShare;
    /**
     * The selected state of this button mirrors the server favorite state, and favorite() reads it
     * to choose between saving and deleting the favorite.
     */
    @BindView(R.id.ib_inner_right2)
    ImageButton mFocus;
    /**
     * Hidden for pioneers and for the enrollment flow; its click does something only for suppliers
     * once mData has loaded.
     */
    @BindView(R.id.ll_qr_code)
    LinearLayout mQrCode;
    @BindView(R.id.ll_customer)
    LinearLayout mCustomer;
    @BindView(R.id.ll_add_qa)
    LinearLayout mAddQa;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    /**
     * Filled with the project name from the detail response; the chat builders read the text back,
     * so before that response it holds whatever the layout sets.
     */
    @BindView(R.id.tv_project_name)
    TextView mProjectName;
    /**
     * Cleared and refilled with one SelectView per tag name on every detail response.
     */
    @BindView(R.id.ll_select_tag_container)
    LinearLayout mSelectTagContainer;
    /**
     * Shown by either the pioneer amount request or the supplier amount request, whichever
     * getProjectDetail starts for the account's role.
     */
    @BindView(R.id.amount_list)
    AmountList mAmountList;
    @BindView(R.id.tv_review)
    TextView mReview;
    @BindView(R.id.ll_upload_container)
    LinearLayout mUploadContainer;

    /**
     * Null until a successful detail response; share, supplier forwarding and supplier enrollment
     * return early or skip while it is null.
     */
    private ProjectCombEntity.DataEntity mData;
    @BindView(R.id.ll_container)
    LinearLayout mLinearContainer;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mBottomContainer;
    @BindView(R.id.ll_project_content_container)
    LinearLayout mProjectContentContainer;

    /**
     * The four subscriptions below are opened in initViews and each must be cancelled in
     * onDestroy, since the bus outlives this screen.
     */
    private Subscription mLoginSubscription;
    private Subscription mRefreshQaSubscription;
    private Subscription mWxUploadCompletedSubscription;
    /**
     * Set by showFilePickerPopWin and cleared by itemsOnClick before it handles a choice, so a
     * second tap cannot dismiss the window twice.
     */
    private PicTakerPopWindow menuWindow;
    FileListPopWindow fileListPopWindow;
    private ShareWithDownloadPopWindow mShareWindow;
    private Subscription mSendMsgSubscription;
    @BindView(R.id.float_top_bar)
    TopTabBarContainer mFloatTopBar;
    private RxPermissions rxPermissions;
    /**
     * These start as empty strings, but initViews overwrites them with getStringExtra, which
     * yields null when the caller left an extra out, so code reading them uses TextUtils.isEmpty
     * to cover both cases.
     */
    private String subjectName = "";
    private String diseaseName = "";
    private String subjectType = "";
    private String approveId = "";
    /**
     * Written by getPioneer: the id from the response, or empty when the response carries no data.
     */
    private String selfPioneerId = "";
    private String authRange = "";
    /**
     * Second tab content, loaded with projectId and subjectId in initTabs and shown only when a
     * subject id was passed in.
     */
    @BindView(R.id.match_detail_list)
    MatchDetailListView mMatchDetailListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_detail;
    }


    /**
     * Single click dispatcher for the header and bottom bar; chat and customer share one branch.
     */
    @OnClick({R.id.back, R.id.ib_inner_right, R.id.ib_inner_right2, R.id.ll_add_qa, R.id.ll_qr_code, R.id.ll_customer, R.id.tv_my_enroll, R.id.tv_review, R.id.tv_upload, R.id.ll_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ib_inner_right:
                share();
                break;
            case R.id.ib_inner_right2:
                favorite();
                break;
            case R.id.ll_add_qa:
                // Asking a question needs a logged-in account and then the video review state, so
                // two asynchronous checks run before any screen opens.
                AppUtils.checkLogin(ZmDetailActivity.this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        AppUtils.isVideoQuery(new VideoQueryListener() {
                            @Override
                            public void onVideoQuery(VideoApproveQueryEntity.DataEntity data) {
                                // Review status 1 only shows an alert; 3 reopens the existing post
                                // for editing by its posts id; any other status starts a new
                                // question tied to this project with type 1.
                                if (data.getVideoReviewStatus() == 1) {
                                    DialogUtils.create(ZmDetailActivity.this).showVideoCheckAlert();
                                } else if (data.getVideoReviewStatus() == 3) {
                                    Intent intent = new Intent(ZmDetailActivity.this, AskQaActivity.class);
                                    intent.putExtra("editId", data.getPostsId());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ZmDetailActivity.this, AskQaActivity.class);
                                    intent.putExtra("projectId", projectId);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });

                break;
            case R.id.ll_chat:
            case R.id.ll_customer:
                AppUtils.checkLogin(ZmDetailActivity.this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        // The pioneer role is checked before the supplier role, so an account
                        // holding both opens the pioneer chat. This handler reads the header
                        // name, which is set only after the detail request returns.
                        if (AccountRoleInfoUtils.isRoleTypePioneer(ZmDetailActivity.this, AppUtils.getAccountId())) {
                            ProjectMsgSendEntity projectMsgSendEntity = new ProjectMsgSendEntity();
                            projectMsgSendEntity.setProjectId(projectId);
                            projectMsgSendEntity.setProjectName(mProjectName.getText().toString());
                            PatientMsgSendEntity patientMsgSendEntity = null;
                            if (!TextUtils.isEmpty(subjectId) && !TextUtils.isEmpty(subjectName)) {
                                patientMsgSendEntity = new PatientMsgSendEntity();
                                patientMsgSendEntity.setSubjectId(subjectId);
                                patientMsgSendEntity.setSubjectName(subjectName);
                                patientMsgSendEntity.setDiseaseName(diseaseName);
                                patientMsgSendEntity.setSubjectType(subjectType);
                                patientMsgSendEntity.setAuthRange(authRange);
                            }
                            ChatUtils.chat(ZmDetailActivity.this, rxPermissions, projectMsgSendEntity, patientMsgSendEntity);
                        } else if (AccountRoleInfoUtils.isRoleTypeSupplier(ZmDetailActivity.this, AppUtils.getAccountId())) {
                            ChatUtils.chatSupplier(ZmDetailActivity.this, rxPermissions);
                        }
                    }
                });
                break;
            case R.id.ll_qr_code:
                //供应商转发项目
                if (mData != null && AccountRoleInfoUtils.isRoleTypeSupplier(ZmDetailActivity.this, AppUtils.getAccountId())) {
                    // The alert receives the whole loaded detail so it can build the forwarded
                    // content from it.
                    DialogUtils.create(ZmDetailActivity.this).showSupplierAlert(mData, rxPermissions);
                }
                break;
            case R.id.tv_my_enroll:
                AppUtils.checkLogin(ZmDetailActivity.this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        // In the enrollment flow this button selects the project: it returns
                        // projectId to the caller as RESULT_OK and closes, skipping every role
                        // branch below.
                        if (isFromEnroll) {
                            Intent intent = new Intent();
                            intent.putExtra("projectId", projectId);
                            ZmDetailActivity.this.setResult(RESULT_OK, intent);
                            ZmDetailActivity.this.finish();
                        } else if (AccountRoleInfoUtils.isRoleTypePioneer(ZmDetailActivity.this, AppUtils.getAccountId())) {
                            // Pioneers get the pioneer alert; mData is passed as is and may still
                            // be null if the detail has not returned.
                            DialogUtils.create(ZmDetailActivity.this).showPioneerAlert(mData, rxPermissions, "");
                        } else if (AccountRoleInfoUtils.isRoleTypeSupplier(ZmDetailActivity.this, AppUtils.getAccountId())) {
                            // Suppliers need the loaded detail, since the institution and project
                            // identity come from it.
                            if (mData == null) return;
                            ProjectListEntity.DataEntity.List.Institution institutionDTO = mData.getInstitutionDTO();
                            // The detail's own institution is preferred; when it is absent the
                            // first entry of the institution list is used, and with neither the
                            // helper still starts with a null institution.
                            if (institutionDTO == null && mData.getInstitutionList() != null && mData.getInstitutionList().size() > 0) {
                                institutionDTO = mData.getInstitutionList().get(0);
                            }
                            if (institutionDTO != null) {
                                // These setters change the institution object held inside mData,
                                // so the project name and id stay attached to it for later reads
                                // too.
                                institutionDTO.setProjectName(mData.getProjectBaseInfo().projectName);
                                institutionDTO.setProjectId(mData.getProjectBaseInfo().getId());
                            }
                            AppUtils.startMdmActivityHelpEnrollWithProject(ZmDetailActivity.this, institutionDTO);
                        } else {
                            // Accounts with neither role are offered the pioneer application
                            // instead.
                            DialogUtils.create(ZmDetailActivity.this).showApplyPioneerAlert();
                        }
                    }
                });
                break;
            case R.id.tv_review:
                Intent intent = new Intent(ZmDetailActivity.this, WebViewActivity.class);
                // Builds the review page address by plain string concatenation; for subjectId S1
                // and a project match with id M1 the query becomes
                // ?subjectId=S1&roleType=2&matchId=M1, and without a project match matchId is left
                // empty.
                String url = NetWorkConfigUtil.getH5UrlByCode(3025);
                String matchId = "";
                if (mData.getProjectMatch() != null) {
                    matchId = mData.getProjectMatch().getId();
                }
                url = url + "?subjectId=" + subjectId + "&roleType=" + 2 + "&matchId=" + matchId;
                intent.putExtra("title", "资料审核");
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_upload:
                // The upload window receives a one-element list holding this project's id.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(projectId);
                showFileWin(ids);
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Opens chat with the supplier role checked first, the reverse of the click handler's order,
     * and always attaches a patient entity even when the subject fields are null or empty.
     */
    private void sendChat() {
        if (AccountRoleInfoUtils.isRoleTypeSupplier(this, AppUtils.getAccountId())) {
            ChatUtils.chatSupplier(this, rxPermissions);
        } else if (AccountRoleInfoUtils.isRoleTypePioneer(ZmDetailActivity.this, AppUtils.getAccountId())) {
            ProjectMsgSendEntity projectMsgSendEntity = new ProjectMsgSendEntity();
            projectMsgSendEntity.setProjectId(projectId);
            projectMsgSendEntity.setProjectName(mProjectName.getText().toString());
            PatientMsgSendEntity patientMsgSendEntity = new PatientMsgSendEntity();
            patientMsgSendEntity.setSubjectType(subjectType);
            patientMsgSendEntity.setSubjectId(subjectId);
            patientMsgSendEntity.setSubjectName(subjectName);
            patientMsgSendEntity.setDiseaseName(diseaseName);
            patientMsgSendEntity.setAuthRange(authRange);
            ChatUtils.chat(ZmDetailActivity.this, rxPermissions, projectMsgSendEntity, patientMsgSendEntity);
        }
    }

    /**
     * Reached through the SendChatMsgEvent subscription; for pioneers it does not open chat itself
     * but posts a DoSendChatMsgEvent carrying the project and patient entities for another
     * subscriber to send, and does nothing for other roles.
     */
    private void sendChatMsg() {
        if (AccountRoleInfoUtils.isRoleTypePioneer(this, AppUtils.getAccountId())) {
            ProjectMsgSendEntity projectMsgSendEntity = new ProjectMsgSendEntity();
            projectMsgSendEntity.setProjectId(projectId);
            projectMsgSendEntity.setProjectName(mProjectName.getText().toString());
            PatientMsgSendEntity patientMsgSendEntity = new PatientMsgSendEntity();
            patientMsgSendEntity.setSubjectType(subjectType);
            patientMsgSendEntity.setSubjectId(subjectId);
            patientMsgSendEntity.setSubjectName(subjectName);
            patientMsgSendEntity.setDiseaseName(diseaseName);
            patientMsgSendEntity.setAuthRange(authRange);
            RxBus.getInstance().post(new DoSendChatMsgEvent(projectMsgSendEntity, patientMsgSendEntity));
        }
    }

    /**
     * Intent extras must be read first, because the requests started below and the visibility
     * rules depend on projectId, subjectId and isFromEnroll.
     */
    @Override
    public void initViews() {
        rxPermissions = new RxPermissions(this);
        projectId = getIntent().getStringExtra("projectId");
        subjectId = getIntent().getStringExtra("subjectId");
        subjectName = getIntent().getStringExtra("subjectName");
        diseaseName = getIntent().getStringExtra("diseaseName");
        subjectType = getIntent().getStringExtra("subjectType");
        authRange = getIntent().getStringExtra("authRange");
        // Both flags default to false when the caller did not pass them.
        isFromEnroll = getIntent().getBooleanExtra("isFromEnroll", false);
        hasMatchResult = getIntent().getBooleanExtra("hasMatchResult", false);
        mRightContainer.setVisibility(View.VISIBLE);
        mShare.setVisibility(View.VISIBLE);
        mMidText.setText("项目详情");
        // The favorite button and the pioneer lookup are only offered to a logged-in account; the
        // login subscription below turns them on later if the user logs in from this screen.
        if (AppUtils.isLogin()) {
            getPioneer();
            mFocus.setVisibility(View.VISIBLE);
        } else {
            mFocus.setVisibility(View.GONE);
        }
        mSeparate.setVisibility(View.GONE);
        // Starts with the not-liked icon until refreshFavoriteStatus answers and may switch it.
        mFocus.setImageResource(R.drawable.ico_like_off_black);
        // These three requests run in parallel and their answers can arrive in any order; each one
        // touches only its own views.
        getProjectDetail();
        refreshFavoriteStatus();
        getZmQaList();

        // After a login event only the favorite button and the pioneer record are refreshed; the
        // favorite state and role-dependent buttons set below stay as they were computed at open.
        mLoginSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class).subscribe(new Action1<LoginSuccessEvent>() {
            @Override
            public void call(LoginSuccessEvent loginSuccessEvent) {
                if (loginSuccessEvent.isLogin()) {
                    mFocus.setVisibility(View.VISIBLE);
                    getPioneer();
                }
            }
        });

        mSendMsgSubscription = RxBus.getInstance().toObservable(SendChatMsgEvent.class).subscribe(new Action1<SendChatMsgEvent>() {
            @Override
            public void call(SendChatMsgEvent sendChatMsgEvent) {
                sendChatMsg();
            }
        });

        // Any RefreshQaEvent reloads the first page of questions, so the preview stays current
        // after a question is posted elsewhere.
        mRefreshQaSubscription = RxBus.getInstance().toObservable(RefreshQaEvent.class).subscribe(new Action1<RefreshQaEvent>() {
            @Override
            public void call(RefreshQaEvent refreshQaEvent) {
                getZmQaList();
            }
        });

        mEnroll.setText("推荐患者报名");
        // Customer chat is offered to pioneers and suppliers; the ask button gets a solid fill
        // when it shares the bar with it and a shaped background when it stands alone.
        if (AccountRoleInfoUtils.isRoleTypePioneer(ZmDetailActivity.this, AppUtils.getAccountId()) || AccountRoleInfoUtils.isRoleTypeSupplier(ZmDetailActivity.this, AppUtils.getAccountId())) {
            mCustomer.setVisibility(View.VISIBLE);
            mAddQa.setBackgroundColor(Color.parseColor("#FE5000"));
        } else {
            mCustomer.setVisibility(View.GONE);
            mAddQa.setBackgroundResource(R.drawable.shape_ask_bac);
        }


        // Pioneers never see the forward button; every other role, including logged-out users,
        // does, though its click only acts for suppliers.
        if (AccountRoleInfoUtils.isRoleTypePioneer(ZmDetailActivity.this, AppUtils.getAccountId())) {
            mQrCode.setVisibility(View.GONE);
        } else {
            mQrCode.setVisibility(View.VISIBLE);
        }

        // Runs after the role checks so the enrollment flow overrides whatever they made visible,
        // leaving only the relabelled enroll button.
        if (isFromEnroll) {
            mCustomer.setVisibility(View.GONE);
            mQrCode.setVisibility(View.GONE);
            mEnroll.setBackgroundResource(R.drawable.shape_16_16_6_16_blue);
            mAddQa.setVisibility(View.GONE);
            mEnroll.setText("添加该项目");
        }
        // Completion of an upload done through the other app triggers refreshAfterUpload.
        mWxUploadCompletedSubscription = RxBus.getInstance().toObservable(WxUploadCompletedEvent.class).subscribe(new Action1<WxUploadCompletedEvent>() {
            @Override
            public void call(WxUploadCompletedEvent wxUploadCompletedEvent) {
                refreshAfterUpload();
            }
        });
    }

    private boolean isFromEnroll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Supplier-manager variant of the earnings request: it wraps the single supplier amount into a
     * one-element list so the same AmountList view as the pioneer path can render it.
     */
    private void getAmountSupplier(String projectId) {
        SupplierAmountPresenterImpl presenter = new SupplierAmountPresenterImpl(new SupplierAmountInteractorImpl());
        presenter.attachView(new SupplierAmountView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }

            @Override
            public void getSupplierAmountAdCompleted(SupplierAmountEntity data) {
                // Settlement amount and node name are copied into an AmountListEntity row; a
                // response without data hides the list.
                if (data.getData() != null) {
                    mAmountList.setVisibility(View.VISIBLE);
                    AmountListEntity.DataEntity entity = new AmountListEntity.DataEntity();
                    entity.setSettlementAmount(data.getData().getSettlementAmount());
                    entity.setSubjectStatusName(data.getData().getNodeName());
                    ArrayList<AmountListEntity.DataEntity> list = new ArrayList<>();
                    list.add(entity);
                    mAmountList.addViews(list);
                } else {
                    mAmountList.setVisibility(View.GONE);
                }
            }
        });
        // Uses the supplier id stored for the account together with the project's id from the
        // detail response.
        presenter.getSupplierAmount(AppUtils.getSupplierId(), projectId);
    }

    /**
     * The loading dialog opened here is closed in hideProgress, so it depends on the presenter
     * calling that on both success and failure.
     */
    private void getProjectDetail() {
        showLoadingDialog();
        ProjectCombPresenterImpl presenter = new ProjectCombPresenterImpl(new ProjectCombInteractorImpl());
        presenter.attachView(new ProjectCombView() {

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                ToastUtils.showShortSafe(errorMsg);
            }

            @Override
            public void getProjectCompCompleted(ProjectCombEntity data) {
                if (data != null && data.getData() != null) {
                    // mData is stored before the status check, so even a project about to be
                    // closed is kept here.
                    mData = data.getData();

                    if (data.getData().getProjectBaseInfo() != null) {
                        //项目已结束
                        if (data.getData().getProjectBaseInfo().getProjectStatus() != 1) {
                            ToastUtils.showShortSafe("项目已结束");
                            finish();
                            return;
                        }
                        //获取某个项目预估收益
                        if (AppUtils.getMoneyShow(ZmDetailActivity.this)) {
                            if (AccountRoleInfoUtils.isRoleTypeSupplierManager(ZmDetailActivity.this, AppUtils.getAccountId())) {
                                getAmountSupplier(data.getData().getProjectBaseInfo().getId());
                            } else if (AccountRoleInfoUtils.isRoleTypePioneer(ZmDetailActivity.this, AppUtils.getAccountId())) {
                                getAmountList(data.getData().getProjectBaseInfo().getId());
                            }
                        }
                        String projectName = data.getData().getProjectBaseInfo().getProjectName(ZmDetailActivity.this);
                        mProjectName.setText(projectName);
                        // Header gradient and title color follow the project's color code; see
                        // setColor.
                        setColor(data.getData().getProjectBaseInfo().getColor());
                    }
                    mProjectInfoView.setData(data.getData());
                    // Cleared first so a repeated response does not stack duplicate tags.
                    mSelectTagContainer.removeAllViews();
                    if (data.getData().getSelectTagNameList() != null && data.getData().getSelectTagNameList().size() > 0) {
                        for (int i = 0; i < data.getData().getSelectTagNameList().size(); i++) {
                            SelectView selectView = new SelectView(ZmDetailActivity.this);
                            selectView.setDetailStyle();
                            selectView.setContent(data.getData().getSelectTagNameList().get(i));
                            mSelectTagContainer.addView(selectView);
                        }
                    }
                    // Tab setup runs last because it may fill the content sections from the same
                    // response.
                    initTabs(data);
                }
            }
        });
        // subjectId may be null here when the caller passed no subject.
        presenter.getProjectComb(projectId, subjectId);
    }

    /**
     * Called at open and after every successful save or delete, so the button always reflects the
     * server instead of a locally toggled state.
     */
    private void refreshFavoriteStatus() {
        GetFavoritePresenterImpl getPresenter = new GetFavoritePresenterImpl(new GetFavoriteInteractorImpl());
        getPresenter.attachView(new GetFavoriteView() {

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                ToastUtils.showShortSafe(errorMsg);
            }

            @Override
            public void getFavoriteCompleted(FavoriteEntity data) {
                // only the first entry decides the favorite state
                for (Map.Entry<String, Integer> entry : data.getData().entrySet()) {
                    // A value of 1 marks the project as favorited and selects the button; any
                    // other value clears it.
                    if (entry.getValue() == 1) {
                        mFocus.setSelected(true);
                        mFocus.setImageResource(R.drawable.ico_like_on);
                    } else {
                        mFocus.setSelected(false);
                        mFocus.setImageResource(R.drawable.ico_like_off_black);
                    }
                    break;
                }
            }
        });
        getPresenter.getGetFavorite(projectId);
    }

    /**
     * The current selected state picks the call: not selected saves a favorite, selected deletes
     * it; success triggers a fresh status read rather than flipping the icon here.
     */
    private void favorite() {
        showLoadingDialog();
        FavoritePresenterImpl presenter = new FavoritePresenterImpl(new FavoriteInteractorImpl());
        presenter.attachView(new FavoriteView() {
            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void favoriteCompleted(BaseErrorEntity data) {
                if (data != null) {
                    refreshFavoriteStatus();
                }
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                ToastUtils.showShortSafe(errorMsg);
            }

            @Override
            public void showProgress(String reqType) {

            }
        });
        //收藏
        if (!mFocus.isSelected()) {
            // The save body identifies the project by businessId with refType 7, sent as a request
            // body built by AppUtils.
            HashMap<String, Object> params = new HashMap<>();
            params.put("businessId", projectId);
            params.put("refType", 7);
            presenter.saveFavorite(AppUtils.createRequestBody(params));
        } else {
            // Deletion passes only the project id.
            presenter.deleteFavorite(projectId);
        }

    }

    /**
     * Listener for the picture popup buttons; it dismisses and clears menuWindow before branching
     * so the popup is gone whichever button was pressed.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                // The gallery opens only after storage write permission is granted; a refusal only
                // logs.
                case R.id.btn_take_photo:
                    PermissionUtils.checkRequestPermission(ZmDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void allow() {
                            PictureSelector.create(ZmDetailActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isWeChatStyle(false)// 是否开启微信风格
                                    .isOpenStyleCheckNumMode(true)// 开启数字选择模式
                                    .isCamera(true)// 是否显示拍照按钮
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                                    .isSingleDirectReturn(true)// 单选模式下是否直接返回
                                    .isGif(true)// 是否显示gif
                                    .enableCrop(false)// 是否剪裁
                                    .rotateEnabled(false) //裁剪是否可旋转图片
                                    .previewImage(true)// 是否预览图片
                                    .maxSelectNum(99)// 可选择图片的数量
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Each picked item is turned into a File through
                                            // ImageModelUtils.getPath; an empty or null result
                                            // still reaches fileUpload, with an empty list.
                                            ArrayList<File> list = new ArrayList<>();
                                            if (result != null && result.size() > 0) {
                                                String path;
                                                for (LocalMedia localMedia : result) {
                                                    path = ImageModelUtils.getPath(ZmDetailActivity.this, localMedia);
                                                    list.add(new File(path));
                                                }
                                            }
                                            fileUpload(list);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }

                        @Override
                        public void cancel() {
                            Log.i("BBBB", "cancel");
                        }
                    });
                    break;
                // The second button hands the upload to AppUtils.uploadByMiniApp with this subject
                // and project.
                case R.id.btn_pick_photo:
                    AppUtils.uploadByMiniApp(ZmDetailActivity.this, subjectId, projectId);
                    break;
            }
        }

    };

    /**
     * Maps the detail's color code to a header gradient and title color: for example 3 gives the
     * third gradient with #1E7423, while 0, 5 or any value outside 1 to 4 falls to the fifth
     * gradient with #262626.
     */
    private void setColor(int color) {
        switch (color) {
            case 1:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_1_detail);
                mProjectName.setTextColor(Color.parseColor("#DB5919"));
                break;
            case 2:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_2_detail);
                mProjectName.setTextColor(Color.parseColor("#696001"));
                break;
            case 3:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_3_detail);
                mProjectName.setTextColor(Color.parseColor("#1E7423"));
                break;
            case 4:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_4_detail);
                mProjectName.setTextColor(Color.parseColor("#126EAF"));
                break;
            default:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_5_detail);
                mProjectName.setTextColor(Color.parseColor("#262626"));
                break;
        }
    }

    /**
     * Fetches only the first page with three items as a preview for ZmQaView; errors are silently
     * ignored and the view keeps its previous content.
     */
    private void getZmQaList() {
        DynamicListPresenterImpl presenter = new DynamicListPresenterImpl(new DynamicListInteractorImpl());
        presenter.attachView(new DynamicListView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }

            @Override
            public void getDynamicListCompleted(QaEntity data) {
                // ZmQaView receives the project id along with the list.
                if (data != null) {
                    mZmQaView.setData(data.getData().getList(), projectId);
                }
            }
        });

        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("pageNum", 1);
        params.put("pageSize", 3);
        presenter.qaZmList(createRequestBody(params));
    }

    /**
     * Sharing needs the loaded detail; the project name is passed twice, followed by the project
     * id and the permission helper the popup uses for downloads.
     */
    private void share() {
        if (mData == null) return;
        mShareWindow = new ShareWithDownloadPopWindow(ZmDetailActivity.this, getShareUrl(), mData.getProjectBaseInfo().getProjectName(ZmDetailActivity.this), mData.getProjectBaseInfo().getProjectName(ZmDetailActivity.this), projectId, rxPermissions);
        mShareWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Builds the shared page address from H5 code 3004 via AppUtils.appendParams, adding project
     * id, the account's pioneer id, isShare 1 and the literal text null as channelCode.
     */
    private String getShareUrl() {
        String url = NetWorkConfigUtil.getH5UrlByCode(3004);
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("pioneerId", AppUtils.getPioneerId());
        params.put("isShare", "1");
        params.put("channelCode", "null");
        url = AppUtils.appendParams(url, params);
        return url;
    }

    /**
     * The bus is obtained through getInstance and outlives this screen, so without these cancels
     * the callbacks would keep running against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mLoginSubscription);
        RxBus.cancelSubscription(mRefreshQaSubscription);
        RxBus.cancelSubscription(mWxUploadCompletedSubscription);
        RxBus.cancelSubscription(mSendMsgSubscription);
    }

    /**
     * Result lands in selfPioneerId; a null response leaves the previous value in place.
     */
    private void getPioneer() {
        PioneerPresenterImpl presenter = new PioneerPresenterImpl(new PioneerInteractorImpl());
        presenter.attachView(new PioneerView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }

            @Override
            public void getPioneerCompleted(PioneerEntity data) {
                if (data != null) {
                    if (data.getData() != null) {
                        selfPioneerId = data.getData().getPioneerId();
                    } else {
                        selfPioneerId = "";
                    }
                }
            }
        });
        presenter.getPioneer();
    }

    /**
     * Read from the intent and only logged in initTabs.
     */
    private boolean hasMatchResult = false;


    /**
     * Lets initTabs fill the detail sections lazily, once, the first time the details tab is
     * shown.
     */
    private boolean hasSetProjectInfo = false;

    /**
     * With a subject id the screen opens on the match tab and fills the detail sections only when
     * the details tab is first chosen; without one it fills them at once and shows the bottom bar.
     */
    private void initTabs(ProjectCombEntity data) {
        Log.i("AAAA", "subjectId:" + subjectId);
        Log.i("AAAA", "hasMatchResult:" + hasMatchResult);
        if (!TextUtils.isEmpty(subjectId)) {
            ArrayList<String> dataSource = new ArrayList<>();
            dataSource.add("项目详情");
            dataSource.add("匹配度");
            mFloatTopBar.setVisibility(View.VISIBLE);
            mFloatTopBar.setIgnoreRecycleMargin(true);
            mFloatTopBar.setUnChangeTextSize();
            mFloatTopBar.setDataSource(dataSource);
            mFloatTopBar.setChangeFocusColor(true);
            mFloatTopBar.setIgnoreLeftMargin(true);
            mFloatTopBar.setTransparentBackGround();
            // Switching tabs also toggles the bottom bar, which is visible only on the details
            // tab.
            mFloatTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
                @Override
                public void onTabChange(int position) {
                    if (position == 0) {
                        mProjectContentContainer.setVisibility(View.VISIBLE);
                        mMatchDetailListView.setVisibility(View.GONE);
                        // Guards the single fill; later switches back to tab 0 only change
                        // visibility.
                        if (!hasSetProjectInfo) {
                            setProjectContent(data);
                        }
                        mBottomContainer.setVisibility(View.VISIBLE);
                    } else {
                        mProjectContentContainer.setVisibility(View.GONE);
                        mMatchDetailListView.setVisibility(View.VISIBLE);
                        mBottomContainer.setVisibility(View.GONE);
                    }
                }
            });
            // The match view reports a degree once loaded, and the tab labels are rebuilt with it,
            // for example 85 gives the second label followed by (85%).
            mMatchDetailListView.setData(projectId, subjectId, new MatchDetailListView.MatchDetailListener() {
                @Override
                public void onMatchDegree(int degree) {
                    ArrayList<String> dataSource = new ArrayList<>();
                    dataSource.add("项目详情");
                    dataSource.add("匹配度" + "(" + degree + "%)");
                    mFloatTopBar.setDataSource(dataSource);
                }
            });
            // Visibilities are also set directly after selecting the match tab, so the layout is
            // right whether or not selecting a position notifies the listener.
            mFloatTopBar.setPosition(1);
            mProjectContentContainer.setVisibility(View.GONE);
            mMatchDetailListView.setVisibility(View.VISIBLE);
            mUploadContainer.setVisibility(View.GONE);
            mBottomContainer.setVisibility(View.GONE);
            // The review button shows only when the detail says the subject is enrolled.
            if (mData.isEnrollFlag()) {
                mReview.setVisibility(View.VISIBLE);
            } else {
                mReview.setVisibility(View.GONE);
            }
        } else {
            mProjectContentContainer.setVisibility(View.VISIBLE);
            mMatchDetailListView.setVisibility(View.GONE);
            mFloatTopBar.setVisibility(View.GONE);
            setProjectContent(data);
            mReview.setVisibility(View.GONE);
            mUploadContainer.setVisibility(View.GONE);
            mBottomContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pushes each list from the detail into its section and marks the content as filled so
     * initTabs does not repeat it.
     */
    private void setProjectContent(ProjectCombEntity data) {
        mZmProfitView.setData(data.getData().getSubjectProfitList());
        mZmMainResearcherView.setData(data.getData().getMainResearcher());
        mZmOutLineView.setOutLineData(data.getData().getSubjectOutlineList());
        mZmOutLineView.setTitle(getString(R.string.patient_outline), "");
        mZmProcedureView.setProcedureData(data.getData().getSubjectProcedureList());
        mZmProcedureView.setTitle(getString(R.string.patient_producer), getString(R.string.patient_producer_sub));
        mZmDrugView.setTitle(getString(R.string.trial_group), "");
        mZmDrugView.setDrugData(data.getData().getDrugGroupList());
        mZmSiteView.setData(data.getData().getInstitutionList());
        hasSetProjectInfo = true;
    }

    /**
     * Uses the same permission check and picker configuration as the take-photo branch of
     * itemsOnClick.
     */
    private void upload() {
        PermissionUtils.checkRequestPermission(ZmDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void allow() {
                PictureSelector.create(ZmDetailActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isWeChatStyle(false)// 是否开启微信风格
                        .isOpenStyleCheckNumMode(true)// 开启数字选择模式
                        .isCamera(true)// 是否显示拍照按钮
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .isSingleDirectReturn(true)// 单选模式下是否直接返回
                        .isGif(true)// 是否显示gif
                        .enableCrop(false)// 是否剪裁
                        .rotateEnabled(false) //裁剪是否可旋转图片
                        .previewImage(true)// 是否预览图片
                        .maxSelectNum(99)// 可选择图片的数量
                        .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                List<File> list = new ArrayList<>();
                                if (result != null && result.size() > 0) {
                                    String path;
                                    for (LocalMedia localMedia : result) {
                                        path = ImageModelUtils.getPath(ZmDetailActivity.this, localMedia);
                                        list.add(new File(path));
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code startChoosePdf gives the file picker; that path is both
        // broadcast as a FileSelectEvent and uploaded as a one-file list, while 1001 only
        // broadcasts.
        switch (requestCode) {
            case 1002:
                if (data != null) {
                    String filePath = data.getStringExtra("result_file_path");
                    // A missing or empty path returns before any event or upload.
                    if (TextUtils.isEmpty(filePath)) return;
                    RxBus.getInstance().post(new FileSelectEvent(filePath));
                    File file = new File(filePath);
                    ArrayList<File> files = new ArrayList<>();
                    files.add(file);
                    fileUpload(files);
                }
                break;
            case 1001:
                if (data != null) {
                    String filePath = data.getStringExtra("result_file_path");
                    Log.i("AAAA", "REQUEST_FILE filePath:" + filePath);
                    if (TextUtils.isEmpty(filePath)) return;
                    RxBus.getInstance().post(new FileSelectEvent(filePath));
                }
                break;
        }
    }

    /**
     * Popup offering the gallery and the other-app upload; its buttons route to itemsOnClick, and
     * it is attached to mMidText's window at the bottom center.
     */
    private void showFilePickerPopWin() {
        menuWindow = new PicTakerPopWindow(ZmDetailActivity.this, itemsOnClick, "选择图片", "微信聊天上传");
        menuWindow.showAtLocation(mMidText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens a file browser at the external storage root, hiding hidden files and listing only
     * names matching the case-sensitive .pdf pattern; the choice comes back through
     * onActivityResult with code 1002.
     */
    private void startChoosePdf() {
        new MaterialFilePicker()
                .withActivity(ZmDetailActivity.this)
                .withCloseMenu(true)
                .withRootPath(Environment.getExternalStorageDirectory().getAbsolutePath())
                .withHiddenFiles(false)
                .withFilter(Pattern.compile(".*\\.(pdf)$"))
                .withFilterDirectories(false)
                .withTitle("选择文件")
                .withRequestCode(1002)
                .start();
    }

    /**
     * Pioneer variant of the earnings request, keyed by the account's pioneer id; an empty list
     * hides the view, while a null response leaves it unchanged.
     */
    private void getAmountList(String projectId) {
        AmountListPresenterImpl presenter = new AmountListPresenterImpl(new AmountListInteractorImpl());
        presenter.attachView(new AmountListView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }

            @Override
            public void getAmountListCompleted(AmountListEntity data) {
                if (data != null) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        mAmountList.setVisibility(View.VISIBLE);
                        mAmountList.addViews(data.getData());
                    } else {
                        mAmountList.setVisibility(View.GONE);
                    }
                }
            }
        });
        presenter.amountList(AppUtils.getPioneerId(), projectId);
    }
}
