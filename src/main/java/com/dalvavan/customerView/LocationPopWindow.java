/*
 * Shows a full-screen, dimmed popup listing places near the device's current position, from AMap
 * search, so the user can pick a location. The first search starts once `AMapUtils.init` reports a
 * position, and typing in the search bar restarts the search after a 250 ms timer. Load-more
 * fetches further pages. A search that starts over rebuilds the list with a "hide position" entry,
 * then the previously selected location, then the results. `searchGeneration` lets the code drop
 * load-more results left over from an earlier search. Tapping a row hands that location to the
 * callback and closes the popup.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseActionEntity;
import com.dalvavan.R;
import com.dalvavan.listener.LocationChooseListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.ui.adapter.LocationListAdapter;
import com.dalvavan.utils.AMapUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;

import java.util.ArrayList;

import rx.Subscription;

public class LocationPopWindow extends PopupWindow {

    private Activity context;
    private View mMenuView;
    private XRefreshView xRefreshView;
    private RecyclerView recyclerView;
    private LocationListAdapter mAdapter;
    /**
     * Holds the rows passed to the adapter. `initPage()` swaps in a new list, and the adapter sees
     * the new list only when the next search result calls `setData`.
     */
    private ArrayList<BaseActionEntity.DataEntity.Location> dataSource = new ArrayList<>();
    private AMapLocation mAMapLocation;
    private int page = 1;
    private String mSearchContent = "";
    /**
     * Cleared when a result page has fewer than 15 entries. `initPage()` sets it again for each
     * new search.
     */
    private boolean hasMore = true;
    /**
     * Raised by each `initPage()`. A load-more result tagged with an older value is discarded, so
     * it cannot be appended to a newer search's list.
     */
    private int searchGeneration = 0;
    private RelativeLayout mLoading;
    /**
     * The location chosen before the popup opened, which may be null. It is listed second after a
     * rebuild and filtered out of the search results.
     */
    private BaseActionEntity.DataEntity.Location mLocation;
    /**
     * Static, so it is shared by every instance. Any new keystroke in any instance cancels the
     * pending timer before starting another.
     */
    public static Subscription mTimer;

    public LocationPopWindow(Activity context, BaseActionEntity.DataEntity.Location location, LocationChooseListener callback) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_location_list, null);
        CommonSearchBar mSearchBar = mMenuView.findViewById(R.id.searchBar);
        mSearchBar.setHint(context.getString(R.string.search_location));
        TextView tv_cancel = mMenuView.findViewById(R.id.tv_cancel);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        xRefreshView = mMenuView.findViewById(R.id.xrefreshview);
        recyclerView = mMenuView.findViewById(R.id.recycler_view);
        mLoading = mMenuView.findViewById(R.id.rl_loading);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new LocationListAdapter(dataSource, context);
        mAdapter.setSelectedLocation(location);
        recyclerView.setAdapter(mAdapter);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        //设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        //禁止headerview下拉
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setHideFooterWhenComplete(true);
        XRefreshViewHeader headerView = new XRefreshViewHeader(context);
        xRefreshView.setCustomHeaderView(headerView);

        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));

        mLocation = location;
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Index 0 after a rebuild is the "hide position" entry, which has only a name, so
                // choosing it passes a location without an address or coordinates.
                BaseActionEntity.DataEntity.Location location = dataSource.get(index);
                // Without a callback, the tap is ignored and the popup stays open.
                if (callback != null) {
                    callback.onLocation(location);
                    preDismiss();
                }
            }
        });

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

            // Pull-down refresh is turned off above, so this callback is left empty.
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Load-more appends the next page to the list without clearing it.
                if (hasMore) {
                    nextPage();
                    search(false);
                }
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 点击弹窗内容区域上方时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                return true;
            }
        });

        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
        // The loading view stays up until the first search result arrives, because each result
        // hides it.
        mLoading.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) mLoading, View.VISIBLE);
        // The first search waits for a position fix, because `search()` needs `mAMapLocation` as
        // its centre. It starts over from page 1 with any text typed so far.
        AMapUtils.init(context, new AMapUtils.OnAMapLocationInterface() {
            @Override
            public void getLocation(AMapLocation aMapLocation) {
                mAMapLocation = aMapLocation;
                search(true);
            }
        });

        // 输入变化后延迟 250ms 再搜索
        mSearchBar.setOnSearchTextChangeListener(new CommonSearchBar.OnSearchTextChangeListener() {
            @Override
            public void OnTextChange(String content) {
                // Text typed before the location fix is kept. The first search then uses it.
                mSearchContent = content;
                if (mAMapLocation == null) {
                    return;
                }
                // A keystroke resets to page 1 and increments the generation, so any load-more
                // still in flight will be discarded.
                initPage();
                // Cancelling the previous timer means only a keystroke followed by 250 ms without
                // another one leads to a search.
                RxBus.cancelSubscription(mTimer);
                mTimer = TimerUtils.delayWithResult(250, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        search(true);
                    }
                });
            }
        });
    }

    /**
     * Also called from the text-change handler. It replaces `dataSource` at once, but the rows on
     * screen change only when the next result arrives.
     */
    private void initPage() {
        hasMore = true;
        page = 1;
        searchGeneration++;
        dataSource = new ArrayList<>();
    }

    private void nextPage() {
        page = page + 1;
    }

    /**
     * When `clear` is true, the list is rebuilt from the fixed entries plus this page. When it is
     * false, this page is appended to the current rows.
     */
    private void search(boolean clear) {
        final int generation = searchGeneration;
        AMapUtils.doSearchBound(context, mAMapLocation, page, mSearchContent, new AMapUtils.OnAMapSearchInterface() {
            @Override
            public void getSearchResult(PoiResult result) {
                // Results for a search that starts over are always applied. A load-more result is
                // applied only if no `initPage()` has run since it was requested.
                if (!clear && generation != searchGeneration) {
                    return;
                }
                ArrayList<BaseActionEntity.DataEntity.Location> currentList = new ArrayList<>();
                if (result != null && result.getPois().size() > 0) {
                    Log.i("AMap", "search size:" + result.getPois().size());
                    for (int i = 0; i < result.getPois().size(); i++) {
                        PoiItem poiItem = result.getPois().get(i);
                        Log.i("AMap", "poi item:" + poiItem.getTitle() + " /// " + poiItem.getSnippet());
                        // 跳过与已选位置相同的结果
                        if (mLocation == null || (!mLocation.getLocationName().equals(poiItem.getTitle()) || !mLocation.getLocationAddress().equals(poiItem.getSnippet()))) {
                            BaseActionEntity.DataEntity.Location mLocation = new BaseActionEntity.DataEntity.Location();
                            mLocation.setLocationName(poiItem.getTitle());
                            mLocation.setLocationAddress(poiItem.getSnippet());
                            mLocation.setLocationLatitude(String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                            mLocation.setLocationLongitude(String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                            currentList.add(mLocation);
                        }
                    }
                }
                // The fixed entries come first, in this order: "hide position", then the selected
                // location if there is one.
                if (clear) {
                    dataSource = new ArrayList<>();
                    addEmpty();
                    addLocation();
                }
                dataSource.addAll(currentList);
                mAdapter.setData(dataSource);
                xRefreshView.stopLoadMore();
                // A page of exactly 15 results is treated as full. Any other count, or a null
                // result, marks loading as complete.
                if (result != null && result.getPois() != null && result.getPois().size() == 15) {
                    hasMore = true;
                    xRefreshView.setLoadComplete(false);
                } else {
                    hasMore = false;
                    xRefreshView.setLoadComplete(true);
                }
                mLoading.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) mLoading, View.GONE);
            }
        });
    }

    /**
     * Adds a row with only a name, taken from the `hide_position` string. It has no address or
     * coordinates.
     */
    private void addEmpty() {
        BaseActionEntity.DataEntity.Location mLocation = new BaseActionEntity.DataEntity.Location();
        mLocation.setLocationName(context.getString(R.string.hide_position));
        dataSource.add(mLocation);
    }

    /**
     * Adds the same object that was passed to the constructor, not a copy.
     */
    private void addLocation() {
        if (mLocation != null) {
            dataSource.add(mLocation);
        }
    }

    /**
     * Dims the activity behind the popup by setting the window's alpha to 0.4 and adding
     * `FLAG_DIM_BEHIND`. It is called from `showAtLocation()`.
     */
    private void preShow() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Undoes `preShow()` by setting alpha back to 1 and clearing `FLAG_DIM_BEHIND`, then
     * dismisses. The dismiss listener also calls it.
     */
    private void preDismiss() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}
