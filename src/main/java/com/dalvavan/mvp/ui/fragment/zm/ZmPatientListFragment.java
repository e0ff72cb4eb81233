/*
 * Shows a paged, searchable and filterable list of recruited subjects for one recruitment pioneer,
 * either for the signed-in account or for a pioneerId passed in the arguments. Loading is a chain
 * of presenter callbacks: group authorizations, then this account's authorizations, which build
 * the tag bar and choose authId, then on the first load the enroll form, the status dictionary,
 * the status script and the list item definitions, and finally the subject list itself. Search,
 * the status drawer, the date calendar, tag taps and pull-to-refresh all change the shared filter
 * fields and then call initPage and getSubjectList again. Two RxBus subscriptions let other
 * screens open the drawer or force a reload.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.common.Const;
import com.dalvavan.customerView.CalendarPopWindow;
import com.dalvavan.customerView.DrawerContainerPopWindow;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.zm.patientList.PatientAuthTagView;
import com.dalvavan.customerView.zmDrawer.ZmSubjectStatusDrawer;
import com.dalvavan.event.PatientDetailRefreshEvent;
import com.dalvavan.event.ZmSubjectStatusDrawerEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ListSubjectItemEntity;
import com.dalvavan.mvp.entity.PatientStatusEntity;
import com.dalvavan.mvp.entity.PioneerAccountInfoEntity;
import com.dalvavan.mvp.entity.PioneerAuthEntity;
import com.dalvavan.mvp.entity.PioneerConfigGroupEntity;
import com.dalvavan.mvp.entity.SubjectEnrollFormEntity;
import com.dalvavan.mvp.entity.SubjectListEntity;
import com.dalvavan.mvp.entity.SubjectSearchDtoEntity;
import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.mvp.entity.TextDetailEntity;
import com.dalvavan.mvp.interactor.impl.ListSubjectItemInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PioneerAccountInfoInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PioneerAuthInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PioneerGroupAuthInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectEnrollFormInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectStateInteractorImpl;
import com.dalvavan.mvp.interactor.impl.TextDetailInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ListSubjectItemPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PioneerAccountInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PioneerAuthPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PioneerGroupAuthPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectEnrollFormPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectStatePresenterImpl;
import com.dalvavan.mvp.presenter.impl.TextDetailPresenterImpl;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.SubjectListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.ListSubjectItemView;
import com.dalvavan.mvp.view.PioneerAccountInfoView;
import com.dalvavan.mvp.view.PioneerAuthView;
import com.dalvavan.mvp.view.PioneerGroupAuthView;
import com.dalvavan.mvp.view.SubjectEnrollFormView;
import com.dalvavan.mvp.view.SubjectListView;
import com.dalvavan.mvp.view.SubjectStateView;
import com.dalvavan.mvp.view.TextDetailView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Each presenter is created with its own inline view callback for every request, so the fields
 * below are the only state carried from one callback to the next.
 */
