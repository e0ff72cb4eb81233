/*
 * Shows a paged, searchable list of subjects for an account in the partner role, filtered by
 * approval tab, status labels and search text. The first data load comes from an
 * IdentityGetCompletedEvent on the RxBus. While mListSubjectItemArr is still empty, the handler
 * first runs a chain: it reads patientStatus.json from assets, fetches the "patient_status"
 * dictionary, then fetches the subject item list, and only then requests the first page. Later
 * events go straight to the first page. The search, tab, pull-to-refresh and load-more handlers
 * all end in getSubjectList. Its callback replaces or appends to dataSource depending on the
 * inherited page counter, and it can also refresh the header counts.
 */
package com.dalvavan.mvp.ui.fragment.subject;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.entity.SupplierNumberEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.partner.PartnerHeader;
import com.dalvavan.event.IdentityGetCompletedEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ListSubjectItemEntity;
import com.dalvavan.mvp.entity.PatientStatusEntity;
import com.dalvavan.mvp.entity.SubjectListEntity;
import com.dalvavan.mvp.entity.SubjectSearchDtoEntity;
import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.mvp.interactor.impl.ListSubjectItemInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectStateInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SupplierNumberInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ListSubjectItemPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectStatePresenterImpl;
import com.dalvavan.mvp.presenter.impl.SupplierNumberPresenterImpl;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.adapter.SubjectPartnerListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.ListSubjectItemView;
import com.dalvavan.mvp.view.SubjectListView;
import com.dalvavan.mvp.view.SubjectStateView;
import com.dalvavan.mvp.view.SupplierNumberView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class ZmPartnerFragment extends BaseFragment {

    @BindView(R.id.partner_header)
    PartnerHeader partnerHeader;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search_container)
    LinearLayout mSearchContainer;
    @BindView(R.id.et_search)
    EditText mSearch;

    private SubjectPartnerListAdapter mAdapter;
    /**
     * Sent as the search parameter in both the list request and the count request. It changes only
     * when the keyboard search action fires, so typing alone does not alter it.
     */
    private String searchContent = "";
    private String supplierMemberId = "";
    /**
     * Total from the last response that carried data. A response without data leaves the old
     * value, which is then compared with dataSource size to set hasMore.
     */
    private int totalNumber;
    /**
     * A page-1 response replaces this field with a new list instead of clearing it. The click
     * listener therefore reads the field at click time, and the adapter gets each new list through
     * setData.
     */
    private ArrayList<SubjectListEntity.DataEntity.List> dataSource = new ArrayList<>();
    private boolean isVirtualPatient = false;
    /**
     * Stays null until the header reports an approval tab, and is sent as-is, so earlier requests
     * carry a null approveStatus.
     */
    private String approveStatus = null;
    /**
     * Labels from the header's status tab. A subjectStatus filter is added to the request only
     * when this list is non-empty.
     */
    private ArrayList<Object> statusLabels = null;
    private PatientStatusEntity mPatientStatusEntity = null;
    private ArrayList<SubjectStateEntity.DataEntity> stateArr = new ArrayList<>();
    /**
     * Filled when the item list arrives. It is the lookup table for findItemIdByOid and also tells
     * the identity handler whether the dictionary chain still needs to run.
     */
    private ArrayList<ListSubjectItemEntity.DataEntity> mListSubjectItemArr = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_partner;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSearchContainer.getLayoutParams();
        // Top margin is 30dp converted by DimenUtil plus the status bar height, so the search bar
        // sits below the status bar.
        lp.topMargin = (int) DimenUtil.dp2px(30) + DimenUtil.getStatusBarHeight();
        mSearchContainer.setLayoutParams(lp);
        initRecycleView();
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed. Returning false for other actions
                // lets the EditText handle them itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = mSearch.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the window token of the field that fired the
                    // action.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    showLoadingDialog();
                    initPage();
                    getSubjectList(true);
                    return true;
                }
                return false;
            }
        });
        partnerHeader.setTabListener(new PartnerHeader.OnTabChanged() {
            @Override
            public void onStatusTab(ArrayList<Object> labels) {
                statusLabels = labels;
                showLoadingDialog();
                initPage();
                // Passes false, so header counts are not re-fetched. The count request never
                // includes status labels, so changing them would not change the counts.
                getSubjectList(false);
            }

            @Override
            public void onApproveTab(String status) {
                approveStatus = status;
                showLoadingDialog();
                initPage();
                // Passes true because approveStatus is part of the count request, so the header
                // numbers can differ per tab.
                getSubjectList(true);
            }
        });
        // 切换角色订阅
        mIdentityGetCompletedSubscription = RxBus.getInstance().toObservable(IdentityGetCompletedEvent.class)
                .subscribe(new Action1<IdentityGetCompletedEvent>() {
                    @Override
                    public void call(IdentityGetCompletedEvent event) {
                        // Identity events for an account that is not in the partner role are
                        // ignored, so no request or dialog starts for other roles.
                        if (!AccountRoleInfoUtils.isRoleTypePartner(getActivity(), AppUtils.getAccountId())) {
                            return;
                        }
                        showLoadingDialog();
                        // The first page cannot be built correctly until the item list exists,
                        // because the status filter looks up its item id there. An empty list
                        // sends the load through the dictionary chain first.
                        if (mListSubjectItemArr == null || mListSubjectItemArr.size() == 0) {
                            getPatientStatus();
                        } else {
                            initPage();
                            getSubjectList(true);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of identity events once the fragment is destroyed, so the handler no
        // longer reaches its views.
        RxBus.cancelSubscription(mIdentityGetCompletedSubscription);
    }

    /**
     * Creates the adapter on the current dataSource and configures XRefreshView for pull-down
     * refresh and automatic load-more. Item clicks open ZmSubjectDetailActivity with the row's
     * subject and approve ids.
     */
    private void initRecycleView() {
        mAdapter = new SubjectPartnerListAdapter(dataSource, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader mHeader = new XRefreshViewHeader(getActivity());
        // The eight-digit hex color has alpha 00, making the header background fully transparent.
        mHeader.setBacGroundColor("#00000000");
        xRefreshView.setCustomHeaderView(mHeader);
        xRefreshView.setEmptyView(R.layout.layout_data_empty_sypplier_transparent);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));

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
        //设置下拉刷新的监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down always restarts from the first page and refreshes the header counts.
                initPage();
                getSubjectList(true);
            }

            //上拉加载更多
            @Override
            public void onLoadMore(boolean isSilence) {
                // hasMore comes from setHasMore after each successful response, so the page only
                // advances while the last response reported more rows than are shown.
                if (hasMore) {
                    nextPage();
                    getSubjectList(false);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Uses the dataSource field at click time, which is the list last passed to the
                // adapter, so positions match the rows on screen.
                String subjectId = dataSource.get(position).getSubjectId();
                String approveId = dataSource.get(position).getApproveId();
                Intent intent = new Intent(getActivity(), ZmSubjectDetailActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("approveId", approveId);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new presenter and view callback on every call and requests one page of the filtered
     * list. With isUploadNumber set, a separate count request for the header goes out first, and
     * the two responses are handled independently.
     */
    private void getSubjectList(final boolean isUploadNumber) {
        if (isUploadNumber) getPartnerNumber();
        SubjectListPresenterImpl mPresenter = new SubjectListPresenterImpl(new SubjectListInteractorImpl());
        mPresenter.attachView(new SubjectListView() {
            @Override
            public void getSubjectListCompleted(SubjectListEntity minePatientRecommendDto) {
                if (minePatientRecommendDto != null) {
                    if (minePatientRecommendDto.getData() != null) {
                        totalNumber = minePatientRecommendDto.getData().getTotal();
                    }
                    if (minePatientRecommendDto != null && minePatientRecommendDto.getData() != null && minePatientRecommendDto.getData().getList() != null) {
                        // Page 1 replaces the list and later pages append. Example with total 25
                        // and page size 10: after pages 1 and 2, dataSource holds 20, which is
                        // less than 25, so hasMore stays true. Page 3 brings it to 25 and
                        // load-more is marked complete.
                        if (page == 1) {
                            dataSource = minePatientRecommendDto.getData().getList();
                        } else {
                            dataSource.addAll(minePatientRecommendDto.getData().getList());
                        }
                        setHasMore(dataSource.size(), totalNumber);
                        mAdapter.setData(dataSource, hasMore);
                    } else {
                        // A response without a list ends paging. On a later page the rows already
                        // shown are kept, and only page 1 is reset to an empty list.
                        setHasMore(0, 0);
                        if (page == 1) {
                            dataSource = new ArrayList<>();
                            mAdapter.setData(dataSource, hasMore);
                        }
                    }
                    // Both indicators are stopped because either a refresh or a load-more may have
                    // started this request.
                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore();
                }
                //显示数据为空状态
                if (dataSource.size() == 0) {
                    xRefreshView.enableEmptyView(true);
                } else {
                    xRefreshView.enableEmptyView(false);
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                // The loading dialog opened before a reload is closed here, not in the completion
                // or error callbacks.
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
                // After a failed later-page load, the page counter steps back so the next
                // load-more requests that page again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShortSafe(errorMsg);
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        // Page size is fixed at 10. setHasMore compares against the reported total, not against
        // this value.
        map.put("pageSize", 10);
        map.put("search", searchContent);
        map.put("approveStatus", approveStatus);
        AccountRoleEntity.DataEntity.PartnerFolderPersonList partnerDto = AccountRoleInfoUtils.getPartnerDto(getActivity(), AppUtils.getAccountId());
        if (partnerDto != null) {
            // partnerId is sent only when a partner profile exists for the current account.
            map.put("partnerId", partnerDto.getPartnerId());
        }
        map.put("mobile", AppUtils.getMobile());
        if (statusLabels != null && statusLabels.size() > 0) {
            // The status filter is keyed by Const.STATUS_OID. Its item id comes from
            // mListSubjectItemArr, so it is an empty string when no matching item has been loaded.
            map.put("subjectStatus", new SubjectSearchDtoEntity("Select", findItemIdByOid(Const.STATUS_OID), Const.STATUS_OID, 2, statusLabels));
        }
        mPresenter.shareSubjectList(createRequestBody(map));
    }

    /**
     * More pages exist only while the shown rows are fewer than the total. Otherwise the refresh
     * view is told loading is complete, so setHasMore(0, 0) always ends paging.
     */
    private void setHasMore(int dataSize, int totalSize) {
        if (dataSize < totalSize) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    /**
     * 获取合作伙伴项目数量
     */
    private void getPartnerNumber() {

        // Uses the same page, search, approval, partner and mobile parameters as the list, but
        // without the status filter. Errors are ignored, so the header keeps its previous numbers.
        SupplierNumberPresenterImpl mPresenter = new SupplierNumberPresenterImpl(new SupplierNumberInteractorImpl());
        mPresenter.attachView(new SupplierNumberView() {
            @Override
            public void supplierNumberCompleted(SupplierNumberEntity supplierNumberEntity) {

                if (supplierNumberEntity != null) {
                    if (partnerHeader != null) {
                        partnerHeader.updateNumber(supplierNumberEntity.getData());
                    }
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("search", searchContent);
        map.put("approveStatus", approveStatus);
        AccountRoleEntity.DataEntity.PartnerFolderPersonList partnerDto = AccountRoleInfoUtils.getPartnerDto(getActivity(), AppUtils.getAccountId());
        if (partnerDto != null) {
            map.put("partnerId", partnerDto.getPartnerId());
        }
        map.put("mobile", AppUtils.getMobile());
        mPresenter.getListSubjectMangeNum(createRequestBody(map));
    }

    /**
     * 获取患者状态接口
     */
    private void getPatientStatus() {
        //读取assets本地文件
        String patientStatusJson = AppUtils.getFromAssets("patientStatus.json", getActivity());
        Log.i("patientStatusJson", "patientStatusJson:" + patientStatusJson);
        Gson gson = new Gson();
        //用TypeToken封装所解析的数据，不然得不到泛型的类型
        mPatientStatusEntity = gson.fromJson(patientStatusJson, new TypeToken<PatientStatusEntity>() {
        }.getType());

        SubjectStatePresenterImpl mPresenter = new SubjectStatePresenterImpl(new SubjectStateInteractorImpl());
        mPresenter.attachView(new SubjectStateView() {

            @Override
            public void getSubjectStateCompleted(SubjectStateEntity subjectStateEntity) {
                // A null result ends the chain here, and no list request follows.
                if (subjectStateEntity != null) {
                    stateArr = subjectStateEntity.getData();
                    partnerHeader.setStateArr(stateArr);
                    mAdapter.setStateArr(stateArr);
                    // Runs only after stateArr has been given to both the header and the adapter,
                    // so item rows can use the states.
                    listSubjectItem();
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                // The chain stops on error, and no list request follows, so the dialog is closed
                // here instead.
                dismissLoadingDialog();
                ToastUtils.showShortSafe(errorMsg);
            }
        });
        mPresenter.getDictionaryEntryListByOid("patient_status");
    }

    /**
     * 获取项目条目列表
     */
    private void listSubjectItem() {
        ListSubjectItemPresenterImpl mPresenter = new ListSubjectItemPresenterImpl(new ListSubjectItemInteractorImpl());
        mPresenter.attachView(new ListSubjectItemView() {
            @Override
            public void getListSubjectItemCompleted(ListSubjectItemEntity listSubjectItemEntity) {
                if (listSubjectItemEntity != null && listSubjectItemEntity.getData() != null) {
                    // Once stored, later identity events skip the whole chain and load the first
                    // page directly.
                    mListSubjectItemArr = listSubjectItemEntity.getData();
                    mAdapter.setListSubjectItemArr(mListSubjectItemArr);
                    // 获取项目相关列表
                    initPage();
                    // The first page after the chain also refreshes the header counts.
                    getSubjectList(true);
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                dismissLoadingDialog();
                ToastUtils.showShortSafe(errorMsg);
            }
        });
        mPresenter.shareListSubjectItem();
    }

    /**
     * 根据传进去的oid查询对应的itemId
     */
    private String findItemIdByOid(String oid) {
        if (mListSubjectItemArr != null && mListSubjectItemArr.size() > 0) {
            for (ListSubjectItemEntity.DataEntity dataEntity : mListSubjectItemArr) {
                if (dataEntity.getItemOid().equals(oid)) {
                    return dataEntity.getItemId();
                }
            }
        }
        return "";
    }
}
