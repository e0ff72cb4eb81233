/*
 * Full-screen popup listing stars page by page; a tap posts the chosen star on RxBus and closes.
 * It calls StarBodyInteractorImpl directly with a callback and keeps only the latest request's
 * subscription, which is cancelled before each new request and on dismiss. The refresh listener
 * and the callback share page, hasMore and dataSource. showAtLocation dims the activity window,
 * and the dismiss listener restores it.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.event.QaStarSelectEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.StarBodyEntity;
import com.dalvavan.mvp.interactor.impl.StarBodyInteractorImpl;
import com.dalvavan.mvp.ui.adapter.StarBodyListAdapter;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;

/**
 * Bottom sheet listing the stars (planets) a post can be published into. A tap posts
 * QaStarSelectEvent with the star's id and name and closes the sheet.
 */
public class StarListPopWindow extends PopupWindow {

    /**
     * Sent as pageSize; a page of exactly this length is taken to mean more may follow.
     */
    private static final int PAGE_SIZE = 20;

    private View mMenuView;
    private Activity context;
    private XRefreshView xRefreshView;
    private StarBodyListAdapter mAdapter;
    private StarBodyInteractorImpl mInteractor = new StarBodyInteractorImpl();
    /**
     * Holds only the latest request; getData cancels the previous one before replacing it.
     */
    private Subscription mSubscription;
    /**
     * A single list is handed to the adapter; item click positions are read as indexes into it.
     */
    private ArrayList<StarBodyEntity.DataEntity.List> dataSource = new ArrayList<>();
    private int page = 1;
    private boolean hasMore = true;

    public StarListPopWindow(Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_star_list, null);
        mMenuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        RecyclerView recyclerView = mMenuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new StarBodyListAdapter(dataSource, context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is used directly as an index into dataSource to find the tapped
                // star.
                StarBodyEntity.DataEntity.List star = dataSource.get(position);
                RxBus.getInstance().post(new QaStarSelectEvent(star.getId(), star.getName()));
                // Closing here also runs the dismiss listener, which restores the window and
                // cancels any request still pending.
                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);

        xRefreshView = mMenuView.findViewById(R.id.xrefreshview);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setHideFooterWhenComplete(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(context));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down restarts at page 1; a successful reply then clears dataSource before
                // adding the new items.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Once hasMore is false, load-more sends nothing, so no page past the last one is
                // requested.
                if (hasMore) {
                    page++;
                    getData();
                }
            }
        });
        // The first page is requested in the constructor, before the window is shown.
        getData();

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above pop_layout's top counts as outside: with a top of 400 px,
                // ACTION_UP at y 250 dismisses. Returning true consumes every touch that reaches
                // the root.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < height) {
                    dismiss();
                }
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindow();
                // The last subscription is passed to RxBus.cancelSubscription, as getData does
                // before each new request.
                RxBus.cancelSubscription(mSubscription);
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", PAGE_SIZE);
        // The previous subscription is cancelled first, so mSubscription always refers to the
        // single request issued last.
        RxBus.cancelSubscription(mSubscription);
        mSubscription = mInteractor.getStarBody(new RequestCallBack<StarBodyEntity>() {
            @Override
            public void success(StarBodyEntity data) {
                // list stays null when the response or its data is null; a page-1 reply like that
                // still clears the list, leaving it empty.
                ArrayList<StarBodyEntity.DataEntity.List> list = null;
                if (data != null && data.getData() != null) {
                    list = data.getData().getList();
                }
                if (page == 1) {
                    dataSource.clear();
                }
                if (list != null) {
                    dataSource.addAll(list);
                }
                mAdapter.setData(dataSource);
                // With PAGE_SIZE 20, a page of 20 keeps load-more on, while 7 items or a null list
                // ends it, and setLoadComplete(true) marks the end.
                hasMore = list != null && list.size() == PAGE_SIZE;
                xRefreshView.setLoadComplete(!hasMore);
                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onError(String errorMsg) {
                // A failed load-more steps page back: if page 4 fails, page returns to 3, so the
                // next load-more asks for page 4 again. Page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                // The refresh is stopped with false here, while success passes true.
                xRefreshView.stopRefresh(false);
                xRefreshView.stopLoadMore();
                ToastUtils.showShortSafe(errorMsg);
            }

            @Override
            public void onError(String errorMsg, String code) {
                // The error code is ignored; this path ends the same way as the one-argument
                // onError.
                onError(errorMsg);
            }
        }, AppUtils.createRequestBody(map));
    }

    /**
     * Sets the activity window's alpha to 0.4 and adds FLAG_DIM_BEHIND; restoreWindow undoes both,
     * so the two calls must stay paired.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    private void restoreWindow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming comes before the popup is shown; the same arguments are then passed to VdsAgent.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}
