/*
 * Shows a supplier's subjects as a paged list with keyword search, header tab filters and
 * pull-to-refresh or load-more. Every trigger stores its filter in a field, resets paging with
 * initPage and calls getSubjectList. That method builds a request map from the shared filter
 * fields and sends it through a new presenter. Its callback replaces dataSource on page 1 or
 * appends to it, then sets hasMore by comparing the loaded size with the server total. When asked,
 * a parallel count request with the same filters except the status list refreshes the numbers in
 * the header.
 */
package com.dalvavan.mvp.ui.fragment.subject;

import android.content.Context;
import android.content.Intent;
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
import com.tm.trialnet.entity.AccountRoleEntity;
import com.tm.trialnet.entity.SupplierNumberEntity;
import com.tm.trialnet.entity.SupplierSubjectEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.supply.SupplyHeader;
import com.dalvavan.event.IdentityGetCompletedEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.interactor.impl.SupplierNumberInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SupplierSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SupplierNumberPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SupplierSubjectPresenterImpl;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.adapter.SubjectSupplyListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.SupplierNumberView;
import com.dalvavan.mvp.view.SupplierSubjectView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class ZmSupplierFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText mSearch;
    @BindView(R.id.supplier_header)
    SupplyHeader mSupplyHeader;
    @BindView(R.id.ll_search_container)
    LinearLayout mSearchContainer;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Built over dataSource, but page 1 swaps dataSource for a new list, so each response pushes
     * the current list back in through setData.
     */
    private SubjectSupplyListAdapter mAdapter;
    // 搜索内容
    private String searchContent = "";
    /**
     * The server-side total for the current filters; setHasMore compares it with the number of
     * rows loaded so far.
     */
    private int totalNumber;
    /**
     * Seeded in initViews with the account's own member id when the account is a supplier member.
     * The header's member tab replaces it wholesale, and both requests send it.
     */
    private ArrayList<String> supplierMemberIds = new ArrayList<>();
    /**
     * Row order here must match the adapter, because both click listeners read it by adapter
     * position.
     */
    private ArrayList<SupplierSubjectEntity.DataEntity.List> dataSource = new ArrayList<>();

    private int isVirtualPatient = -1;//1:虚拟，其他:真实，小于0时不作为条件
    private int approveStatus = -1; //审核状态，小于0时不作为条件
    /**
     * Stays null until a status tab is chosen and is sent as is; only the list request carries it,
     * not the count request.
     */
    private ArrayList<Object> statusLabels = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_supply;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        // Runs before any request is sent, so the first load is already limited to this member.
        if (AccountRoleInfoUtils.isRoleTypeSupplierMember(getActivity(), AppUtils.getAccountId())) {
            AccountRoleEntity.DataEntity.SupplierMemberDTO supplierDto = AccountRoleInfoUtils.getSupplierDto(getActivity(), AppUtils.getAccountId());
            if (supplierDto != null)
                supplierMemberIds.add(supplierDto.getId());
        }
        // The cast needs the container's parent to be a RelativeLayout. The top margin adds 30dp
        // to the status bar height, so if dp2px(30) gives 90 and the bar is 72, the margin is 162.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSearchContainer.getLayoutParams();
        params.topMargin = (int) DimenUtil.dp2px(30) + DimenUtil.getStatusBarHeight();
        mSearchContainer.setLayoutParams(params);

        initRecycleView();

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read only here, not while typing, so edits without pressing
                    // search are not applied.
                    searchContent = mSearch.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    showLoadingDialog();
                    // Paging is reset before the request so the callback sees page 1 and replaces
                    // the list instead of appending.
                    initPage();
                    getSubjectList(true);
                    return true;
                }
                return false;
            }
        });


        mSupplyHeader.setTabListener(new SupplyHeader.OnTabChanged() {
            @Override
            public void onNameTab(int status) {
                isVirtualPatient = status;
                showLoadingDialog();
                initPage();
                getSubjectList(true);
            }

            @Override
            public void onStatusTab(ArrayList<Object> label) {
                statusLabels = label;
                showLoadingDialog();
                initPage();
                // Passes false so the header counts are not re-requested, since getSupplierNumber
                // never sends the status list and its result would not change.
                getSubjectList(false);
            }

            @Override
            public void onApproveTab(int status) {
                approveStatus = status;
                showLoadingDialog();
                initPage();
                getSubjectList(true);
            }

            @Override
            public void onMemberId(ArrayList<String> memberId) {
                supplierMemberIds = memberId;
                showLoadingDialog();
                initPage();
                getSubjectList(true);
            }
        });


        // Reloads the list and counts once identity info arrives, but only for supplier-role
        // accounts. The subscription is kept so onDestroy can cancel it.
        mIdentityGetCompletedSubscription = RxBus.getInstance()
                .toObservable(IdentityGetCompletedEvent.class)
                .subscribe(new Action1<IdentityGetCompletedEvent>() {
                    @Override
                    public void call(IdentityGetCompletedEvent identityGetCompletedEvent) {
                        if (!AccountRoleInfoUtils.isRoleTypeSupplier(getActivity(), AppUtils.getAccountId())) {
                            return;
                        }
                        showLoadingDialog();
                        initPage();
                        getSubjectList(true);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here so later identity events no longer start requests or touch this
        // fragment's views.
        RxBus.cancelSubscription(mIdentityGetCompletedSubscription);
    }

    private void initRecycleView() {
        mAdapter = new SubjectSupplyListAdapter(dataSource, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        // With load-more and auto-load enabled, scrolling to the end calls onLoadMore. setHasMore
        // then tells the view whether more pages remain.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader headerView = new XRefreshViewHeader(getActivity());
        headerView.setBacGroundColor("#00000000");
        xRefreshView.setCustomHeaderView(headerView);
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
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down refresh starts again from the first page and also refreshes the
                // header counts.
                initPage();
                getSubjectList(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // hasMore is set by setHasMore after each response, so once every row is loaded no
                // further page is requested.
                if (hasMore) {
                    nextPage();
                    getSubjectList(false);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String subjectId = dataSource.get(position).getSubjectId();
                Intent intent = new Intent(getActivity(), ZmSubjectDetailActivity.class);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
            }
        });
        mAdapter.setCommentListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String subjectId = dataSource.get(position).getSubjectId();
                Intent intent = new Intent(getActivity(), ZmSubjectDetailActivity.class);
                intent.putExtra("subjectId", subjectId);
                // Opens the same detail screen as a row click, adding a defaultPosition extra of
                // 1.
                intent.putExtra("defaultPosition", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * isNumber also fires the count request for the header. A new presenter and view are created
     * on each call, so every response is handled by its own callback.
     */
    private void getSubjectList(boolean isNumber) {
        if (isNumber) getSupplierNumber();

        SupplierSubjectPresenterImpl presenter = new SupplierSubjectPresenterImpl(new SupplierSubjectInteractorImpl());
        presenter.attachView(new SupplierSubjectView() {
            @Override
            public void supplierSubjectCompleted(SupplierSubjectEntity data) {
                if (data != null) {
                    totalNumber = data.getData() != null ? data.getData().getTotal() : 0;
                    if (data != null && data.getData() != null && data.getData().getList() != null) {
                        // Example with a total of 23 and page size 10: page 1 sets 10 rows and
                        // hasMore stays true, page 2 gives 20, and page 3 gives 23, which ends
                        // loading.
                        if (page == 1) {
                            dataSource = data.getData().getList();
                        } else {
                            dataSource.addAll(data.getData().getList());
                        }
                        setHasMore(dataSource.size(), totalNumber);
                        mAdapter.setData(dataSource, hasMore);
                    } else {
                        // A response without a list ends paging. On later pages the rows already
                        // shown are kept; only page 1 clears them.
                        setHasMore(0, 0);
                        if (page == 1) {
                            dataSource = new ArrayList<>();
                            mAdapter.setData(dataSource, hasMore);
                        }
                    }

                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore();
                }
                // Decided from the list size even when the response is null, so an empty first
                // page shows the empty-state layout.
                if (dataSource.size() == 0) {
                    xRefreshView.enableEmptyView(true);
                } else {
                    xRefreshView.enableEmptyView(false);
                }
            }

            @Override
            public void showProgress(String requestType) {

            }

            @Override
            public void hideProgress(String requestType) {
                // Dismisses the loading dialog opened by whichever trigger started this request.
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String requestType, String error) {
                // Both the pull-down refresh and the load-more are stopped here. A failed load-more
                // steps the page back so the same page is requested again.
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
                // The page > 1 guard keeps the counter at 1 or above when the first page fails.
                if (page > 1) page--;
                ToastUtils.showShortSafe(error);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // Fixed page size of 10; setHasMore does not use it and compares only the loaded row count
        // with the total.
        params.put("pageSize", 10);
        params.put("keyWord", searchContent);
        if (isVirtualPatient >= 0) {
            // A stored value of 1 sends realNameFlag false and any other non-negative value sends
            // true; a negative value leaves the key out so the server applies no filter.
            params.put("realNameFlag", isVirtualPatient == 1 ? false : true);
        }
        // Put in on every call, even while statusLabels is still null.
        params.put("statusList", statusLabels);
        params.put("supplierId", AppUtils.getSupplierId());
        params.put("supplierMemberIds", supplierMemberIds);
        // The review status is sent only when it is zero or more, keeping -1 as "no filter".
        if (approveStatus >= 0) {
            params.put("approveStatus", approveStatus);
        }


        AccountRoleInfoUtils.getSupplierDto(getActivity(), AppUtils.getAccountId());
        presenter.getSupplierSubjectList(createRequestBody(params));
    }

    /**
     * More pages remain only while the loaded count is below the total. For example (10, 23) gives
     * true, while (23, 23) or (0, 0) gives false and marks loading complete.
     */
    private void setHasMore(int datasource, int totalNumber) {
        if (datasource < totalNumber) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    /**
     * Asks for a single row on page 1 and uses only the response's data to update the header
     * numbers. Errors and progress callbacks are ignored, so a failed count leaves the old
     * numbers.
     */
    private void getSupplierNumber() {
        SupplierNumberPresenterImpl presenterImpl = new SupplierNumberPresenterImpl(new SupplierNumberInteractorImpl());
        presenterImpl.attachView(new SupplierNumberView() {
            @Override
            public void supplierNumberCompleted(SupplierNumberEntity data) {
                // Checks for a null header as well as null data before updating the header.
                if (data != null && mSupplyHeader != null) {
                    mSupplyHeader.updateNumber(data.getData());
                }
            }

            @Override
            public void showProgress(String requestType) {

            }

            @Override
            public void hideProgress(String requestType) {

            }

            @Override
            public void showErrorMsg(String requestType, String error) {

            }
        });

        HashMap<String, Object> params = new HashMap<>();

        // Always page 1 with size 1 whatever the list's current page, since only the counts in the
        // response are used.
        params.put("pageNum", 1);
        params.put("pageSize", 1);
        params.put("keyWord", searchContent);
        if (isVirtualPatient >= 0) {
            params.put("realNameFlag", isVirtualPatient == 1 ? false : true);
        }
        // Sends the same keyword, real-name, supplier, review and member filters as the list
        // request, but no status list.
        params.put("supplierId", AppUtils.getSupplierId());
        if (approveStatus >= 0) {
            params.put("approveStatus", approveStatus);
        }
        params.put("supplierMemberIds", supplierMemberIds);
        presenterImpl.getSupplierNumber(createRequestBody(params));
    }
}