public class ZmPatientListFragment extends BaseFragment {
    /**
     * Both subscriptions are taken out in initViews and cancelled in onDestroy.
     */
    private Subscription mPatientDetailSubscription, mDrawerShowSubscription;
    @BindView(R.id.tv_update_time)
    TextView mUpdateTime;
    @BindView(R.id.ll_content_container)
    LinearLayout mContentContainer;
    @BindView(R.id.ll_place_holder_container)
    LinearLayout mPlaceHolderContainer;
    @BindView(R.id.ll_auth_bar_container)
    LinearLayout mAuthBarContainer;
    @BindView(R.id.ll_top_bar)
    LinearLayout mTopBar;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_number)
    TextView mTotalNumber;
    @BindView(R.id.tv_filter)
    TextView mFilter;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.ll_qr_code)
    LinearLayout mQrContainer;
    /**
     * Authorizations of the current pioneer group; setAuthBar builds one tag for each entry whose
     * authorized flag is 1, and findAuthorizationRangeById reads the range from it.
     */
    private ArrayList<PioneerAuthEntity.DataEntity.Auth> authList = new ArrayList<>();
    private String groupId;
    private String pioneerId;
    /**
     * Id of the selected authorization tag; when it is empty after setAuthBar, the placeholder is
     * shown instead of the list.
     */
    private String authId;
    /**
     * Parsed from the bundled patientStatus.json asset; its classification groups receive the
     * server status entries in getSubjectState.
     */
    private PatientStatusEntity mPatientStatusEntity = null;
    /**
     * Only the classification groups that received at least one status, handed to the filter
     * drawer.
     */
    ArrayList<PatientStatusEntity.DataEntity> _filterStatusList = new ArrayList<>();
    /**
     * Maps a status key to the display words from the status script, rebuilt by
     * transformTextDetail.
     */
    private HashMap<String, String> mPatientStatusMap = new HashMap<>();
    /**
     * Form item definitions used by findItemIdByOid to turn an item OID into the item id that the
     * search DTOs need.
     */
    private ArrayList<ListSubjectItemEntity.DataEntity> mListSubjectItemArr = new ArrayList<>();
    /**
     * Trimmed search text; it is set only on the keyboard search action and cleared by the delete
     * icon, so typing alone does not change the query.
     */
    private String searchContent = "";
    /**
     * Rows shown by the adapter; page 1 replaces the list and later pages are appended.
     */
    private ArrayList<SubjectListEntity.DataEntity.List> dataSource = new ArrayList<>();
    private SubjectListAdapter mAdapter;
    private ArrayList<SubjectStateEntity.DataEntity> stateArr = new ArrayList<>();
    private DrawerContainerPopWindow popWindow;
    private String weiXinArticle = "https://mp.weixin.qq.com/s?__biz=MzkwOTM4Mzg5Ng==&mid=2247483667&idx=1&sn=d835c3ac098d2539495f2330273648fe&chksm=c13ac0a4f64d49b2e64891af16d7123f8f8c9fc0771615c73200d9477e74076cb982aa61537e#rd";
    private int totalNumber = 0;
    /**
     * Status values chosen in the drawer; when not empty they become a status filter in the list
     * request.
     */
    private ArrayList<String> selectedFilterIds = new ArrayList<>();
    /**
     * Kept so a finished list request can update the count shown in an open drawer.
     */
    private ZmSubjectStatusDrawer mZmDrawer;
    /**
     * -1 means no date is set; the date filter is sent only when both startDate and endDate differ
     * from -1.
     */
    private long startDate = -1;
    private long endDate = -1;
    private CalendarPopWindow mCalendarPop;
    private RxPermissions rxPermissions;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_patient_list;
    }

    /**
     * The delete icon and the keyboard search action both end with initPage and getSubjectList, so
     * the list always restarts from its first page after the query changes.
     */
    @OnClick({R.id.iv_delete, R.id.tv_update_time, R.id.tv_contact, R.id.tv_filter, R.id.ll_qr_code})
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        switch (view.getId()) {
            // Clearing both the field and searchContent makes the next request search with an
            // empty string.
            case R.id.iv_delete:
                mEtSearch.setText("");
                searchContent = "";
                showLoadingDialog();
                initPage();
                getSubjectList();
                break;
            case R.id.tv_update_time:
                showCalendar();
                break;
            case R.id.tv_filter:
                showFilterDrawer(true);
                break;
            // rxPermissions is passed in because the dialog may need runtime permissions.
            case R.id.ll_qr_code:
                DialogUtils.create(getActivity()).showPioneerAlert(null, rxPermissions, "");
                break;
            // Opens the fixed article held in weiXinArticle in the in-app web view.
            case R.id.tv_contact:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", weiXinArticle);
                intent.putExtra("title", "文章");
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * Uses the group id read for the viewed pioneer when there is one, otherwise the id AppUtils
     * keeps for the current account; getPioneerGroupAuthCompleted compares group entries against
     * this value.
     */
    private String getPioneerGroupId() {
        if (TextUtils.isEmpty(groupId)) {
            return AppUtils.getPioneerGroupId();
        }
        return groupId;
    }

    /**
     * Only a non-empty pioneerId starts loading here; without one, loading waits for
     * fetchDataAfterGetIdentity.
     */
    public void initArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            pioneerId = bundle.getString("pioneerId");
            if (!TextUtils.isEmpty(pioneerId)) {
                fetchDataWithPioneerId();
            }
        }
    }

    /**
     * The auth bar and top bar are hidden when viewing a given pioneer, so the user cannot change
     * the tag or filters there.
     */
    private void fetchDataWithPioneerId() {
        if (TextUtils.isEmpty(pioneerId)) {
            ToastUtils.showShortSafe("该招募先锋不存在~");
            getActivity().finish();
        } else {
            mAuthBarContainer.setVisibility(View.GONE);
            mTopBar.setVisibility(View.GONE);
            // Loading continues only when AccountRoleInfoUtils reports the current account as a
            // pioneer; otherwise the bars are hidden and no request is made.
            if (AccountRoleInfoUtils.isRoleTypePioneer(getActivity(), AppUtils.getAccountId())) {
                showLoadingDialog();
                PioneerAccountInfoPresenterImpl mPioneerAccountInfoPresenter = new PioneerAccountInfoPresenterImpl(new PioneerAccountInfoInteractorImpl());
                mPioneerAccountInfoPresenter.attachView(new PioneerAccountInfoView() {
                    @Override
                    public void showProgress(String reqType) {

                    }

                    @Override
                    public void hideProgress(String reqType) {

                    }

                    @Override
                    public void showErrorMsg(String reqType, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void getPioneerAccountInfoCompleted(PioneerAccountInfoEntity data) {
                        // Storing groupId first is required because getPioneerGroupId reads it
                        // when the group authorizations arrive.
                        groupId = data.getData().getGroupId();
                        getPioneerGroupAuth(true);
                    }
                });
                mPioneerAccountInfoPresenter.getPioneerDetail(getPioneerId());
            }
        }
    }

    /**
     * Entry point for the own-account case; true makes the chain also load the form, status and
     * item data before the list.
     */
    public void fetchDataAfterGetIdentity() {
        getPioneerGroupAuth(true);
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    /**
     * The status asset is parsed before anything else because getSubjectState needs
     * mPatientStatusEntity, and initRecycleView must create mAdapter and configure xRefreshView
     * before initArguments starts requests whose callbacks use them.
     */
    @Override
    public void initViews(View view) {
        Log.i("PPPP", "initViews");
        rxPermissions = new RxPermissions(this);
        String patientStatusJson = AppUtils.getFromAssets("patientStatus.json", getActivity());
        Log.i("patientStatusJson", "patientStatusJson:" + patientStatusJson);
        Gson gson = new Gson();
        mPatientStatusEntity = gson.fromJson(patientStatusJson, new TypeToken<PatientStatusEntity>() {
        }.getType());
        // Another component can open or close the status drawer by posting a
        // ZmSubjectStatusDrawerEvent.
        mDrawerShowSubscription = RxBus.getInstance().toObservable(ZmSubjectStatusDrawerEvent.class).subscribe(new Action1<ZmSubjectStatusDrawerEvent>() {
            @Override
            public void call(ZmSubjectStatusDrawerEvent zmSubjectStatusDrawerEvent) {
                showFilterDrawer(zmSubjectStatusDrawerEvent.isShow());
            }
        });
        // 搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is read only on the keyboard search action; the text watcher below
                    // only toggles the delete icon.
                    searchContent = mEtSearch.getText().toString().trim();
                    hideInput(mEtSearch);
                    showLoadingDialog();
                    initPage();
                    getSubjectList();
                    return true;
                }
                return false;
            }
        });
        // 输入框
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s))
                    mDelete.setVisibility(View.GONE);
                else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRecycleView();
        // A PatientDetailRefreshEvent reloads the first page with the current filters, without
        // reloading authorizations.
        mPatientDetailSubscription = RxBus.getInstance().toObservable(PatientDetailRefreshEvent.class).subscribe(new Action1<PatientDetailRefreshEvent>() {
            @Override
            public void call(PatientDetailRefreshEvent patientDetailRefreshEvent) {
                initPage();
                getSubjectList();
            }
        });
        // Runs last so every view, adapter and listener exists before any request can complete.
        initArguments();
    }

    /**
     * Cancelling both subscriptions stops later bus events from reaching the views of a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mDrawerShowSubscription);
        RxBus.cancelSubscription(mPatientDetailSubscription);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //设置标签栏
    private void setAuthBar() {
        // Rebuilds the whole tag bar each time, so a tag tap calls this again to redraw the
        // selection.
        mAuthBarContainer.removeAllViews();
        if (authList == null || authList.size() == 0) {
            return;
        }
        // A stale authId that no longer appears in authList is cleared so the first authorized tag
        // can take its place.
        if (!TextUtils.isEmpty(authId)) {
            boolean isExist = false;
            for (PioneerAuthEntity.DataEntity.Auth auth : authList) {
                if (authId.equals(auth.getId())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                authId = "";
            }
        }
        // Example: authList holds A (not authorized), B and C (authorized) and authId is empty; A
        // is skipped, B becomes authId, and tags B and C are added with B selected.
        for (PioneerAuthEntity.DataEntity.Auth auth : authList) {
            if (auth.getAuthorized() == 1) {//有权限
                PatientAuthTagView patientAuthTagView = new PatientAuthTagView(getActivity());
                patientAuthTagView.setListener(new PatientAuthTagView.TagSelectListener() {
                    @Override
                    public void onTagSelected(String id) {
                        authId = id;
                        setAuthBar();
                        showLoadingDialog();
                        initPage();
                        getSubjectList();
                    }
                });
                if (TextUtils.isEmpty(authId)) {
                    authId = auth.getId();
                }
                patientAuthTagView.setData(auth.getId(), auth.getAuthorizationName());
                patientAuthTagView.setSelectId(authId);
                mAuthBarContainer.addView(patientAuthTagView);
            }
        }
    }

    //获取权限组
    private void getPioneerGroupAuth(boolean isFormViewShow) {
        // First step of the load chain; true comes from the first load and false from
        // pull-to-refresh, and the flag is passed on to getPioneerAuth.
        PioneerGroupAuthPresenterImpl mPioneerGroupAuthPresenter = new PioneerGroupAuthPresenterImpl(new PioneerGroupAuthInteractorImpl());
        mPioneerGroupAuthPresenter.attachView(new PioneerGroupAuthView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                xRefreshView.stopRefresh(false);
                dismissLoadingDialog();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void getPioneerGroupAuthCompleted(PioneerConfigGroupEntity data) {
                // When several group entries share the id, the last one wins; when none match,
                // authList keeps its previous contents.
                if (data != null && data.getData() != null) {
                    for (PioneerConfigGroupEntity.DataEntity item : data.getData()) {
                        if (item.getId().equals(getPioneerGroupId())) {
                            authList = item.getAuthDTOList();
                        }
                    }
                    // Called even when no group matched, so the tag bar and list still reflect the
                    // current authList.
                    getPioneerAuth(isFormViewShow);
                }
            }
        });
        mPioneerGroupAuthPresenter.getPioneerGroupAuth();
    }

    // 获取权限状态
    private void getPioneerAuth(boolean isFormViewShow) {
        // Merges the account's authorizations into authList, builds the tags, then either shows
        // the placeholder or continues to the list.
        PioneerAuthPresenterImpl mPioneerAuthPresenter = new PioneerAuthPresenterImpl(new PioneerAuthInteractorImpl());
        mPioneerAuthPresenter.attachView(new PioneerAuthView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getPioneerAuthCompleted(PioneerAuthEntity data) {
                // The fresh list is also handed to AppUtils so other screens can read it.
                if (data != null && data.getData() != null && data.getData().getAuthList() != null) {

                    AppUtils.setAuthList(data.getData().getAuthList());
                    // Entries are matched by the group entry's authorizationId against the fresh
                    // entry's id, and only the name and range are copied over.
                    for (PioneerAuthEntity.DataEntity.Auth item : authList) {
                        String oldAuthId = item.getAuthorizationId();
                        for (PioneerAuthEntity.DataEntity.Auth newAuth : data.getData().getAuthList()) {
                            if (oldAuthId.equals(newAuth.getId())) {
                                item.setAuthorizationName(newAuth.getAuthorizationName());
                                item.setAuthorizationRange(newAuth.getAuthorizationRange());
                            }
                        }
                    }
                    setAuthBar();
                    // No authorized tag means there is nothing to list, so refresh and loading are
                    // closed and the placeholder replaces the content.
                    if (TextUtils.isEmpty(authId)) {
                        xRefreshView.stopRefresh(true);
                        dismissLoadingDialog();
                        mPlaceHolderContainer.setVisibility(View.VISIBLE);
                        mContentContainer.setVisibility(View.GONE);
                        return;
                    }
                    mContentContainer.setVisibility(View.VISIBLE);
                    mPlaceHolderContainer.setVisibility(View.GONE);
                    // Only the first load fetches the form and status dictionaries; a
                    // pull-to-refresh goes straight to the list.
                    if (isFormViewShow) {
                        getFormId();
                    } else {
                        getSubjectList();
                    }
                } else {
                    // A missing authorization list clears the stored preference under
                    // key_auth_list and ends the chain without loading the list.
                    PreferenceUtils.setPrefString(Application.getInstances(), "key_auth_list", "");
                }
            }
        });
        mPioneerAuthPresenter.getPioneerAuth();
    }

    //获取电子表单id
    private void getFormId() {
        // Fetches the enroll form, then starts the status request and the script request side by
        // side; getTextDetail receives an empty formId when the form has no data.
        SubjectEnrollFormPresenterImpl mSubjectEnrollFormPresenter = new SubjectEnrollFormPresenterImpl(new SubjectEnrollFormInteractorImpl());
        mSubjectEnrollFormPresenter.attachView(new SubjectEnrollFormView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getSubjectEnrollFormCompleted(SubjectEnrollFormEntity data) {
                if (data != null) {
                    String formId = "";
                    if (data.getData() != null) {
                        formId = data.getData().getFormId();
                    }
                    getSubjectState();
                    getTextDetail(formId);
                }
            }
        });
        mSubjectEnrollFormPresenter.getSubjectEnrollForm();
    }

    //获取受试者状态
    private void getSubjectState() {
        // Sorts the server's patient_status entries into the classification groups from the asset,
        // then loads item definitions, which in turn loads the list.
        SubjectStatePresenterImpl mSubjectStatePresenter = new SubjectStatePresenterImpl(new SubjectStateInteractorImpl());
        mSubjectStatePresenter.attachView(new SubjectStateView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getSubjectStateCompleted(SubjectStateEntity data) {
                if (data != null && data.getData() != null && mPatientStatusEntity != null) {
                    stateArr = data.getData();
                    mAdapter.setStateArr(stateArr);
                    // Each state goes into the first group whose value is a substring of the
                    // state's value, and the break keeps it out of later groups; for example a
                    // state valued screen_pass joins a group valued screen.
                    ArrayList<PatientStatusEntity.DataEntity> patientStatusArr = mPatientStatusEntity.getPatientStatusClassificationMap();
                    for (SubjectStateEntity.DataEntity state : data.getData()) {
                        String curValue = state.getValue();
                        if (null != mPatientStatusEntity && patientStatusArr != null) {
                            for (PatientStatusEntity.DataEntity item : patientStatusArr) {
                                if (curValue.contains(item.getValue())) {
                                    ArrayList<SubjectStateEntity.DataEntity> childrenArr = item.getChildren() != null ? item.getChildren() : new ArrayList<SubjectStateEntity.DataEntity>();
                                    childrenArr.add(state);
                                    item.setChildren(childrenArr);
                                    // 存编号
                                    ArrayList<String> tempChildrenIds = item.getChildrenIds() != null ? item.getChildrenIds() : new ArrayList<String>();
                                    tempChildrenIds.add(state.getValue());
                                    item.setChildrenIds(tempChildrenIds);
                                    break;
                                }
                            }
                        }
                    }
                    // Groups that received no status are left out so the drawer only shows
                    // categories with options.
                    _filterStatusList = new ArrayList<>();
                    for (PatientStatusEntity.DataEntity data1 : patientStatusArr) {
                        if (data1.getChildrenIds() != null && data1.getChildrenIds().size() > 0) {
                            _filterStatusList.add(data1);
                        }
                    }
                    Gson gson = new Gson();
                    gson.toJson(_filterStatusList);
                    listSubjectItem();
                }
            }
        });
        mSubjectStatePresenter.getSubjectState("patient_status");

    }

    // 解析
    private void transformTextDetail(ArrayList<TextDetailEntity.DataEntity.SubjectStatusScriptDto> arr) {
        // Builds the map from scratch on each call; a key listed by several script entries keeps
        // the words of the last one.
        mPatientStatusMap = new HashMap<String, String>();
        if (arr != null && arr.size() > 0) {
            for (TextDetailEntity.DataEntity.SubjectStatusScriptDto item : arr) {
                if (item.getSubjectStatus() != null) {
                    for (String key : item.getSubjectStatus()) {
                        // Example: one entry with subjectStatus [a, b] and showWords x gives a
                        // mapped to x and b mapped to x.
                        mPatientStatusMap.put(key, item.getShowWords());
                    }
                }
            }
        }

    }

    //获取列表话术

    private void getTextDetail(String formId) {
        // Runs in parallel with getSubjectState, so mPatientStatusMap may still be empty when the
        // drawer first opens.
        TextDetailPresenterImpl mTextDetailPresenter = new TextDetailPresenterImpl(new TextDetailInteractorImpl());
        mTextDetailPresenter.attachView(new TextDetailView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getTextDetailCompleted(TextDetailEntity data) {
                if (data != null && data.getData() != null) {
                    transformTextDetail(data.getData().getSubjectStatusScriptDtoList());
                    Log.i("textDetailMap", "map:" + mPatientStatusMap.toString());
                }
            }
        });
        mTextDetailPresenter.getTextDetail(formId);
    }

    /**
     * Falls back to the current account's pioneer id when no pioneerId was passed in.
     */
    private String getPioneerId() {
        if (TextUtils.isEmpty(pioneerId)) {
            return AppUtils.getPioneerId();
        }
        return pioneerId;
    }

    /**
     * Requests one page using the inherited page counter and merges the result into dataSource.
     */
    private void getSubjectList() {
        // When viewing a given pioneer and the selected authorization has a non-zero range, no
        // request is sent and the refresh view is closed with its empty view showing.
        if (!TextUtils.isEmpty(pioneerId) && findAuthorizationRangeById() != 0) {
            dismissLoadingDialog();
            xRefreshView.enableEmptyView(true);
            xRefreshView.stopRefresh(true);
            xRefreshView.stopLoadMore();
        } else {
            SubjectListPresenterImpl mSubjectListPresenter = new SubjectListPresenterImpl(new SubjectListInteractorImpl());
            mSubjectListPresenter.attachView(new SubjectListView() {
                @Override
                public void showProgress(String reqType) {

                }

                @Override
                public void hideProgress(String reqType) {
                    // The loading dialog closes on hideProgress, whether the request succeeded or
                    // failed.
                    dismissLoadingDialog();
                }

                @Override
                public void showErrorMsg(String reqType, String msg) {
                    xRefreshView.stopRefresh(false);
                    xRefreshView.stopLoadMore();
                    // Stepping back one page lets the next load-more ask for the same page again
                    // after a failure.
                    if (page > 1) {
                        page--;
                    }
                }

                @Override
                public void getSubjectListCompleted(SubjectListEntity data) {
                    if (data != null) {
                        // A null data body counts as zero subjects for the header count.
                        totalNumber = data.getData() != null ? data.getData().getTotal() : 0;
                        mTotalNumber.setText(String.format(getString(R.string.total_patient), totalNumber));
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // Example with 10 per page and a total of 25: page 1 leaves 10 rows,
                            // page 2 makes 20, page 3 makes 25, and only then does setHasMore turn
                            // load-more off.
                            if (page == 1) {
                                dataSource = data.getData().getList();
                            } else {
                                dataSource.addAll(data.getData().getList());
                            }
                            setHasMore(dataSource.size(), totalNumber);
                            mAdapter.setData(dataSource);
                        } else {
                            setHasMore(0, 0);
                            if (page == 1) {
                                dataSource = new ArrayList<>();
                                mAdapter.setData(dataSource);
                            }
                        }
                        xRefreshView.stopRefresh(true);
                        xRefreshView.stopLoadMore();
                        if (mZmDrawer != null) {
                            mZmDrawer.setZmNumber(totalNumber);
                        }
                    }
                    // The empty view follows dataSource, so it shows whenever no rows are held
                    // after the response.
                    if(dataSource.size()==0){
                        xRefreshView.enableEmptyView(true);
                    }else{
                        xRefreshView.enableEmptyView(false);
                    }
                }
            });
            HashMap<String, Object> param = new HashMap<>();
            // The same page number is sent under both pageNo and pageNum.
            param.put("pageNo", page);
            param.put("pageNum", page);
            param.put("pageSize", 10);
            param.put("pioneerId", getPioneerId());
            param.put("searchContent", searchContent);
            param.put("authorizationRange", findAuthorizationRangeById());
            ArrayList<SubjectSearchDtoEntity> searchDtoList = new ArrayList<>();
            // The selected ids are copied into an Object list as SubjectSearchDtoEntity expects;
            // the item id comes from the list item definitions and is empty if they have not
            // loaded.
            if (null != selectedFilterIds && selectedFilterIds.size() > 0) {
                ArrayList<Object> patientStatus = new ArrayList<>();
                for (String filterId : selectedFilterIds) {
                    patientStatus.add(filterId);
                }
                SubjectSearchDtoEntity statusSearchDTO = new SubjectSearchDtoEntity("Select", findItemIdByOid(Const.STATUS_OID), Const.STATUS_OID, 2, patientStatus);
                searchDtoList.add(statusSearchDTO);
            }
            // The range is sent only when both ends are set, as start and end in that order.
            if (startDate != -1 && endDate != -1) {
                ArrayList<Object> updateTimeArr = new ArrayList<>();
                updateTimeArr.add(startDate);
                updateTimeArr.add(endDate);
                SubjectSearchDtoEntity updateTimeSearchDTO = new SubjectSearchDtoEntity("DateTimePicker", findItemIdByOid(Const.STATUS_UPDATE_TIME), Const.STATUS_UPDATE_TIME, 3, updateTimeArr);
                searchDtoList.add(updateTimeSearchDTO);
            }
            param.put("searchDTOList", searchDtoList);
            mSubjectListPresenter.getSubjectList(createRequestBody(param));
        }
    }

    /**
     * Returns the range of the authorization whose id equals authId, or 0 when nothing matches or
     * authList is empty.
     */
    private int findAuthorizationRangeById() {
        Log.i("AAAA", "authId:" + authId);
        if (authList != null && authList.size() > 0) {
            for (PioneerAuthEntity.DataEntity.Auth auth : authList) {
                if (auth.getId().equals(authId)) {
                    return auth.getAuthorizationRange();
                }
            }
        }
        return 0;
    }

    /**
     * Returns an empty string when the definitions are not loaded or no item has the given OID.
     */
    private String findItemIdByOid(String oId) {
        if (mListSubjectItemArr != null && mListSubjectItemArr.size() > 0) {
            for (ListSubjectItemEntity.DataEntity item : mListSubjectItemArr) {
                if (item.getItemOid().equals(oId)) {
                    return item.getItemId();
                }
            }
        }
        return "";
    }

    /**
     * Last step of the first load: stores the item definitions for the adapter and for
     * findItemIdByOid, then requests page 1.
     */
    private void listSubjectItem() {
        ListSubjectItemPresenterImpl mListSubjectItemPresenter = new ListSubjectItemPresenterImpl(new ListSubjectItemInteractorImpl());
        mListSubjectItemPresenter.attachView(new ListSubjectItemView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getListSubjectItemCompleted(ListSubjectItemEntity data) {
                if (data != null && data.getData() != null) {
                    mListSubjectItemArr = data.getData();
                    mAdapter.setListSubjectItemArr(mListSubjectItemArr);
                    initPage();
                    getSubjectList();
                }
            }
        });
        mListSubjectItemPresenter.listSubjectItem();
    }

    /**
     * The drawer is created again on each opening from the current selections, status groups and
     * script map, so closing it keeps nothing but selectedFilterIds.
     */
    private void showFilterDrawer(boolean isShow) {
        if (isShow) {
            // When the anti-shake check reports true for this key, the call returns without
            // opening a second drawer.
            if (Application.antiShake != null && Application.antiShake.check("showFilterDrawer")) {
                return;
            }
            mZmDrawer = new ZmSubjectStatusDrawer(getActivity());
            mZmDrawer.setTagSelectedListener(new ZmSubjectStatusDrawer.OnTagSelectedListener() {
                @Override
                public void onSelectTags(ArrayList<String> tags) {
                    selectedFilterIds = tags;
                    if (selectedFilterIds.size() > 0) {
                        mFilter.setTextColor(Color.parseColor("#0A47ED"));
                    } else {
                        mFilter.setTextColor(Color.parseColor("#d9000000"));
                    }

                    showLoadingDialog();
                    initPage();
                    getSubjectList();
                }
            });
            // The count is set before showing so the drawer displays the last known total.
            mZmDrawer.init(selectedFilterIds, _filterStatusList, mPatientStatusMap);
            mZmDrawer.setZmNumber(totalNumber);
            popWindow = new DrawerContainerPopWindow(getActivity(), mZmDrawer);
            popWindow.showAtLocation(mAuthBarContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (null != popWindow) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * Shows a calendar seeded with the current range and reloads page 1 when the user picks a
     * range.
     */
    private void showCalendar() {
        if (Application.antiShake != null && Application.antiShake.check("showCalendar")) {
            return;
        }
        mCalendarPop = new CalendarPopWindow(getActivity(), startDate, endDate, new CalendarPopWindow.CalendarSelectListener() {
            @Override
            public void onCalendarSelect(long startDate, long endDate) {
                // A chosen start is moved to the start of its day and a chosen end to the end of
                // its day, so a one-day pick covers the whole day; -1 passes through as unset.
                ZmPatientListFragment.this.startDate = startDate != -1 ? DateUtils.getTodayStartTime(startDate) : startDate;
                ZmPatientListFragment.this.endDate = endDate != -1 ? DateUtils.getTodayEndTime(endDate) : endDate;
                if (ZmPatientListFragment.this.startDate != -1 && ZmPatientListFragment.this.endDate != -1) {
                    mUpdateTime.setTextColor(Color.parseColor("#0A47ED"));
                } else {
                    mUpdateTime.setTextColor(Color.parseColor("#d9000000"));
                }
                showLoadingDialog();
                initPage();
                getSubjectList();
            }
        });
        mCalendarPop.showAtLocation(mAuthBarContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 隐藏键盘
     */
    private void hideInput(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        mEditText.clearFocus();
    }

    /**
     * Sets up the list and its pull-to-refresh container; mAdapter is created here with the
     * current dataSource before any request can call setData.
     */
    private void initRecycleView() {
        mAdapter = new SubjectListAdapter(dataSource, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        // Automatic load-more is enabled here, and setHasMore later turns it off by marking
        // loading complete.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader customHeaderView = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(customHeaderView);

        XRefreshViewFooter customView = new XRefreshViewFooter(getActivity());

        mAdapter.setCustomLoadMoreView(customView);

        //设置空的view
        xRefreshView.setEmptyView(R.layout.layout_data_empty);

        mRecyclerView.setAdapter(mAdapter);

        //设置XRefreshView的监听器
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-to-refresh reloads authorizations first, so a revoked tag is dropped before
                // the list is fetched again.
                initPage();
                getPioneerGroupAuth(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // The page advances only while setHasMore reports more rows; otherwise the
                // load-more gesture requests nothing.
                if(hasMore){
                    nextPage();
                    getSubjectList();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The row position indexes dataSource directly, so the adapter must have been
                // given the same list.
                String itemId = dataSource.get(position).getSubjectId();
                Intent intent = new Intent(getActivity(), ZmSubjectDetailActivity.class);
                intent.putExtra("subjectId", itemId);
                intent.putExtra("subjectType", "0");
                intent.putExtra("authRange", AppUtils.getAuthIdByRange(findAuthorizationRangeById()));
                startActivity(intent);
            }
        });
    }

    /**
     * Load-more stays open while fewer rows are held than the server's total; at or above the
     * total it is marked complete.
     */
    private void setHasMore(int currentNumber, int total) {
        if (currentNumber < total) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }
}
