/*
 * Shows a searchable, paged list of pioneers, sending the current pioneer id as invitePioneerId
 * with every request. A search action, the clear button and pull-down refresh all reset the
 * inherited page counter and fetch again, while pull-up load-more advances the page only while the
 * inherited hasMore flag is true. Each fetch builds a new presenter whose callback replaces the
 * list on page 1 or appends to it on later pages, then compares the list size with the server's
 * total to decide whether more pages remain. A failed request steps the page back and stops the
 * refresh header and footer. Tapping a row opens ZmPatientListActivity with that row's id.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.MyPioneerListEntity;
import com.dalvavan.mvp.interactor.impl.MyPioneerListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.MyPioneerListPresenterImpl;
import com.dalvavan.mvp.ui.activity.zm.ZmPatientListActivity;
import com.dalvavan.mvp.ui.adapter.MyPioneerListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.MyPioneerListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ZmMyPioneerListFragment extends BaseFragment {

    /**
     * The keyword sent with every request. It changes only when a search is submitted or the field
     * is cleared, not as the user types, so refresh and load-more keep using the last submitted
     * keyword.
     */
    private String searchContent = "";
    /**
     * Backs the adapter and is indexed by item clicks, so it must match what the adapter shows. A
     * first-page response replaces it with the server's list, and later pages append to that same
     * list.
     */
    private ArrayList<MyPioneerListEntity.DataEntity.List> dataSource = new ArrayList<>();

    private MyPioneerListAdapter mAdapter;
    /**
     * The server's total count. setHasMore compares it with dataSource.size() to decide whether
     * load-more may run again.
     */
    private int totalNumber = 0;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.iv_delete)
    ImageView mDelete;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private RxPermissions rxPermissions;

    @BindView(R.id.tv_total_number)
    TextView mTotalNumber;

    /**
     * Clearing the search empties both the field and the keyword, then reloads from the first page
     * with the loading dialog shown.
     */
    @OnClick({R.id.iv_delete})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.iv_delete:
                mEtSearch.setText("");
                searchContent = "";
                showLoadingDialog();
                initPage();
                getMyPioneerList();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_my_pioneer_list;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        rxPermissions = new RxPermissions((this));

        // Only the keyboard's search action triggers a fetch and consumes the event; any other
        // action returns false, so the default editor handling still runs.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming turns input made only of spaces into an empty keyword.
                    searchContent = mEtSearch.getText().toString().trim();
                    hideInput(mEtSearch);
                    showLoadingDialog();
                    initPage();
                    getMyPioneerList();
                    return true;
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the field's current text, not the submitted keyword, so
                // it appears as soon as anything is typed.
                if (TextUtils.isEmpty(s)) {
                    mDelete.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initRecycleView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Each call builds its own presenter and callback, then sends the current page, a page size of
     * 10, the pioneer id and searchContent. Callers must set the page beforehand with initPage or
     * nextPage; the loading dialog is shown by the search and clear callers, and hideProgress
     * dismisses it.
     */
    public void getMyPioneerList() {
        MyPioneerListPresenterImpl impl = new MyPioneerListPresenterImpl(new MyPioneerListInteractorImpl());
        impl.attachView(new MyPioneerListView() {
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
                // Undoing the advance lets the next load-more ask for the same page again: if page
                // 3 fails, page goes back to 2. The first page is never decremented, so page stays
                // at least 1.
                if (page > 1) {
                    page--;
                }
                // stopRefresh(false) ends the pull-down state as a failed refresh, and
                // stopLoadMore ends any pending footer load.
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
            }

            @Override
            public void getMyPioneerListCompleted(MyPioneerListEntity data) {
                if (data != null) {
                    // A missing data body counts as a total of 0. The total fills the header text
                    // through the total_pioneer format string before the list itself is checked.
                    totalNumber = data.getData() == null ? 0 : data.getData().getTotal();
                    mTotalNumber.setText(String.format(getString(R.string.total_pioneer), totalNumber));
                    if (data == null || data.getData() == null || data.getData().getList() == null) {
                        // With no list in the response, no further pages are offered. Only a
                        // first-page response empties the shown list; on later pages the rows
                        // already loaded stay visible.
                        setHasMore(0, 0);
                        if (page == 1) {
                            dataSource = new ArrayList<>();
                            mAdapter.setData(dataSource);
                        }
                    } else {
                        if (page == 1) {
                            // The server's list object becomes dataSource itself, so later pages
                            // are appended into it.
                            dataSource = data.getData().getList();
                        } else {
                            dataSource.addAll(data.getData().getList());
                        }
                        // With a total of 25 and pages of 10: after page 2 the size is 20, which
                        // is below 25, so hasMore is true. After page 3 the size is 25, so hasMore
                        // is false and the footer shows load complete.
                        setHasMore(dataSource.size(), totalNumber);
                        mAdapter.setData(dataSource);
                    }
                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore();
                }

                // The empty view follows the size of dataSource after every response, including a
                // cleared first page.
                if (dataSource.size() == 0) {
                    xRefreshView.enableEmptyView(true);
                } else {
                    xRefreshView.enableEmptyView(false);
                }
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("invitePioneerId", AppUtils.getPioneerId());
        map.put("keyword", searchContent);
        impl.myPioneerList(AppUtils.createRequestBody(map));
    }

    /**
     * Hides the soft keyboard for the field's window and drops the field's focus, so the cursor
     * leaves the search box once a search is submitted.
     */
    private void hideInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        editText.clearFocus();
    }

    private void initRecycleView() {
        // The adapter starts on the initially empty dataSource. Later responses hand it the
        // current list through setData, because a first-page response replaces the list object.
        mAdapter = new MyPioneerListAdapter(dataSource, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Enables pull-down refresh and automatic pull-up loading on the RecyclerView, including
        // pulling up after loading has completed. setHasMore later switches the load-complete
        // state as pages arrive.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        XRefreshViewHeader header = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);

        // The load-more footer is attached through the adapter, not through XRefreshView directly.
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));

        // This layout is the one enableEmptyView shows or hides after each response.
        xRefreshView.setEmptyView(R.layout.layout_data_empty);
        mRecyclerView.setAdapter(mAdapter);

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
                // Pull-down resets to the first page, so the response replaces the list instead of
                // appending to it.
                initPage();
                getMyPioneerList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Once the total has been reached, load-more does nothing, so the page counter
                // never moves past the last page.
                if (hasMore) {
                    nextPage();
                    getMyPioneerList();
                }
            }

        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ZmPatientListActivity.class);
                // position indexes dataSource directly, so the list must match the adapter's
                // current rows; the row's id is passed as the "pioneerId" extra.
                intent.putExtra("pioneerId", dataSource.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * reqSize is the server total. More pages remain only while fewer rows are loaded than that
     * total, so (0, 0) from an empty response means there is nothing more to load.
     */
    private void setHasMore(int loadSize, int reqSize) {
        if (loadSize < reqSize) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }
}
