/*
 * Searches public courses by name and shows the hits in a list that grows page by page as the user
 * scrolls. The keyboard's search action stores the trimmed text, resets paging and sends the first
 * request; reaching the list end calls nextPage and requests again while hasMore holds. The
 * presenter answers through getClassListCompleted, which merges the page into dataSource and
 * recomputes hasMore, or through showErrorMsg. page, hasMore, initPage and nextPage come from
 * BaseActivity and are shared by both request paths.
 */
package com.dalvavan.mvp.ui.activity.openclass;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.presenter.impl.ClassListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.CourseSearchAdapter;
import com.dalvavan.mvp.view.ClassListView;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * @ClassName: CourseSearchActivity
 * @Description: 按课程名称搜索公开课，点击打开课程详情（H5 3015，与 ClassListActivity 相同）
 */
public class CourseSearchActivity extends BaseActivity implements ClassListView {

    @Inject
    ClassListPresenterImpl mClassListPresenterImpl;

    private EditText mEtSearch;
    private XRefreshView xRefreshView;
    private CourseSearchAdapter mAdapter;
    /**
     * Backing list given to the adapter and read by the item click listener, so adapter positions
     * index straight into it.
     */
    private ArrayList<ClassListEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * Kept between requests so load-more pages reuse the keyword of the last accepted search, not
     * whatever is typed in the box now.
     */
    private String keyWord = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_search;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Attached before any request can be sent, so presenter callbacks always have a view to
        // reach.
        mClassListPresenterImpl.attachView(this);
        mEtSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = mEtSearch.getText().toString().trim();
                    // Blank or whitespace-only input shows a toast and still returns true,
                    // consuming the action; no search runs and keyWord keeps its previous value.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShortSafe(R.string.search_content_can_not_empty);
                        return true;
                    }
                    keyWord = content;
                    hideKeyboard(mEtSearch.getWindowToken());
                    showLoadingDialog();
                    // initPage runs before getClassList so the request carries the reset page;
                    // getClassListCompleted clears old results only when page is 0.
                    initPage();
                    getClassList();
                    return true;
                }
                return false;
            }
        });

        xRefreshView = findViewById(R.id.xrefreshview);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new CourseSearchAdapter(dataSource, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    getClassList();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ClassListEntity.DataEntity item = dataSource.get(position);
                Intent intent = new Intent(CourseSearchActivity.this, WebViewActivity.class);
                // For id 12 and userProductId 34 the URL is the base for code 3015 followed by
                // "/12/34".
                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + item.getId() + "/" + item.getUserProductId());
                startActivity(intent);
            }
        });
        openKeyBoard(mEtSearch);
    }

    /**
     * Builds the body from the current page, a fixed page size of 10 and keyWord; the answer
     * arrives later in getClassListCompleted or showErrorMsg.
     */
    private void getClassList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPageIndex", page);
        map.put("pageSize", 10);
        map.put("openCourseName", keyWord);
        mClassListPresenterImpl.getClassList(createRequestBody(map));
    }

    @Override
    public void getClassListCompleted(ClassListEntity data) {
        xRefreshView.stopLoadMore();
        // Page 0 means a new search, so earlier results are dropped before the new ones are added.
        if (page == 0) {
            dataSource.clear();
        }
        if (data != null && data.getData() != null) {
            dataSource.addAll(data.getData());
        }
        int total = data != null ? data.getTotalCount() : 0;
        // With a total of 25, pages of 10 give sizes 10 and 20, both below 25, so hasMore stays
        // true; after the third page 25 is not below 25, hasMore turns false and the footer shows
        // load complete. A null response counts as total 0 and ends paging.
        hasMore = dataSource.size() < total;
        xRefreshView.setLoadComplete(!hasMore);
        mAdapter.setData(dataSource);
    }

    /**
     * Left empty because the search path opens the loading dialog itself before requesting, while
     * load-more relies on the footer.
     */
    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        dismissLoadingDialog();
        xRefreshView.stopLoadMore();
        // page drops by one only when above 0, so it never goes negative and a failed first page
        // stays at 0.
        if (page > 0) {
            page--;
        }
        ToastUtils.showShortSafe(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mClassListPresenterImpl.onDestroy();
    }
}
