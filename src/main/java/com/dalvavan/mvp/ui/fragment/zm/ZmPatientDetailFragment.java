/*
 * Shows one subject's detail screen as a single RecyclerView whose rows change with the selected
 * tab: 0 matched projects, 1 uploaded files, 2 treatment records, 3 remarks. initArguments creates
 * either a VirtualSubjectDetailHeader or a PatientDetailHeader, and that one header view is
 * attached to whichever tab adapter is current. The header's own tab row and the sticky mTopBar
 * are kept in step, and both go through refreshData, which rebuilds the adapter and starts that
 * tab's request. Each request builds a fresh presenter with an anonymous view callback and stores
 * the response in the tab's list. It pushes the rows to the adapter only if that tab is still
 * selected. RxBus events, header filters and the upload and edit popups start reloads, and the
 * four RxBus subscriptions are cancelled in onDestroy.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.nbsp.materialfilepicker.MaterialFilePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.AddRemarkPopWindow;
import com.dalvavan.customerView.EditFileInfoPopWindow;
import com.dalvavan.customerView.PicTakerPopWindow;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.customerView.zm.patientDetail.PatientDetailHeader;
import com.dalvavan.customerView.zm.patientDetail.VirtualSubjectDetailHeader;
import com.dalvavan.event.CityChangedEvent;
import com.dalvavan.event.PatientDetailRefreshEvent;
import com.dalvavan.event.RemarkListRefreshEvent;
import com.dalvavan.event.SubjectUpdateEvent;
import com.dalvavan.event.WxUploadCompletedEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.entity.FavoriteEntity;
import com.dalvavan.mvp.entity.FileEntity;
import com.dalvavan.mvp.entity.PatientMsgSendEntity;
import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.mvp.entity.SubjectWeChatOwnerEntity;
import com.dalvavan.mvp.entity.TreatmentListEntity;
import com.dalvavan.mvp.entity.VirtualSubjectEntity;
import com.dalvavan.mvp.interactor.impl.FavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.GetFavoriteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SaveFileToFormInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectFileDeleteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectFileInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectRemarkListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectWeChatOwnerInteractorImpl;
import com.dalvavan.mvp.interactor.impl.TreatmentListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.GetFavoritePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveFileToFormPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFileDeletePresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFilePresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectRemarkListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectWeChatOwnerPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TreatmentListPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.SubjectFileGalleryActivity;
import com.dalvavan.mvp.ui.activity.preview.PdfPreviewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSearchActivity;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.ui.adapter.SubjectFileListAdapter;
import com.dalvavan.mvp.ui.adapter.SubjectRemarkListAdapter;
import com.dalvavan.mvp.ui.adapter.TreatmentListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.FavoriteView;
import com.dalvavan.mvp.view.GetFavoriteView;
import com.dalvavan.mvp.view.ProjectListView;
import com.dalvavan.mvp.view.SaveFileToFormView;
import com.dalvavan.mvp.view.SubjectFileDeleteView;
import com.dalvavan.mvp.view.SubjectFileView;
import com.dalvavan.mvp.view.SubjectRemarkListView;
import com.dalvavan.mvp.view.SubjectWeChatOwnerView;
import com.dalvavan.mvp.view.TreatmentListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Fragment behind the subject detail page. Every method that touches the header branches on
 * mHeader != null, relying on initArguments always creating exactly one of mHeader and
 * mVirtualHeader.
 */
public class ZmPatientDetailFragment extends BaseFragment {
    @BindView(R.id.add_remark)
    LinearLayout mAddRemark;
    @BindView(R.id.ll_contact_we_chat)
    LinearLayout mContactWeChat;
    private PatientDetailHeader mHeader;
    private VirtualSubjectDetailHeader mVirtualHeader;
    /**
     * Province filter sent as provinceDTOList in the recommend request. It is replaced wholesale
     * by the list a header's city listener hands back, so a later city selection does not merge
     * with an earlier one.
     */
    private ArrayList<CityListEntity.DataEntity> provinceDTOList = new ArrayList<>();
    /**
     * Selected tab index, 0 to 3 in the order of the labels built in initViews. Every response
     * callback checks it before touching an adapter, because a reply can arrive after the user has
     * switched tabs.
     */
    private int mCurrentPosition = 0;
    /**
     * Authorization id passed to the recommend request, the chat entity and the launched
     * activities. initArguments falls back to AppUtils.getAuthIdByRange(0) when the argument is
     * missing or empty.
     */
    private String authRange = "";
    private SubjectFileListAdapter mSubjectFileListAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private ProjectListAdapter mProjectAdapter;
    private TreatmentListAdapter mTreatmentListAdapter;
    @BindView(R.id.staticTopBar)
    TopTabBarContainer mTopBar;
    private RxPermissions rxPermissions;
    /**
     * Rows of the recommend tab. It is replaced on page 1, appended to on later pages, and may end
     * with a placeholder row whose project id is "-999".
     */
    private ArrayList<ProjectListEntity.DataEntity.List> dataSource = new ArrayList<>();
    private ArrayList<FileEntity.DataEntity> fileDataSource = new ArrayList<>();
    private ArrayList<RemarkListEntity.DataEntity.List> remarkDataSource = new ArrayList<>();
    private ArrayList<TreatmentListEntity.DataEntity> treatmentDataSource = new ArrayList<>();
    private VirtualSubjectEntity.DataEntity.List virtualSubjectEntity;
    /**
     * "1" selects the virtual-subject header in initArguments. Any other value, including null,
     * selects PatientDetailHeader. The value is also compared with "0" to choose the
     * ProjectListAdapter mode.
     */
    private String subjectType;
    /**
     * Each Subscription field holds an RxBus listener registered in initViews and cancelled in
     * onDestroy, so no listener keeps calling into this fragment after it is destroyed.
     */
    private Subscription mRemarkListRefreshSubscription;
    private Subscription mCityChangeSubscription;
    private SubjectRemarkListAdapter mSubjectRemarkListAdapter;
    private Subscription mWxUploadCompletedSubscription;

    private Subscription mPatientDetailSubscription;
    /**
     * Header height plus 28dp, set when the header reports it has been laid out. It stays 0 until
     * then, and the scroll listeners keep mTopBar hidden while it is 0.
     */
    private int mBarHeight = 0;
    /**
     * Scroll position estimate recomputed on every scroll event by the tab scroll listeners. It is
     * compared with mBarHeight to decide whether the sticky tab bar shows.
     */
    private int mYoffset = 0;

