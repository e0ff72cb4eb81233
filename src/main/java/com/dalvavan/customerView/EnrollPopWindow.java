/*
 * Shows a full-screen popup listing the enrolled subjects of one project, loaded page by page
 * through a SubjectForProject presenter into a RecyclerView inside an XRefreshView. The
 * constructor builds the list and immediately requests page 1. Pull-down refresh resets paging,
 * and load-more advances the page only while hasMore is true. page, hasMore and dataSource are
 * shared by the refresh callbacks, fetchData and setHasMore. Managers get an invite button and can
 * tap a row to open a web page for that subject. Showing dims the Activity window and every
 * dismissal restores it.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.placeholder.PlaceHolderView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SubjectForProjectEntity;
import com.dalvavan.mvp.interactor.impl.SubjectForProjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SubjectForProjectPresenterImpl;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.EnrollListAdapter;
import com.dalvavan.mvp.view.SubjectForProjectView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.NetWorkConfigUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class EnrollPopWindow extends PopupWindow {

    private View mMenuView;
    private TextView tv_cancel, tv_invite_enroll;
    private Activity context;
    private RecyclerView recyclerView;
    private XRefreshView xRefreshView;
    private RelativeLayout mLoading;
    private EnrollListAdapter mAdapter;
    /**
     * Requested page size; a response of exactly this many items is what marks that another page
     * may exist.
     */
    private static int PAGE_SIZE = 5000;
    /**
     * 1-based page number sent as pageNo; advanced by nextPage, reset by initPage, and moved back
     * after a failed request.
     */
    private int page = 1;
    private boolean hasMore = true;
    private String projectId = "";
    /**
     * Backing list for the adapter: page 1 replaces it with the server's list object and later
     * pages append to it, so the click handler reads whatever list is current.
     */
    private ArrayList<SubjectForProjectEntity.DataEntity.List> dataSource = new ArrayList<>();

    public EnrollPopWindow(final Activity context, String projectId, final boolean isManager, final OnInviteListener listener) {
        super(context);
        this.context = context;
        this.projectId = projectId;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_enroll_list, null);

        tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        tv_invite_enroll = mMenuView.findViewById(R.id.tv_invite_enroll);

        // Non-managers never see the invite button, and their row taps are ignored below.
        if (!isManager) {
            tv_invite_enroll.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) tv_invite_enroll, View.GONE);
        }
        LinearLayoutManager layoutManger = new LinearLayoutManager(context);

        xRefreshView = mMenuView.findViewById(R.id.xrefreshview);
        recyclerView = mMenuView.findViewById(R.id.recycler_view);
        mLoading = mMenuView.findViewById(R.id.rl_loading);

        recyclerView.setLayoutManager(layoutManger);

        mAdapter = new EnrollListAdapter(dataSource, context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!isManager) { // 非管理者，点击无效果
                    return;
                }
                String subjectId = dataSource.get(position).getSubjectId();
                Intent intent = new Intent(context, WebViewActivity.class);
                // Builds the target from the URL NetWorkConfigUtil returns for code 3013,
                // appending projectId, subjectId and a sourceForm value, and passes it to
                // WebViewActivity as the url extra.
                String url = NetWorkConfigUtil.getH5UrlByCode(3013);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("projectId", projectId);
                hashMap.put("subjectId", subjectId);
                hashMap.put("sourceForm", "chat");

                intent.putExtra("url", AppUtils.appendParams(url, hashMap));
                context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);

        xRefreshView.setPinnedTime(0);
        // 允许水平方向滑动
        xRefreshView.setMoveForHorizontal(true);
        // 开启上拉加载
        xRefreshView.setPullLoadEnable(true);
        // 开启自动加载更多
        xRefreshView.setAutoLoadMore(true);
        // 开启滑到底部加载下一页
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        // 开启下拉刷新
        xRefreshView.setPullRefreshEnable(true);
        // 开启底部已全部加载后的效果
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // 全部加载完成后隐藏footer
        xRefreshView.setHideFooterWhenComplete(true);
        // 设置自定义的header
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(context));

        // The footer shown while loading more belongs to the adapter, not to the XRefreshView.
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));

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
        // Refresh restarts from page 1 with hasMore reset; load-more is ignored once setHasMore
        // has decided the last page was reached, so no request goes past the end.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                fetchData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    fetchData();
                }
            }
        });

        tv_invite_enroll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The popup closes and the dim clears before the caller's invite handler runs.
                preDismiss();
                if (listener != null) {
                    listener.onInvite(); // 监听
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });
        // 设置PopupWindow的View
        setContentView(mMenuView);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可获取焦点
        setFocusable(true);
        // 设置popupwindow显示消失动画
        setAnimationStyle(R.style.headerTakerStyle);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点击弹出内容上方的区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // A release above pop_layout's top edge closes the popup; returning true keeps the
                // listener receiving the gesture through ACTION_UP.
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
        // 消失时恢复窗口透明度
        setOnDismissListener(new OnDismissListener() {
            // Any dismissal, not only via these buttons, resets the window alpha and dim flag
            // here.
            public void onDismiss() {
                preDismiss();
            }
        });

        // Page 1 is requested while the popup is being built, before it is shown, so results may
        // arrive before or after showAtLocation.
        fetchData();
    }

    /**
     * Called only from pull-down refresh; it reopens load-more before page 1 is fetched again.
     */
    private void initPage() {
        hasMore = true;
        page = 1;
    }

    private void nextPage() {
        ++page;
    }

    /**
     * Dims the host Activity window to alpha 0.4 with FLAG_DIM_BEHIND; preDismiss undoes both.
     */
    private void preShow() {
        Window window = context.getWindow();//获取window对象
        WindowManager.LayoutParams params = window.getAttributes();//获取屏幕属性
        params.alpha = 0.4f;//设置透明度，透明度范围：0-1，完全透明-不透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    private void preDismiss() {
        Window window = context.getWindow();//获取window对象
        WindowManager.LayoutParams params = window.getAttributes();//获取屏幕属性
        params.alpha = 1f;//设置透明度，透明度范围：0-1，完全透明-不透明
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dismiss();
    }

    // 显示前先调暗背景
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show method dims the window; other PopupWindow show methods do not.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    public interface OnInviteListener {
        void onInvite();
    }

    /**
     * Each call builds a new presenter with its own callback view and sends the current page,
     * PAGE_SIZE, projectId and searchType 1 as a request body. page must already hold the intended
     * value before calling.
     */
    private void fetchData() {
        SubjectForProjectPresenterImpl presenter = new SubjectForProjectPresenterImpl(new SubjectForProjectInteractorImpl());
        presenter.attachView(new SubjectForProjectView() {
            @Override
            public void showProgress(String tag) {
            }

            @Override
            public void hideProgress(String tag) {
            }

            @Override
            public void showErrorMsg(String tag, String msg) {
                // Rolls back the page that nextPage advanced, so the next load-more asks for the
                // same page: a failure on page 3 returns page to 2, and the next load-more
                // requests 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // false reports the refresh as unsuccessful; both indicators are stopped because
                // either a refresh or a load-more may have started this request.
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
            }

            @Override
            public void getSubjectForProjectCompleted(SubjectForProjectEntity data) {
                if (data != null && data.getData() != null) {
                    if (page == 1) {
                        // Page 1 replaces the whole list, so a refresh drops previously loaded
                        // pages.
                        dataSource = data.getData().getList();
                    } else {
                        dataSource.addAll(data.getData().getList());
                    }
                    setHasMore(data.getData().getList().size());
                    mAdapter.setData(dataSource);
                } else {
                    // A missing body is treated as an empty page: paging ends, and on page 1 the
                    // list is cleared.
                    setHasMore(0);
                    if (page == 1) {
                        dataSource = new ArrayList<>();
                        mAdapter.setData(dataSource);
                    }
                }
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();

                // 占位图
                if (dataSource.size() == 0) {
                    PlaceHolderView placeHolderView = new PlaceHolderView(context, PlaceHolderView.PLACE_HOLDER_CONTENT);
                    mAdapter.setHeaderView(placeHolderView, recyclerView);

                } else {
                    mAdapter.setHeaderView(null, recyclerView);
                }
            }
        });
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNo", page);
        hashMap.put("pageSize", PAGE_SIZE);
        hashMap.put("projectId", projectId);
        hashMap.put("searchType", 1);
        presenter.getSubjectForProject(AppUtils.createRequestBody(hashMap));
    }

    /**
     * 设置是否需要进行底部加载更多操作
     */
    private void setHasMore(int size) {
        // Only a full page keeps paging open. With PAGE_SIZE 5000, a response of 5000 items keeps
        // load-more active, while 4999 or 0 items marks loading complete, hides the footer and
        // makes onLoadMore skip fetching.
        if (size == PAGE_SIZE) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);
        }
    }
}
