/*
 * Shows a course catalogue in two panes. On the left is a list of top-level categories, with an
 * optional horizontal strip of the selected category's child labels. On the right is a paged list
 * of classes for whichever category or label is selected. initViews requests the category tree,
 * and in card mode it also requests the share counts. getAllCategoryCompleted then builds the left
 * list, which selects a position and requests pages through getClassList, and
 * getClassListCompleted merges each page into classList. Paging state (page, hasMore, isPaging,
 * pageBeforeLoad) is shared by the refresh listener, the result callback and showErrorMsg, so a
 * failed load can roll back its page.
 */
package com.dalvavan.mvp.ui.activity.openclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.common.SmoothScrollLayoutManager;
import com.dalvavan.customerView.placeholder.PlaceHolderView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.entity.CategoryListEntity;
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.presenter.impl.AllCategoryPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CategoryListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ClassListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.ClassLabelAdapter;
import com.dalvavan.mvp.ui.adapter.ClassListAdapter;
import com.dalvavan.mvp.ui.adapter.ClassListLeftAdapter;
import com.dalvavan.mvp.view.AllCategoryView;
import com.dalvavan.mvp.view.CategoryListView;
import com.dalvavan.mvp.view.ClassListView;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;
import com.umeng.UMShare;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Implements one view callback per injected presenter. initViews attaches each presenter before it
 * sends any request.
 */
