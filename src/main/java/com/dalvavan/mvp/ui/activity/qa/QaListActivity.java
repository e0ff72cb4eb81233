/*
 * Shows a paged list of Q&A entries for either a project or a topic, chosen by the intent extras
 * read in initViews. After setting the title and the list views, it loads page 1. Pull-down
 * refresh, load-more and any RefreshQaEvent on RxBus all reset or advance the shared page counter
 * and then call getData. getData sends one request per call and tags it with a sequence number, so
 * only the newest response updates dataSource and the adapter. setHasMore compares each response's
 * size with the page size of 10 to decide whether load-more may fetch another page.
 */
package com.dalvavan.mvp.ui.activity.qa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.AddBall;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.event.RefreshQaEvent;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.interactor.impl.DynamicListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.QaListAdapter;
import com.dalvavan.mvp.view.DynamicListView;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

public class QaListActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String projectId;
    private QaListAdapter mAdapter;
    private Subscription mRefreshQaSubscription;
    /**
     * Incremented by every getData call. Each callback compares its captured copy against it, so a
     * response that arrives after a newer request was sent is ignored, for example a load-more
     * reply landing after a refresh.
     */
    private int requestSeq;
    /**
     * Backs the adapter. A page-1 response replaces this list and a later page is appended to it.
     */
    private ArrayList<QaEntity.DataEntity.List> dataSource = new ArrayList<>();
    @BindView(R.id.rl_float)
    RelativeLayout mFloat;
    @BindView(R.id.allBall)
    AddBall mBall;
    @BindView(R.id.ll_add_dynamic)
    LinearLayout mAddDynamic;
    @BindView(R.id.ll_add_qa)
    LinearLayout mAddQa;
    private String topicId;
    private String topicName;
    @BindView(R.id.tv_topic_name)
    TextView mTopicName;

    @OnClick({R.id.back})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // A non-empty projectId selects project mode even if topic extras are present. Topic mode
        // needs both topicId and topicName to be non-empty. With neither, the title is left as it
        // is and getData sends no request.
        projectId = getIntent().getStringExtra("projectId");
        topicId = getIntent().getStringExtra("topicId");
        topicName = getIntent().getStringExtra("topicName");
        if (!TextUtils.isEmpty(projectId)) {
            mMidText.setText(R.string.relative_qa);
        } else if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(topicName)) {
            mTopicName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTopicName, View.VISIBLE);
            mTopicName.setText("#" + topicName);
            mMidText.setText(R.string.topic_detail);
            // The floating add ball is shown and set up only in topic mode.
            mBall.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBall, View.VISIBLE);
            initBall();
        }
        initRecycleView();
        initPage();
        // The dialog is closed by hideProgress in the callback created in getData.
        showLoadingDialog();
        getData();
        // Any RefreshQaEvent reloads from page 1. The subscription is kept so onDestroy can cancel
        // it.
        mRefreshQaSubscription = RxBus.getInstance().toObservable(RefreshQaEvent.class).subscribe(new Action1<RefreshQaEvent>() {
            @Override
            public void call(RefreshQaEvent refreshDynamicEvent) {
                initPage();
                getData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later events from calling getData on a destroyed activity.
        RxBus.cancelSubscription(mRefreshQaSubscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecycleView() {
        // The adapter starts with the initial list. Because getData may replace dataSource with a
        // new list, every update goes through setData rather than relying on this reference.
        mAdapter = new QaListAdapter(dataSource, this);
        mAdapter.setEntry(QaListAdapter.ENTRY_RELATIVE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        // With auto load-more on, scrolling to the end calls onLoadMore without a pull gesture.
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        XRefreshViewFooter switchEstimatedAbnormalMovePullFooterView = new XRefreshViewFooter(this);
        // The footer is attached to the adapter, so it is drawn as the last list item.
        mAdapter.setCustomLoadMoreView(switchEstimatedAbnormalMovePullFooterView);
        //列表滑动监听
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
                initPage();
                getData();

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // hasMore comes from the last successful response. When it is false, a load-more
                // request neither changes the page nor sends a request.
                if (hasMore) {
                    nextPage();
                    getData();
                }
            }
        });
    }

    /**
     * 根据请求分页判断是否还有更多数据
     *
     * @param currentDataSize （返回的list的列表数）
     */
    private void setHasMore(int currentDataSize) {
        // A full page suggests there may be more. A response of 10 items keeps load-more enabled,
        // while 7 items marks loading complete. When the last page holds exactly 10 items, one
        // more request is needed, and it returns fewer.
        if (currentDataSize == 10) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);

        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }

    private void getData() {
        // The sequence number and page are captured when the request is sent, because page may
        // change before the reply arrives.
        final int seq = ++requestSeq;
        final int requestPage = page;
        // Each call builds a new presenter with its own view callback, so every request carries
        // its own captured seq and requestPage.
        DynamicListPresenterImpl listPresenter = new DynamicListPresenterImpl(new DynamicListInteractorImpl());
        listPresenter.attachView(new DynamicListView() {
            @Override
            public void getDynamicListCompleted(QaEntity entity) {
                if (seq != requestSeq) {
                    return;
                }
                // A null entity or null data counts as an empty page: no more pages, and on page 1
                // the list is cleared.
                if (entity != null && entity.getData() != null) {
                    if (requestPage == 1) {
                        dataSource = entity.getData().getList();
                    } else {
                        dataSource.addAll(entity.getData().getList());
                    }
                    setHasMore(entity.getData().getList().size());
                    mAdapter.setData(dataSource);
                } else {
                    setHasMore(0);
                    if (requestPage == 1) {
                        dataSource = new ArrayList<>();
                        mAdapter.setData(dataSource);
                    }
                }
                // Both indicators are stopped whichever one started the request.
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                // This callback has no sequence check, so any finished request closes the loading
                // dialog.
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                if (seq != requestSeq) {
                    return;
                }
                // On a failed later page, the counter steps back one, so the next load-more asks
                // for the same page again. For example, if requestPage 3 fails, page becomes 2.
                if (requestPage > 1) {
                    page = requestPage - 1;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(projectId)) {
            map.put("projectId", projectId);
            map.put("pageNum", page);
            // The page size of 10 must match the value tested in setHasMore.
            map.put("pageSize", 10);
            listPresenter.qaZmList(createRequestBody(map));
        } else if (!TextUtils.isEmpty(topicId)) {
            map.put("topicId", topicId);
            map.put("pageNum", page);
            map.put("pageSize", 10);
            listPresenter.topicDetail(createRequestBody(map));
        }

    }

    @Override
    protected void initPage() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        page = 1;

    }

    private void initBall() {
        mBall.setFloat(mFloat);
        mBall.setRightMargin(15);
        mBall.setDynamicButton(mAddDynamic);
        mBall.setBottomMargin(120);
        mBall.setQaButton(mAddQa);
        mBall.setStartRadius(16);
        // The topic is passed to the ball so its add-dynamic and add-Q&A buttons act on this
        // topic.
        mBall.setTopic(topicId, topicName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_list;
    }
}