    /**
     * Handles the four bound buttons. Each case runs independently, and the remark and upload
     * cases open popups anchored at the bottom of the screen.
     */
    @OnClick({R.id.add_remark, R.id.ll_chat, R.id.ll_contact_we_chat, R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_remark:
                // After a remark is added, the list is reloaded only when the remark tab (3) is
                // showing. Otherwise the next switch to that tab fetches it through refreshData
                // anyway.
                new AddRemarkPopWindow(getActivity(), subjectId, new AddRemarkPopWindow.AddRemarkCompletedListener() {
                    @Override
                    public void addCompleted() {
                        if (mCurrentPosition == 3) {
                            getRemarkList();
                        }
                    }
                }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_chat:
                // Builds the message entity from whichever header exists. The virtual branch sets
                // no disease name because VirtualSubjectDetailHeader is only asked for a subject
                // name.
                PatientMsgSendEntity entity = new PatientMsgSendEntity();
                entity.setSubjectId(subjectId);
                if (mHeader != null) {
                    entity.setSubjectName(mHeader.getSubjectName());
                    entity.setDiseaseName(mHeader.getDiseaseName());
                    entity.setSubjectType(subjectType);
                    entity.setAuthRange(authRange);
                } else {
                    entity.setSubjectName(mVirtualHeader.getSubjectName());
                    entity.setSubjectType(subjectType);
                    entity.setAuthRange(authRange);
                }
                ChatUtils.chat(getActivity(), rxPermissions, null, entity);
                break;
            case R.id.ll_contact_we_chat:
                // Expects mWeChatOwner to have been filled by getSubjectWeChatOwner. The width and
                // height strings must be decimal integers, since Integer.parseInt throws
                // NumberFormatException for anything else, including an empty string.
                DialogUtils.create(getActivity()).showSubjectWeChatOwnerAlert(mWeChatOwner.getWechatQrCodeFileUrl(),
                        Integer.parseInt(mWeChatOwner.getWechatQrCodeFileWidth()),
                        Integer.parseInt(mWeChatOwner.getWechatQrCodeFileHight()));
                break;
            case R.id.tv_upload:
                showFilePickerPopWin();
                break;
            default:
                break;
        }
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_patient_detail;
    }

    /**
     * Setup order matters: initArguments must run first so that a header exists before refreshData
     * and setPosition dereference it, and before the adapters attach it through getHeader.
     */
    @Override
    public void initViews(View view) {
        initArguments();
        rxPermissions = new RxPermissions(this);
        // Tab labels. Their order defines the position numbers used throughout: 0 recommend, 1
        // patient info (files), 2 progress (treatment), 3 remarks.
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.ai_recommend));
        list.add(getString(R.string.patient_info));
        list.add(getString(R.string.patient_progress));
        list.add(getString(R.string.patient_remark));
        mTopBar.setIgnoreRecycleMargin(true);
        mTopBar.setUnChangeTextSize();
        mTopBar.setDataSource(list);
        mTopBar.setChangeFocusColor(true);
        mTopBar.setIgnoreLeftMargin(true);
        mTopBar.setWhiteBackGround();
        // Selecting a tab on the sticky bar mirrors the position onto the header's own tab row,
        // then reloads. The header's listener does the reverse, so the two rows stay in step.
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                mCurrentPosition = position;
                if (mHeader != null) {
                    mHeader.setPosition(position);
                } else {
                    mVirtualHeader.setPosition(position);
                }
                refreshData(position);
            }
        });
        // 初始化RecycleView
        mRecyclerView.setBackgroundResource(R.drawable.shape_gradient_gray);
        // Loads the tab chosen by the defaultPosition argument (0 when absent), then aligns both
        // tab rows with it.
        refreshData(mCurrentPosition);
        if (mHeader != null) {
            mHeader.setPosition(mCurrentPosition);
        } else {
            mVirtualHeader.setPosition(mCurrentPosition);
        }

        mTopBar.setPosition(mCurrentPosition);

        // Remark-refresh events only reload while the remark tab is showing. City changes always
        // reload the recommend request, even on another tab; its callback then keeps the rows but
        // skips the adapter unless tab 0 is selected.
        mRemarkListRefreshSubscription = RxBus.getInstance().toObservable(RemarkListRefreshEvent.class)
                .subscribe(new Action1<RemarkListRefreshEvent>() {
                    @Override
                    public void call(RemarkListRefreshEvent event) {
                        if (mCurrentPosition == 3) {
                            getRemarkList();
                        }
                    }
                });
        mCityChangeSubscription = RxBus.getInstance().toObservable(CityChangedEvent.class)
                .subscribe(new Action1<CityChangedEvent>() {
                    @Override
                    public void call(CityChangedEvent event) {
                        getRecommendList(false);
                    }
                });
        mWxUploadCompletedSubscription = RxBus.getInstance().toObservable(WxUploadCompletedEvent.class)
                .subscribe(new Action1<WxUploadCompletedEvent>() {
                    @Override
                    public void call(WxUploadCompletedEvent event) {
                        refreshAfterUpload();
                    }
                });
        // Reloads whichever tab is current. The final else covers tab 3 and any other position
        // value.
        mPatientDetailSubscription = RxBus.getInstance().toObservable(PatientDetailRefreshEvent.class)
                .subscribe(new Action1<PatientDetailRefreshEvent>() {
                    @Override
                    public void call(PatientDetailRefreshEvent event) {
                        if (mCurrentPosition == 0) {
                            getRecommendList(false);
                        } else if (mCurrentPosition == 1) {
                            getFileList();
                        } else if (mCurrentPosition == 2) {
                            getTreatmentList();
                        } else {
                            getRemarkList();
                        }
                    }
                });

        // Fetched once per view setup, independent of the selected tab.
        getSubjectWeChatOwner();
    }

    /**
     * Posts only the subjectId to the save-to-form endpoint. All view callbacks are empty, so
     * success, progress and errors produce no visible effect.
     */
    private void saveFileToForm() {
        SaveFileToFormPresenterImpl presenter = new SaveFileToFormPresenterImpl(new SaveFileToFormInteractorImpl());
        presenter.attachView(new SaveFileToFormView() {
            @Override
            public void saveFileToFormCompleted(BaseErrorEntity data) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        presenter.saveFileToForm(createRequestBody(map));
    }


    /**
     * Cancels all four RxBus subscriptions and then releases the single header. The else branch
     * assumes mHeader exists whenever mVirtualHeader does not, which holds once initArguments has
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mRemarkListRefreshSubscription);
        RxBus.cancelSubscription(mCityChangeSubscription);
        RxBus.cancelSubscription(mPatientDetailSubscription);
        RxBus.cancelSubscription(mWxUploadCompletedSubscription);
        // Only one header is ever created, so exactly one destory call runs.
        if (mVirtualHeader != null) {
            mVirtualHeader.destory();
        } else {
            mHeader.destory();
        }
    }

    /**
     * Common reset for a tab switch. initPage is called first so the recommend request starts from
     * its first page. Add-remark is then hidden and upload shown, and only tab 3 turns add-remark
     * back on. Each case creates a new adapter, re-attaches the header and starts that tab's
     * request.
     */
    private void refreshData(int position) {

        initPage();
        // 默认不显示
        mAddRemark.setVisibility(View.GONE);
        mUploadContainer.setVisibility(View.VISIBLE);
        // 微信主理人
        checkWeChatShow();
        // An out-of-range position only performs the reset above and leaves the previous adapter
        // in place.
        switch (position) {
            case 0:
                mRecyclerView.setBackgroundResource(R.drawable.shape_gradient_gray);
                initRecommendRecycleView();
                getRecommendList(false);
                break;
            case 1:
                mRecyclerView.setBackgroundColor(Color.WHITE);
                initFileRecycleView();
                getFileList();
                break;
            case 2:
                mRecyclerView.setBackgroundColor(Color.WHITE);
                initTreatmentRecycleView();
                getTreatmentList();
                break;
            case 3:
                mRecyclerView.setBackgroundColor(Color.WHITE);
                initRemarkRecycleView();
                getRemarkList();
                mAddRemark.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Returns the header view that every adapter places in front of its rows. Because the same
     * view object moves between adapters, it keeps its filter and tab state across tab switches.
     */
    private View getHeader() {
        if (mHeader != null) {
            return mHeader;
        } else {
            return mVirtualHeader;
        }
    }

    /**
     * Reads the launch arguments and builds the matching header with its listeners. A missing
     * Bundle leaves subjectType null, which falls into the PatientDetailHeader branch, and
     * mCurrentPosition stays 0.
     */
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            subjectId = args.getString("subjectId");
            subjectType = args.getString("subjectType"); // 0 和 1
            authRange = args.getString("authRange");
            // An empty or missing authRange is replaced so that the later requests and extras
            // never carry an empty authorization id.
            if (TextUtils.isEmpty(authRange)) {
                authRange = AppUtils.getAuthIdByRange(0);
            }
            mCurrentPosition = args.getInt("defaultPosition", 0);
        }
        // Virtual subjects use VirtualSubjectDetailHeader. Its search intent passes an empty
        // diseaseName and subjectType "1", while the other branch passes the header's disease name
        // and "0".
        if ("1".equals(subjectType)) {//虚拟号
            mVirtualHeader = new VirtualSubjectDetailHeader(getActivity());
            mVirtualHeader.setSearchListener(new VirtualSubjectDetailHeader.SearchListener() {
                @Override
                public void onClickSearch() {
                    Intent intent = new Intent(getActivity(), ZmSearchActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("subjectName", mVirtualHeader.getSubjectName());
                    intent.putExtra("diseaseName", "");
                    intent.putExtra("subjectType", "1");
                    intent.putExtra("authRange", authRange);
                    startActivity(intent);
                }
            });
            // Header tab taps update mCurrentPosition and the sticky bar, then reload. This is the
            // counterpart of the mTopBar listener in initViews.
            mVirtualHeader.setTabChangeListener(new VirtualSubjectDetailHeader.TabChangeListener() {
                @Override
                public void OnTabChange(int position) {
                    mCurrentPosition = position;
                    mTopBar.setPosition(mCurrentPosition);
                    refreshData(position);
                }
            });
            mVirtualHeader.getData(subjectId, rxPermissions);
            mVirtualHeader.setViewLoadedListener(new VirtualSubjectDetailHeader.ViewLoadedListener() {
                @Override
                public void onViewLoaded(int height) {
                    // mBarHeight adds 28dp to the laid-out header height. For example, a 600px
                    // header on a density-3 screen gives 600 + 84 = 684, so the sticky bar appears
                    // once the scroll estimate passes 684. The callback also ends the initial
                    // loading state by dismissing the dialog and revealing the list.
                    mBarHeight = height + (int) DimenUtil.dp2px(28);
                    dismissLoadingDialog();
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            });
            // Filter changes store the new tag lists, show the loading dialog, reset paging with
            // initPage and reload the first five matches. The city and disease-tag listeners below
            // follow the same sequence. The next getRecommendList reads these fields when it
            // builds the request.
            mVirtualHeader.setSelectTagListener(new VirtualSubjectDetailHeader.OnSelectTagListener() {
                @Override
                public void OnSelectTagIds(ArrayList<String> tagIds, ArrayList<String> testTagIds) {
                    selectTagIds = tagIds;
                    testSelectTagIds = testTagIds;
                    showLoadingDialog();
                    initPage();
                    getRecommendList(false);
                }
            });
            mVirtualHeader.setListener(new OnCitySelectedListener() {
                @Override
                public void onCitySelect(ArrayList<CityListEntity.DataEntity> result) {
                    provinceDTOList = result;
                    showLoadingDialog();
                    initPage();
                    getRecommendList(false);
                }
            });
            mVirtualHeader.setSelectDiseaseTagListener(new VirtualSubjectDetailHeader.OnSelectDiseaseTagListener() {
                @Override
                public void OnSelectDiseaseTagIds(ArrayList<String> ids) {
                    selectDiseaseTagIds = ids;
                    showLoadingDialog();
                    initPage();
                    getRecommendList(false);
                }

            });
        } else {//实体号
            // Real subject header. It wires the same filter, city, search and tab listeners as the
            // virtual branch, but its search intent also carries the disease name.
            mHeader = new PatientDetailHeader(getActivity());
            mHeader.setSelectTagListener(new PatientDetailHeader.OnSelectTagListener() {
                @Override
                public void OnSelectTagIds(ArrayList<String> tagIds, ArrayList<String> testTagIds) {
                    selectTagIds = tagIds;
                    testSelectTagIds = testTagIds;
                    showLoadingDialog();
                    initPage();
                    getRecommendList(false);
                }
            });
            mHeader.setSelectDiseaseTagListener(new PatientDetailHeader.OnSelectDiseaseTagListener() {

                @Override
                public void OnSelectDiseaseTagIds(ArrayList<String> ids) {
                    selectDiseaseTagIds = ids;
                    showLoadingDialog();
                    initPage();
                    getRecommendList(false);
                }

            });
            mHeader.setListener(new OnCitySelectedListener() {

                @Override
                public void onCitySelect(ArrayList<CityListEntity.DataEntity> result) {
                    provinceDTOList = result;
                    showLoadingDialog();
                    initPage();
                    getRecommendList(false);
                }
            });
            mHeader.setSearchListener(new PatientDetailHeader.SearchListener() {
                @Override
                public void onClickSearch() {
                    Intent intent = new Intent(getActivity(), ZmSearchActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("subjectName", mHeader.getSubjectName());
                    intent.putExtra("diseaseName", mHeader.getDiseaseName());
                    intent.putExtra("subjectType", "0");
                    intent.putExtra("authRange", authRange);
                    startActivity(intent);
                }
            });
            mHeader.setTabChangeListener(new PatientDetailHeader.TabChangeListener() {
                @Override
                public void OnTabChange(int position) {
                    mCurrentPosition = position;
                    mTopBar.setPosition(mCurrentPosition);
                    refreshData(position);
                }
            });
            mHeader.getData(subjectId);
            // Mirrors the virtual branch: mBarHeight is set from the reported height and the list
            // becomes visible.
            mHeader.setViewLoadedListener(new PatientDetailHeader.ViewLoadedListener() {
                @Override
                public void onViewLoaded(int height) {
                    mBarHeight = height + (int) DimenUtil.dp2px(28);
                    dismissLoadingDialog();
                    mRecyclerView.setVisibility(View.VISIBLE);

                }
            });
        }
        // 开始默认隐藏
        mRecyclerView.setVisibility(View.INVISIBLE);
        // The list stays INVISIBLE behind a loading dialog until the header's onViewLoaded
        // callback reveals it.
        showLoadingDialog();
    }

    /**
     * Sets up the file tab. Pull-to-refresh reloads the file list, and pull-up loading is disabled
     * because the whole list is fetched at once. Rows support edit, expand and open actions, and
     * opening chooses the PDF preview or the image gallery by file suffix.
     */
    private void initFileRecycleView() {
        mSubjectFileListAdapter = new SubjectFileListAdapter(fileDataSource, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 下拉刷新配置
        xRefreshView.setPinnedTime(0);
        // The same pull-to-refresh setup is repeated in each tab's init method: refresh on
        // pull-down only, no load-more, and a white custom header.
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(getActivity());
        xRefreshViewHeader.setBacGroundColor("#ffffff");
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getFileList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        // 设置header
        mSubjectFileListAdapter.setHeaderView(getHeader(), mRecyclerView);
        mSubjectFileListAdapter.setEditListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Edits the tapped file's details. After a successful save the file list is
                // reloaded, and for a virtual subject a SubjectUpdateEvent with this subjectId is
                // posted on RxBus.
                FileEntity.DataEntity dataEntity = fileDataSource.get(position);
                new EditFileInfoPopWindow(getActivity(), dataEntity, new EditFileInfoPopWindow.SaveSuccessListener() {
                    @Override
                    public void OnSaveSuccess() {
                        getFileList();
                        if (mVirtualHeader != null) {
                            RxBus.getInstance().post(new SubjectUpdateEvent(subjectId));
                        }
                    }
                }).showAtLocation(xRefreshView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        mSubjectFileListAdapter.setDeleteListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // Keeps one row expanded at a time by comparing ids: the tapped row's id expands and every
        // other id collapses. Rows that share the tapped id would all expand.
        mSubjectFileListAdapter.setExpandListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String id = fileDataSource.get(position).getId();
                for (FileEntity.DataEntity dataEntity : fileDataSource) {
                    if (!dataEntity.getId().equals(id)) {
                        dataEntity.setExpand(false);
                    } else {
                        dataEntity.setExpand(true);
                    }
                }
                mSubjectFileListAdapter.setData(fileDataSource);
            }
        });
        mSubjectFileListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // getFileSuffix and getFileUrl prefer the first expand entry's desensitized value,
                // then its origin value, then the row's own field. A suffix such as ".PDF" counts
                // as PDF because it is lowercased before the check.
                String url = getFileUrl(position);
                if (getFileSuffix(position).toLowerCase().endsWith(".pdf")) {
                    Intent intent = new Intent(getActivity(), PdfPreviewActivity.class);
                    intent.putExtra("fileUrl", url);
                    FileEntity.DataEntity dataEntity = fileDataSource.get(position);
                    // Label for the PDF preview. It is "资料:" plus the detection date by default,
                    // switches to the admission or discharge date for those two sub-tag names, and
                    // shows "--" when the chosen time is null.
                    String timeText = "资料:" + getDetectionTime(dataEntity);
                    String materialSubTagName = dataEntity.getMaterialSubTagName();
                    if (!TextUtils.isEmpty(materialSubTagName)) {
                        if ("入院记录".equals(materialSubTagName)) {
                            timeText = "入院:" + getEnterHospitalTime(dataEntity);
                        } else if ("出院记录".equals(materialSubTagName)) {
                            timeText = "出院:" + getExitHospitalTime(dataEntity);
                        }
                    }
                    intent.putExtra("timeText", timeText);
                    // Builds the tag path by joining the tag name, then the sub-tag and hospital
                    // names when present, with "/". For example, tag A with hospital H and no
                    // sub-tag gives "A/H".
                    String tagName = dataEntity.getMaterialTagName();
                    if (!TextUtils.isEmpty(dataEntity.getMaterialSubTagName())) {
                        tagName += "/";
                        tagName += dataEntity.getMaterialSubTagName();
                    }
                    if (!TextUtils.isEmpty(dataEntity.getHospitalName())) {
                        tagName += "/";
                        tagName += dataEntity.getHospitalName();
                    }
                    intent.putExtra("tagText", tagName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SubjectFileGalleryActivity.class);
                    intent.putExtra("subjectId", subjectId);
                    // Non-PDF files open in the gallery, identified by getFileId, which takes the
                    // first expand entry's origin file id when it is non-empty.
                    intent.putExtra("fileId", getFileId(position));
                    startActivity(intent);
                }
            }
        });

        mRecyclerView.setAdapter(mSubjectFileListAdapter);
        //滑动显示隐藏固定Tab
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Estimates how far the list has scrolled. While the first visible position is 0 the
            // raw scroll offset is used; further down, mBarHeight is added. With mBarHeight 684,
            // offset 700 at position 0 shows the bar, and offset 50 at position 3 gives 734 and
            // also shows it.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mYoffset = recyclerView.computeVerticalScrollOffset();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight + recyclerView.computeVerticalScrollOffset();
                }
                if (mBarHeight > 0 && mYoffset > mBarHeight) {
                    mTopBar.setVisibility(View.VISIBLE);
                } else {
                    mTopBar.setVisibility(View.GONE);
                }
            }
        });
        // Sets the header's empty-state flag from whatever fileDataSource holds before the new
        // request returns.
        setFileEmpty();
    }

    /**
     * Formats the detection time as yy/MM/dd, or returns "--" when the server sent none. The two
     * helpers below do the same for admission and discharge times.
     */
    private String getDetectionTime(FileEntity.DataEntity data) {
        String time = "--";
        if (data.getDetectionTime() != null) {
            time = DateUtils.getTimeByFormat(new Date(data.getDetectionTime()), "yy/MM/dd");
        }
        return time;
    }

    private String getEnterHospitalTime(FileEntity.DataEntity data) {
        String time = "--";
        if (data.getEnterHospitalTime() != null) {
            time = DateUtils.getTimeByFormat(new Date(data.getEnterHospitalTime()), "yy/MM/dd");
        }
        return time;
    }

    private String getExitHospitalTime(FileEntity.DataEntity data) {
        String time = "--";
        if (data.getExitHospitalTime() != null) {
            time = DateUtils.getTimeByFormat(new Date(data.getExitHospitalTime()), "yy/MM/dd");
        }
        return time;
    }


    /**
     * Picks the suffix used for the PDF decision. Only the first element of the expand list is
     * consulted, and an empty value there falls through to the row's own suffix.
     */
    private String getFileSuffix(int index) {
        FileEntity.DataEntity dataEntity = fileDataSource.get(index);
        String name = dataEntity.getFileSuffix();
        if (dataEntity.getFileExpandDTOList() != null && dataEntity.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getDesensitizeFileSuffix())) {
                name = dataEntity.getFileExpandDTOList().get(0).getDesensitizeFileSuffix();
            } else if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getOriginFileSuffix())) {
                name = dataEntity.getFileExpandDTOList().get(0).getOriginFileSuffix();
            }
        }
        return name;
    }

    private String getFileUrl(int index) {
        FileEntity.DataEntity dataEntity = fileDataSource.get(index);
        String url = dataEntity.getFileUrl();
        if (dataEntity.getFileExpandDTOList() != null && dataEntity.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getDesensitizeFileUrl())) {
                url = dataEntity.getFileExpandDTOList().get(0).getDesensitizeFileUrl();
            } else if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getOriginFileUrl())) {
                url = dataEntity.getFileExpandDTOList().get(0).getOriginFileUrl();
            }
        }
        return url;
    }


    /**
     * Unlike the URL and suffix helpers, this has no desensitized option. It uses the first expand
     * entry's origin id when present, otherwise the row's own file id.
     */
    private String getFileId(int index) {
        FileEntity.DataEntity dataEntity = fileDataSource.get(index);
        String id = dataEntity.getFileId();
        if (dataEntity.getFileExpandDTOList() != null && dataEntity.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getOriginFileId())) {
                id = dataEntity.getFileExpandDTOList().get(0).getOriginFileId();
            }
        }
        return id;
    }

    /**
     * Sets the header's empty-state flag from the file list size. The recommend, treatment and
     * remark variants below apply the same rule to their own lists.
     */
    private void setFileEmpty() {
        if (fileDataSource.size() == 0) {
            if (mHeader != null) {
                mHeader.setEmptyShow(true);
            } else {
                mVirtualHeader.setEmptyShow(true);
            }
        } else {
            if (mHeader != null) {
                mHeader.setEmptyShow(false);
            } else {
                mVirtualHeader.setEmptyShow(false);
            }
        }
    }

    private void setRecommendEmpty() {
        if (dataSource.size() == 0) {
            if (mHeader != null) {
                mHeader.setEmptyShow(true);
            } else {
                mVirtualHeader.setEmptyShow(true);
            }
        } else {
            if (mHeader != null) {
                mHeader.setEmptyShow(false);
            } else {
                mVirtualHeader.setEmptyShow(false);
            }
        }
    }

    /**
     * Filter ids chosen in the header and sent with every recommend request. They persist across
     * tab switches until a header listener replaces them.
     */
    ArrayList<String> selectTagIds = new ArrayList<>();
    ArrayList<String> testSelectTagIds = new ArrayList<>();
    ArrayList<String> selectDiseaseTagIds = new ArrayList<>();

    /**
     * Sets up the recommend tab. The adapter mode string is "zmRecommend" only when subjectType is
     * exactly "0", otherwise "zmVirtualRecommend". Taps on the "more" row reload the full list,
     * and other row actions open invitations, project details or toggle favourites.
     */
    private void initRecommendRecycleView() {
        mProjectAdapter = new ProjectListAdapter(dataSource, getActivity(), "0".equals(subjectType) ? "zmRecommend" : "zmVirtualRecommend");
        mProjectAdapter.setShowApplyFlag(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 下拉刷新配置
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(getActivity());
        xRefreshViewHeader.setBacGroundColor("#ffffff");
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);
        // 设置header
        mProjectAdapter.setHeaderView(getHeader(), mRecyclerView);

        // The "more" row asks for every match: initPage resets paging and isAll = true sends
        // pageSize 999 with no placeholder row appended.
        mProjectAdapter.setMoreListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showLoadingDialog();
                initPage();
                getRecommendList(true);
            }
        });
        // Copies the tapped project's colour, id, name, test stage and tag lists into a
        // ProjectCombEntity, which showPioneerAlert receives along with rxPermissions and the
        // subjectId.
        mProjectAdapter.setInviteListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProjectListEntity.DataEntity.List data = dataSource.get(position);
                ProjectCombEntity.DataEntity dataEntity = new ProjectCombEntity.DataEntity();
                ProjectCombEntity.DataEntity.BaseInfo baseInfo = new ProjectCombEntity.DataEntity.BaseInfo();
                baseInfo.setColor(data.getColor());
                baseInfo.setId(data.getProjectId());
                baseInfo.setProjectName(data.getProjectName(getActivity()));
                baseInfo.setTestTageName(data.getTestTageName());
                dataEntity.setDiseaseTagNameList(data.getDiseaseTagNameList());
                dataEntity.setSelectTagNameList(data.getSelectTagNameList());
                dataEntity.setProjectBaseInfo(baseInfo);
                DialogUtils.create(getActivity()).showPioneerAlert(dataEntity, rxPermissions, subjectId);
            }
        });
        // Pull-to-refresh returns to the five-row view: paging is reset and isAll is false, so a
        // previously expanded full list collapses again.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                getRecommendList(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        mRecyclerView.setAdapter(mProjectAdapter);

        //滑动显示隐藏固定Tab
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mYoffset = recyclerView.computeVerticalScrollOffset();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight + recyclerView.computeVerticalScrollOffset();
                }
                if (mBarHeight > 0 && mYoffset > mBarHeight) {
                    mTopBar.setVisibility(View.VISIBLE);
                } else {
                    mTopBar.setVisibility(View.GONE);
                }
            }
        });
        // Opens the project detail. hasMatchResult is true when the row's material status is
        // non-empty, and the virtual header supplies no disease name.
        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProjectListEntity.DataEntity.List data = dataSource.get(position);
                String id = data.getProjectId();
                Intent intent = new Intent(getActivity(), ZmDetailActivity.class);
                intent.putExtra("projectId", id);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("subjectType", subjectType);
                intent.putExtra("hasMatchResult", !TextUtils.isEmpty(data.getMaterialStatus()));
                intent.putExtra("authRange", authRange);
                String subjectNameText = "";
                String diseaseNameText = "";
                if (mHeader != null) {
                    subjectNameText = mHeader.getSubjectName();
                    diseaseNameText = mHeader.getDiseaseName();
                } else {
                    subjectNameText = mVirtualHeader.getSubjectName();
                    diseaseNameText = "";
                }
                intent.putExtra("subjectName", subjectNameText);
                intent.putExtra("diseaseName", diseaseNameText);
                getActivity().startActivity(intent);
            }
        });
        // After the login check, an already favourited project is deleted and any other is saved
        // with businessId and refType 7. Any non-null result re-queries favourite status for all
        // rows, and an error shows the message as a toast.
        mProjectAdapter.setOnFavoriteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppUtils.checkLogin(getActivity(), new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        ProjectListEntity.DataEntity.List list = dataSource.get(position);
                        showLoadingDialog();
                        FavoritePresenterImpl presenter = new FavoritePresenterImpl(new FavoriteInteractorImpl());
                        presenter.attachView(new FavoriteView() {
                            @Override
                            public void favoriteCompleted(BaseErrorEntity data) {
                                if (data != null) {
                                    refreshFavoriteStatus();

                                }
                            }

                            @Override
                            public void showProgress(String reqType) {

                            }

                            @Override
                            public void hideProgress(String reqType) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void showErrorMsg(String reqType, String msg) {
                                ToastUtils.showShortSafe(msg);
                            }
                        });
                        if (list.isFavorite()) {
                            presenter.deleteFavorite(list.getProjectId());
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("businessId", list.getProjectId());
                            map.put("refType", 7);
                            presenter.saveFavorite(AppUtils.createRequestBody(map));
                        }

                    }
                });
            }
        });

        // Reflects the empty state of the current dataSource until the new request returns.
        setRecommendEmpty();
    }


    /**
     * Requests all files for the subject. Rows whose suffix AppUtils.isNeedFilterFile flags are
     * dropped. The filtered list is always stored, but the adapter and the first row's expanded
     * state are only set when tab 1 is still selected.
     */
    private void getFileList() {
        SubjectFilePresenterImpl presenter = new SubjectFilePresenterImpl(new SubjectFileInteractorImpl());
        presenter.attachView(new SubjectFileView() {
            @Override
            public void getSubjectFileCompleted(FileEntity data) {
                if (data != null && data.getData() != null) {
                    // A new list is built so that the filtering never changes the list the adapter
                    // currently holds.
                    fileDataSource = new ArrayList<>();
                    for (FileEntity.DataEntity dataEntity : data.getData()) {
                        if (!AppUtils.isNeedFilterFile(dataEntity.getFileSuffix())) {
                            fileDataSource.add(dataEntity);
                        }
                    }
                    if (mCurrentPosition != 1) {
                        return;
                    }
                    if (fileDataSource != null && fileDataSource.size() > 0) {
                        fileDataSource.get(0).setExpand(true);
                    }
                    xRefreshView.stopRefresh(true);
                    mSubjectFileListAdapter.setData(fileDataSource);
                    setFileEmpty();
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                xRefreshView.stopRefresh(false);
            }
        });
        // Updates the empty flag from the previous data before the request runs; the callback
        // corrects it after the response.
        setFileEmpty();
        presenter.getSubjectFile(subjectId);
    }

    /**
     * Requests matched projects with the current filters. Page 1 replaces dataSource and later
     * pages append to it. isAll selects pageSize 999 instead of 5, and a short list gets a "more"
     * placeholder.
     */
    private void getRecommendList(final boolean isAll) {
        ProjectListPresenterImpl presenter = new ProjectListPresenterImpl(new ProjectInteractorImpl());
        presenter.attachView(new ProjectListView() {
            @Override
            public void getProjectListCompleted(ProjectListEntity data) {
                if (data != null) {
                    if (data != null && data.getData() != null && data.getData().getList() != null) {
                        // page is read when the response arrives, not when the request was sent,
                        // so a filter change in between that resets paging makes this reply
                        // replace the list.
                        if (page == 1) {
                            dataSource = data.getData().getList();
                        } else {
                            dataSource.addAll(data.getData().getList());
                        }
                        refreshFavoriteStatus();
                        if (mHeader != null) {
                            mHeader.setTotalNumber(data.getData().getTotal());
                        } else {
                            mVirtualHeader.setTotalNumber(data.getData().getTotal());
                        }
                    } else {
                        dataSource = new ArrayList<>();
                        if (mHeader != null) {
                            mHeader.setTotalNumber(0);
                        } else {
                            mVirtualHeader.setTotalNumber(0);
                        }
                    }
                    xRefreshView.stopRefresh(true);
                    // With the five-row view and a total above 5 (say 12), a placeholder row with
                    // project id "-999" is appended, giving six rows, the last acting as the
                    // "more" entry. The placeholder is added after refreshFavoriteStatus has
                    // collected the ids, so it is never queried.
                    if (!isAll && data.getData() != null && data.getData().getTotal() > 5) {
                        ProjectListEntity.DataEntity.List moreList = new ProjectListEntity.DataEntity.List();
                        moreList.setProjectId("-999");
                        dataSource.add(moreList);
                    }
                    if (mCurrentPosition == 0) {
                        mProjectAdapter.setData(dataSource);
                        setRecommendEmpty();
                    }
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                xRefreshView.stopRefresh(false);
            }
        });
        // Request body fields. The tag, disease and province lists are passed as the current field
        // objects, and pageSize is 999 or 5 depending on isAll.
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("pageNum", page);
        map.put("selectTagIdList", selectTagIds);
        map.put("diseaseTagIdList", selectDiseaseTagIds);
        map.put("pioneerId", AppUtils.getPioneerId());
        map.put("searchSupplierId", AppUtils.getSupplierId());
        map.put("authorizationId", authRange);
        map.put("testStageIdList", testSelectTagIds);
        map.put("provinceDTOList", provinceDTOList);
        map.put("pageSize", isAll ? 999 : 5);
        presenter.getMatchProjectList(createRequestBody(map));
    }

    /**
     * Last favourite map returned by the server, keyed by project id, where value 1 means
     * favourited. It is null until the first reply.
     */
    Map<String, Integer> mFavoriteStatus;

    /**
     * Applies the cached favourite map at once so rows do not flash unmarked, then fetches fresh
     * status for every loaded project. The reply replaces the cache and is applied again.
     */
    private void refreshFavoriteStatus() {
        if (dataSource != null && dataSource.size() > 0) {
            String id = "";
            // Joins project ids with commas and no trailing comma; ids a, b and c give "a,b,c".
            for (int i = 0; i < dataSource.size(); i++) {
                id += dataSource.get(i).getProjectId();
                if (i != dataSource.size() - 1) {
                    id += ",";
                }
            }
            setFavoriteStatus(mFavoriteStatus);
            GetFavoritePresenterImpl presenter = new GetFavoritePresenterImpl(new GetFavoriteInteractorImpl());
            presenter.attachView(new GetFavoriteView() {
                @Override
                public void getFavoriteCompleted(FavoriteEntity data) {
                    mFavoriteStatus = data.getData();
                    setFavoriteStatus(mFavoriteStatus);
                }

                @Override
                public void showProgress(String reqType) {

                }

                @Override
                public void hideProgress(String reqType) {

                }

                @Override
                public void showErrorMsg(String reqType, String msg) {
                    ToastUtils.showShortSafe(msg);
                }
            });
            presenter.getGetFavorite(id);
        }
    }


    /**
     * Clears every row's favourite flag and then sets it from the map, so a project missing from
     * the map ends up not favourited. The parameter shadows the field of the same name.
     */
    private void setFavoriteStatus(Map<String, Integer> mFavoriteStatus) {
        if (mFavoriteStatus == null) {
            return;
        }
        for (int j = 0; j < dataSource.size(); j++) {
            dataSource.get(j).setFavorite(false);
        }
        // For each map entry, every row with an equal project id takes value == 1. Duplicate
        // project ids in the list therefore all get the same flag.
        for (Map.Entry<String, Integer> m : mFavoriteStatus.entrySet()) {
            String key = m.getKey();
            int value = m.getValue();
            for (int i = 0; i < dataSource.size(); i++) {
                if (dataSource.get(i).getProjectId().equals(key)) {
                    dataSource.get(i).setFavorite(value == 1);
                }
            }
        }
        // Only pushes to the adapter while the recommend tab is showing, since the other tabs use
        // different adapters.
        if (mProjectAdapter != null && mCurrentPosition == 0) {
            mProjectAdapter.setData(dataSource);
        }
    }

    /**
     * Fetches treatment records for the subject. A non-null response always replaces
     * treatmentDataSource, but the adapter and empty state only change while tab 2 is selected.
     */
    private void getTreatmentList() {
        TreatmentListPresenterImpl presenter = new TreatmentListPresenterImpl(new TreatmentListInteractorImpl());
        presenter.attachView(new TreatmentListView() {
            @Override
            public void getTreatmentListCompleted(TreatmentListEntity data) {
                if (data != null) {
                    treatmentDataSource = data.getData();
                    if (mCurrentPosition != 2) {
                        return;
                    }
                    xRefreshView.stopRefresh(true);
                    mTreatmentListAdapter.setData(treatmentDataSource);
                    setTreatmentEmpty();
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                xRefreshView.stopRefresh(false);
            }
        });
        presenter.getTreatmentList(subjectId);
    }

    /**
     * Uses treatmentDataSource.size(), so the list must not be null here.
     */
    private void setTreatmentEmpty() {
        if (treatmentDataSource.size() == 0) {
            if (mHeader != null) {
                mHeader.setEmptyShow(true);
            } else {
                mVirtualHeader.setEmptyShow(true);
            }
        } else {
            if (mHeader != null) {
                mHeader.setEmptyShow(false);
            } else {
                mVirtualHeader.setEmptyShow(false);
            }
        }
    }

    /**
     * Sets up the treatment tab: same pull-to-refresh and sticky-bar behaviour as the other tabs,
     * with pull-down reloading the treatment list. Row clicks do nothing.
     */
    private void initTreatmentRecycleView() {
        mTreatmentListAdapter = new TreatmentListAdapter(treatmentDataSource, getActivity(), subjectId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 下拉刷新配置
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(getActivity());
        xRefreshViewHeader.setBacGroundColor("#ffffff");
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getTreatmentList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        // 设置header
        mTreatmentListAdapter.setHeaderView(getHeader(), mRecyclerView);
        mTreatmentListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // The scroll listener below uses the same mBarHeight rule as the file tab to show or hide
        // mTopBar.
        mRecyclerView.setAdapter(mTreatmentListAdapter);
        //滑动显示隐藏固定Tab
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mYoffset = recyclerView.computeVerticalScrollOffset();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight + recyclerView.computeVerticalScrollOffset();
                }
                if (mBarHeight > 0 && mYoffset > mBarHeight) {
                    mTopBar.setVisibility(View.VISIBLE);
                } else {
                    mTopBar.setVisibility(View.GONE);
                }
            }
        });
        setTreatmentEmpty();
    }

    /**
     * Empty-state flag for the remark tab, based on remarkDataSource.size().
     */
    private void setRemarkEmpty() {
        if (remarkDataSource.size() == 0) {
            if (mHeader != null) {
                mHeader.setEmptyShow(true);
            } else {
                mVirtualHeader.setEmptyShow(true);
            }
        } else {
            if (mHeader != null) {
                mHeader.setEmptyShow(false);
            } else {
                mVirtualHeader.setEmptyShow(false);
            }
        }
    }

    /**
     * Requests remarks with searchType 3 as one page of up to 999 items, so there is no paging. A
     * non-null response replaces remarkDataSource, and the adapter is updated only while tab 3 is
     * selected.
     */
    private void getRemarkList() {
        SubjectRemarkListPresenterImpl presenter = new SubjectRemarkListPresenterImpl(new SubjectRemarkListInteractorImpl());
        presenter.attachView(new SubjectRemarkListView() {
            @Override
            public void getSubjectRemarkListCompleted(RemarkListEntity data) {
                if (data != null) {
                    remarkDataSource = data.getData().getList();
                    if (mCurrentPosition != 3) {
                        return;
                    }
                    xRefreshView.stopRefresh(true);
                    mSubjectRemarkListAdapter.setData(remarkDataSource);
                    setRemarkEmpty();
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                xRefreshView.stopRefresh(false);
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchType", 3);
        map.put("subjectId", subjectId);
        map.put("pageNum", 1);
        map.put("pageSize", 999);
        presenter.getSubjectRemarkList(AppUtils.createRequestBody(map));
    }

    /**
     * Sets up the remark tab with the same refresh and scroll behaviour. The add-remark button
     * that refreshData shows for this tab leads back to getRemarkList through AddRemarkPopWindow.
     */
    private void initRemarkRecycleView() {
        mSubjectRemarkListAdapter = new SubjectRemarkListAdapter(remarkDataSource, getActivity(), subjectId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 下拉刷新配置
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(getActivity());
        xRefreshViewHeader.setBacGroundColor("#ffffff");
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);
        // 设置header
        mSubjectRemarkListAdapter.setHeaderView(getHeader(), mRecyclerView);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getRemarkList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        mRecyclerView.setAdapter(mSubjectRemarkListAdapter);
        //滑动显示隐藏固定Tab
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mYoffset = recyclerView.computeVerticalScrollOffset();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight + recyclerView.computeVerticalScrollOffset();
                }
                if (mBarHeight > 0 && mYoffset > mBarHeight) {
                    mTopBar.setVisibility(View.VISIBLE);
                } else {
                    mTopBar.setVisibility(View.GONE);
                }
            }
        });
        setRemarkEmpty();
    }

    // 微信主理人相关逻辑
    @BindView(R.id.ll_upload_container)
    LinearLayout mUploadContainer;

    /**
     * Owner data used by the contact dialog. It stays null until getSubjectWeChatOwner receives a
     * non-null response, and is never cleared afterwards.
     */
    private SubjectWeChatOwnerEntity.DataEntity mWeChatOwner = null;

    /**
     * Sets the contact row to GONE without reading mWeChatOwner. It is called from refreshData and
     * again after the owner data arrives.
     */
    private void checkWeChatShow() {
        mContactWeChat.setVisibility(View.GONE);
    }

    /**
     * Loads the subject's owner contact details into mWeChatOwner. Progress and error callbacks
     * are empty, so a failed request leaves the field as it was.
     */
    private void getSubjectWeChatOwner() {
        SubjectWeChatOwnerPresenterImpl presenter = new SubjectWeChatOwnerPresenterImpl(new SubjectWeChatOwnerInteractorImpl());
        presenter.attachView(new SubjectWeChatOwnerView() {
            @Override
            public void getSubjectWeChatOwnerCompleted(SubjectWeChatOwnerEntity data) {
                if (data != null) {
                    mWeChatOwner = data.getData();
                    checkWeChatShow();
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        presenter.getSubjectWeChatOwner(subjectId);
    }

    /**
     * Deletes one file by id behind a loading dialog, which hideProgress dismisses. A non-null
     * result shows "删除成功" and reloads the file list. Errors produce no message.
     */
    private void deleteSubjectFile(String id) {
        showLoadingDialog();
        SubjectFileDeletePresenterImpl presenter = new SubjectFileDeletePresenterImpl(new SubjectFileDeleteInteractorImpl());
        presenter.attachView(new SubjectFileDeleteView() {
            @Override
            public void subjectFileDeleteCompleted(BaseErrorEntity data) {
                if (data != null) {
                    ToastUtils.showShortSafe("删除成功");
                    getFileList();
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        presenter.subjectFileDelete(id);
    }


    /**
     * Opens a file browser rooted at external storage that lists only names ending in ".docx",
     * hides hidden files and still shows directories. Request code 1001 ties the result to
     * onActivityResult.
     */
    private void startChoosePdf() {
        new MaterialFilePicker().withSupportFragment(this).withCloseMenu(true)
                .withRootPath(Environment.getExternalStorageDirectory().getAbsolutePath()).withHiddenFiles(false)
                .withFilter(Pattern.compile(".*\\.(docx)$")).withFilterDirectories(false)
                .withTitle("选择文件").withRequestCode(1001).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request 1001 only. A chosen file arrives as the "result_file_path" extra and is
        // uploaded as a one-element list; a missing intent or empty path does nothing.
        if (requestCode == 1001 && data != null) {
            String filePath = data.getStringExtra("result_file_path");
            if (!TextUtils.isEmpty(filePath)) {
                Log.i("FragmentDetail", "filePath:" + filePath);
                File file = new File(filePath);
                ArrayList<File> files = new ArrayList<>();
                files.add(file);
                fileUpload(files);
            }
        }
    }

    /**
     * The currently shown picker popup, or null. itemsOnClick dismisses it and clears the
     * reference before acting on the choice.
     */
    private PicTakerPopWindow menuWindow;

    /**
     * Click handler for the picker popup. The first option asks for storage permission and then
     * opens the image picker. The second starts the mini-app upload flow for this subject.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // The gallery is opened only after WRITE_EXTERNAL_STORAGE is granted. It
                    // allows multiple selection up to 99 images, GIFs, camera capture and preview,
                    // with cropping off.
                    PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void allow() {
                            PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                                    .isOpenStyleCheckNumMode(true)// 是否开启数字勾选模式
                                    .isCamera(true)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .isSingleDirectReturn(true)
                                    .isGif(true)
                                    .enableCrop(false) // 非裁剪模式
                                    .rotateEnabled(false) // 裁剪是否可旋转图片
                                    .previewImage(true) // 是否可预览图片
                                    .maxSelectNum(99)// 最大图片选择数量
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Converts each selected item to a File through
                                            // ImageModelUtils.getPath. fileUpload is called even
                                            // when nothing was selected, with an empty list.
                                            ArrayList<File> files = new ArrayList<>();
                                            if (result != null && result.size() > 0) {
                                                for (LocalMedia media : result) {
                                                    String realPath = ImageModelUtils.getPath(getActivity(), media);
                                                    files.add(new File(realPath));
                                                }
                                            }
                                            fileUpload(files);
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
                // No upload happens here; the fragment reloads only when refreshAfterUpload runs,
                // which the WxUploadCompletedEvent subscription also triggers.
                case R.id.btn_pick_photo:
                    AppUtils.uploadByMiniApp(getActivity(), subjectId, "");
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Shows the two-option picker anchored at the bottom of the screen. Its clicks are handled by
     * itemsOnClick.
     */
    private void showFilePickerPopWin() {
        //实例化PicTakerPopWindow
        menuWindow = new PicTakerPopWindow(getActivity(), itemsOnClick, "选择图片", "微信聊天上传");
        //显示窗口
        menuWindow.showAtLocation(xRefreshView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Runs after an upload finishes. It shows a toast and reloads the list only on the file and
     * treatment tabs, which are the ones showing uploaded material.
     */
    @Override
    protected void refreshAfterUpload() {
        ToastUtils.showShortSafe("上传成功");
        if (mCurrentPosition == 1) {
            getFileList();
        } else if (mCurrentPosition == 2) {
            getTreatmentList();
        }
        // Virtual subjects also broadcast SubjectUpdateEvent, as the file-edit save does, so other
        // listeners can refresh that subject.
        if (mVirtualHeader != null) {
            RxBus.getInstance().post(new SubjectUpdateEvent(subjectId));
        }
    }
}