public class ClassListActivity extends BaseActivity implements ClassListView, AllCategoryView, CategoryListView {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.ib_inner_right)
    ImageButton mRightButton;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.search_header)
    LinearLayout mSearchHeader;
    @BindView(R.id.ry_left)
    RecyclerView mRyLeft;
    @BindView(R.id.ry_label)
    RecyclerView mRyLabel;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.ry_right)
    RecyclerView mRyRight;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_right)
    RelativeLayout mRight;
    private XRefreshViewFooter footer;

    private ClassListLeftAdapter mAdapter;
    private ClassListAdapter mClassAdapter;
    private ClassLabelAdapter mLabelAdapter;
    private SmoothScrollLayoutManager layoutManager;
    private SmoothScrollLayoutManager layoutHorizontalManager;
    private LinearLayoutManager layoutRightManager;

    /**
     * Category id from the launching intent. initLeft preselects the left item with this id and
     * falls back to position 0 when the id is absent or not found.
     */
    private String id;
    /**
     * Replaced in initViews by the intent extra. When it is non-empty the screen is in card mode:
     * a toolbar with a share button replaces the search header, and cardId is added to both the
     * category request and the class request.
     */
    private String vipCardId = "";
    private String vipCardName = "";
    /**
     * Filter id sent with every class request. getClassData sets it to the selected left category,
     * and a label tap sets it to the child label or, when the label is tapped again, back to the
     * parent.
     */
    private String productCategoryId = "";

    @Inject
    ClassListPresenterImpl mClassListPresenterImpl;
    @Inject
    AllCategoryPresenterImpl mAllCategoryPresenterImpl;
    @Inject
    CategoryListPresenterImpl mCategoryListPresenterImpl;

    /**
     * Top-level categories, replaced as a whole by getAllCategoryCompleted. Left adapter positions
     * index into this list.
     */
    private ArrayList<AllCategoryEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * Rows shown on the right. initRight replaces it with an empty list, and the item click
     * handler reads from this field, so it must match what was last passed to setData.
     */
    private ArrayList<ClassListEntity.DataEntity> classList = new ArrayList<>();
    private int totalNumber = 0;
    /**
     * Set when the selection changes, so the next successful result scrolls the right list to the
     * top 200 ms later. It is cleared once used.
     */
    private boolean isScrollTop = false;

    /**
     * Raw Y of the first move event of the current gesture. -1 means it has not been recorded yet.
     */
    private float downY = -1;
    /**
     * True only from the arrival of the category tree until the first class request, so that
     * request skips beforeRequest.
     */
    private boolean isFirstLoad = false;
    /**
     * Filled by getCategoryListCompleted for the card share text. Both counts stay 0 if that
     * response never arrives.
     */
    private int shareProductCount = 0;
    private int shareSubjectCount = 0;
    /**
     * Both are set before a refresh or load-more request. showErrorMsg uses them to restore page
     * when that request fails, and any completed result clears isPaging.
     */
    private boolean isPaging = false;
    private int pageBeforeLoad = 0;

    /**
     * Either back control closes the screen, and the search entry opens CourseSearchActivity.
     * Either share control builds card-specific content when vipCardId is set, and general content
     * otherwise.
     */
    @OnClick({R.id.iv_back, R.id.back, R.id.tv_search, R.id.iv_share, R.id.ib_inner_right})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.back:
                finish();
                break;
            case R.id.iv_share:
            case R.id.ib_inner_right:
                String url;
                String content = "";
                String text;
                // In card mode the link carries the card id, and the text fills in the product and
                // subject counts.
                if (!TextUtils.isEmpty(vipCardId)) {
                    url = NetWorkConfigUtil.getH5UrlByCode(1005) + "?shareVipCardId=" + vipCardId;
                    content = String.format(getString(R.string.vip_card_share_title), vipCardName);
                    text = String.format(getString(R.string.vip_share_text), shareProductCount, shareSubjectCount);
                } else {
                    url = NetWorkConfigUtil.getH5UrlByCode(1001);
                    content = getString(R.string.open_class_share_title);
                    text = "";
                }
                ArrayList<Double> shareResultCode = new ArrayList<>();
                shareResultCode.add(32.0);
                shareResultCode.add(2.0);
                shareResultCode.add(3.0);
                UMShare.shareboardWithCopy(this, text, "", url, content, shareResultCode, null);
                break;
            case R.id.tv_search:
                startActivity(new Intent(ClassListActivity.this, CourseSearchActivity.class));
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Reads the intent extras and attaches the presenters, then picks the header layout for
     * general or card mode and starts the category-tree request. initRight gives the right list an
     * empty adapter until the categories arrive.
     */
    @Override
    public void initViews() {
        footer = new XRefreshViewFooter(this);
        footer.setMode("class_list");
        vipCardId = getIntent().getStringExtra("vipCardId");
        vipCardName = getIntent().getStringExtra("vipCardName");
        mClassListPresenterImpl.attachView(this);
        mAllCategoryPresenterImpl.attachView(this);
        mCategoryListPresenterImpl.attachView(this);
        id = getIntent().getStringExtra("id");
        HashMap<String,Object> params = new HashMap<>();
        params.put("isVisible",1);
        if (TextUtils.isEmpty(vipCardId)) {
            mSearchHeader.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mSearchHeader, View.VISIBLE);
            mToolBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mToolBar, View.GONE);
        } else {
            params.put("cardId",vipCardId);
            mSearchHeader.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mSearchHeader, View.GONE);
            mToolBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mToolBar, View.VISIBLE);
            mMidText.setText(vipCardName);
            mRight.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRight, View.VISIBLE);
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setImageResource(R.drawable.icon_share);
            // Share counts are requested only in card mode, because only the card share text uses
            // them.
            mCategoryListPresenterImpl.getCategoryList(vipCardId);
        }
        mAllCategoryPresenterImpl.beforeRequest();
        mAllCategoryPresenterImpl.getAllCategory(createRequestBody(params));
        initRight();
    }

    /**
     * Runs after the category tree arrives. It builds the left adapter over dataSource and
     * preselects the intent's category. It schedules a scroll to that item 200 ms later rather
     * than scrolling at once. It then rebuilds the right list and loads that category's first
     * page.
     */
    private void initLeft() {
        layoutManager = new SmoothScrollLayoutManager(this);
        mRyLeft.setLayoutManager(layoutManager);
        mAdapter = new ClassListLeftAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clickLeft(position);
            }
        });
        int currentPosition = 0;
        if (!TextUtils.isEmpty(id)) {
            currentPosition = findPositionById(id);
        }
        mAdapter.setCurrentPosition(currentPosition);

        mRyLeft.setAdapter(mAdapter);

        TimerUtils.delay(200, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mRyLeft.smoothScrollToPosition(mAdapter.getCurrentPosition());
            }
        });

        initRight();
        getClassData(currentPosition);

    }

    /**
     * Shows the child labels of the category at position, or hides the strip when there are none.
     * A new label adapter and layout manager are built on every call.
     */
    private void initLabel(final int position) {
        if (dataSource == null || dataSource.size() == 0) {
            return;
        }
        final ArrayList<AllCategoryEntity.DataEntity> children = dataSource.get(position).getChildren();
        if (children.size() == 0) {
            mRyLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRyLabel, View.GONE);
            return;
        }
        mRyLabel.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRyLabel, View.VISIBLE);

        mLabelAdapter = new ClassLabelAdapter(children, this);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int p) {
                // Tapping the selected label again clears the selection (-1) and filters by the
                // parent category. Tapping any other label selects it and filters by that child.
                if (p == mLabelAdapter.getCurrentPosition()) {
                    mLabelAdapter.setCurrentPosition(-1);
                    productCategoryId = dataSource.get(position).getId();
                } else {
                    mLabelAdapter.setCurrentPosition(p);
                    productCategoryId = children.get(p).getId();
                }
                mLabelAdapter.notifyDataSetChanged();
                mRyLabel.smoothScrollToPosition(p);
                // A label change drops the loaded rows and restarts paging through initPage. It
                // then requests again with the progress dialog and scrolls to the top once the
                // result arrives.
                initRight();
                isScrollTop = true;
                initPage();
                mClassListPresenterImpl.beforeRequest();
                getClassList();
            }
        });
        layoutHorizontalManager = new SmoothScrollLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRyLabel.setLayoutManager(layoutHorizontalManager);
        mRyLabel.setAdapter(mLabelAdapter);
    }

    /**
     * Replaces classList and the right adapter with new empty ones, then configures the
     * pull-to-refresh view and sets its listeners. It runs on every category or label change, so
     * the listeners are set again each time.
     */
    private void initRight() {
        classList = new ArrayList<ClassListEntity.DataEntity>();
        mClassAdapter = new ClassListAdapter(classList, this);
        layoutRightManager = new LinearLayoutManager(this);
        mRyRight.setLayoutManager(layoutRightManager);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        xRefreshView.setHideFooterWhenComplete(false);
        xRefreshView.setAutoLoadMore(true);
        mClassAdapter.setCustomLoadMoreView(footer);
        // Releasing an upward drag while the list is at its bottom with no more pages switches to
        // the next category
        this.xRefreshView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Example: the first move is at rawY 800 and the release at 600, so 600 -
                        // 800 = -200 < 0 counts as an upward drag. If hasMore is false and the
                        // content is at its bottom, goToNext runs.
                        if (!hasMore && event.getRawY() - downY < 0 && xRefreshView.getContentView().isBottom()) {
                            ClassListActivity.this.goToNext();
                            downY = -1;
                            break;
                        }
                        downY = -1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The start point is taken from the first move event, not from the down
                        // event. Later moves leave it unchanged.
                        if (downY < 0) {
                            downY = event.getRawY();
                            break;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        downY = -1;
                        break;
                }
                // Returning false leaves the event to the refresh view's own handling, so pulling
                // still works.
                return false;
            }
        });
        this.xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("xRefreshView", "onScrollStateChanged22:" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("xRefreshView", "onScrolled:" + dy);
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The current page is saved before initPage restarts paging, so a failed refresh
                // can restore it.
                pageBeforeLoad = page;
                isPaging = true;
                initPage();
                getClassList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // A request is sent only while hasMore is true. When hasMore is false, this call
                // does nothing.
                if (hasMore) {
                    pageBeforeLoad = page;
                    isPaging = true;
                    nextPage();
                    getClassList();
                }
            }
        });
        mRyRight.setAdapter(mClassAdapter);
        mClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Indexes the classList field, which getClassListCompleted updates together with
                // the adapter.
                ClassListEntity.DataEntity item = classList.get(position);
                NetWorkConfigUtil.getBaseUrlByHostName("tms");
                String id = "";
                // Falls back to getid() when getId() is empty. The chosen id and the user product
                // id are appended as path segments to the page URL.
                if (!TextUtils.isEmpty(item.getId())) {
                    id = item.getId();
                } else {
                    id = item.getid();
                }
                Intent intent = new Intent(ClassListActivity.this, WebViewActivity.class);
                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + id + "/" + item.getUserProductId());
                startActivity(intent);
            }
        });

    }

    /**
     * Selects the category at position: shows its labels, sets the title and the filter id,
     * restarts paging and requests the first page. It returns at once while dataSource is empty.
     */
    private void getClassData(int position) {
        if (dataSource == null || dataSource.size() == 0) {
            return;
        }
        initLabel(position);
        mTitle.setText(dataSource.get(position).getProductCategoryName());
        productCategoryId = dataSource.get(position).getId();
        initPage();
        // The first request after the category tree loads skips beforeRequest. Later category
        // switches call it.
        if(!isFirstLoad) {
            mClassListPresenterImpl.beforeRequest();
        }
        isFirstLoad = false;
        getClassList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already false when the base class's onCreate runs.
        mIsStatusTranslucent = false;
        super.onCreate(savedInstanceState);
    }

    /**
     * Linear search by id. It returns 0 both for no match and for an empty list, so an unknown id
     * selects the first category.
     */
    private int findPositionById(String id) {
        if (dataSource != null && dataSource.size() > 0) {
            for (int i = 0; i < dataSource.size(); i++) {
                if (dataSource.get(i).getId().equals(id)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void getClassListCompleted(ClassListEntity result) {
        // Cleared first, so even a null result ends the paging attempt. A null result leaves the
        // rows and the refresh state unchanged.
        isPaging = false;
        if (result == null) {
            return;
        }
        if(footer != null){
            footer.show(true);
        }
        totalNumber = result.getTotalCount();
        // The title uses the left adapter's current category. With a total of 25 it reads
        // "Name(25)", and with 0 it reads just "Name".
        String currentCategoryName = dataSource.get(mAdapter.getCurrentPosition()).getProductCategoryName();
        if(totalNumber > 0) {
            mTitle.setText(currentCategoryName + "(" + totalNumber + ")");
        } else {
            mTitle.setText(currentCategoryName);
        }
        if (result.getData() != null) {
            // Page 0 takes the response's list as classList, and later pages append to it.
            if (page == 0) {
                classList = result.getData();
            } else {
                classList.addAll(result.getData());
            }
            // Example with pages of 10 and a total of 25: after 10 rows and after 20 rows there is
            // more, and after 25 rows there is not.
            if (classList.size() >= totalNumber) {
                setHasMore(false);
            } else {
                setHasMore(true);
            }
            mClassAdapter.setData(classList);
        } else {
            setHasMore(false);
            if (page == 0) {
                classList = new ArrayList<ClassListEntity.DataEntity>();
                mClassAdapter.setData(classList);
            }
        }
        xRefreshView.stopRefresh(true);
        // An empty list shows a placeholder as the adapter header, and a non-empty list removes
        // it.
        if(classList.size() == 0) {
            PlaceHolderView placeHolderView = new PlaceHolderView(this, PlaceHolderView.PLACE_HOLDER_CONTENT);
            mClassAdapter.setHeaderView(placeHolderView, mRyRight);
        } else {
            mClassAdapter.setHeaderView(null,mRyRight);
        }
        if (isScrollTop) {
            isScrollTop = false;
            TimerUtils.delay(200, new TimerCallback() {
                @Override
                public void onTimerEnd() {
                    mRyRight.scrollToPosition(0);
                }
            });
        }
    }

    /**
     * Keeps the hasMore flag and the refresh view's load-complete state in step. Both onLoadMore
     * and the touch listener read hasMore.
     */
    private void setHasMore(boolean hasMore) {
        Log.i("setHasMore", "hasMore:" + hasMore);
        if (hasMore) {
            this.hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            this.hasMore = false;
            xRefreshView.setLoadComplete(true);
            Log.i("XRefreshView", "isBottom LoadComplete");
        }
    }

    @Override
    public void getAllCategoryCompleted(AllCategoryEntity result) {
        if (result != null) {
            // isFirstLoad is raised before initLeft, whose first class request then resets it.
            dataSource = result.getData();
            isFirstLoad = true;
            initLeft();
        }
    }

    /**
     * Hides the custom footer while the loading dialog is up. A successful result or an error
     * shows it again.
     */
    @Override
    public void showProgress(String requestCode) {
        if(footer != null){
            footer.hide();
        }
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String requestCode) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String requestCode, String msg) {
        ToastUtils.showShortSafe(msg);
        dismissLoadingDialog();
        // Example: page was 2 before a load-more, so page goes back to 2 whatever nextPage set it
        // to, and the next load-more asks for the same page again.
        if (isPaging) {
            isPaging = false;
            page = pageBeforeLoad;
        }
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
        if(footer != null){
            footer.show(true);
        }
    }

    /**
     * Builds the class request from the current page and productCategoryId with 10 rows per page,
     * adding cardId only in card mode. Callers must set page and the filter id first.
     */
    private void getClassList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPageIndex", page);
        map.put("pageSize", 10);
        map.put("recommendTypeId", 2);
        map.put("openCourseName", "");
        map.put("productCategoryId", productCategoryId);
        if(!TextUtils.isEmpty(vipCardId)) {
            map.put("cardId", vipCardId);
        }
        mClassListPresenterImpl.getClassList(createRequestBody(map));
    }

    /**
     * Moves the left selection one step down. At the last category it only shows a toast and
     * changes nothing.
     */
    private void goToNext() {
        int currentPosition = mAdapter.getCurrentPosition();
        if (currentPosition == dataSource.size()-1) {
            ToastUtils.showShortSafe(R.string.no_next_category);
            return;
        }
        currentPosition += 1;
        clickLeft(currentPosition);
    }

    /**
     * Highlights the category at position and schedules its scroll into view 200 ms later. It then
     * empties the right list and loads that category, with a scroll to the top once the result
     * arrives.
     */
    private void clickLeft(final int position) {
        mAdapter.setCurrentPosition(position);
        mAdapter.notifyDataSetChanged();
        TimerUtils.delay(200, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mRyLeft.smoothScrollToPosition(mAdapter.getCurrentPosition());
            }
        });
        initRight();
        isScrollTop = true;
        getClassData(position);
    }

    /**
     * Stores the counts used by the card share text: the total number of products and the size of
     * the product category list.
     */
    @Override
    public void getCategoryListCompleted(CategoryListEntity result) {
        if(result != null) {
            shareProductCount = result.getData().getProductCount();
            shareSubjectCount = result.getData().getProductCategoryList().size();
        }
    }
}
