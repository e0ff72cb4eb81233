/*
 * Shows a full-screen popup over an Activity with a search bar and a list of topics fetched
 * through TopicListPresenterImpl, and hands the tapped topic to an OnTopicSelectedListener.
 * Construction inflates the layout, builds the adapter and immediately issues the first request
 * with an empty keyword. Each search confirmation stores the keyword and requests again.
 * showAtLocation dims the host Activity's window before the popup appears, and every dismissal
 * reaches preDismiss through the dismiss listener, which restores full opacity. dataSource is
 * shared by the adapter and the click handler, so each load replaces it and pushes the same list
 * into the adapter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.TopicListEntity;
import com.dalvavan.mvp.interactor.impl.TopicListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.TopicListPresenterImpl;
import com.dalvavan.mvp.ui.adapter.TopicListAdapter;
import com.dalvavan.mvp.view.TopicListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicListPopWindow extends PopupWindow {
    private View mMenuView;
    private Activity context;
    private RecyclerView recyclerView;
    private OnTopicSelectedListener mListener;
    private RelativeLayout mLoading;
    private TopicListAdapter mAdapter;
    /**
     * Holds the rows currently shown; each load result replaces it, and item clicks index into it,
     * so it must stay the list last given to the adapter.
     */
    private ArrayList<TopicListEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * Search text sent as topicName; it starts empty, so the first request from the constructor
     * carries an empty topicName.
     */
    private String keyWord = "";

    public TopicListPopWindow(Activity context, OnTopicSelectedListener listener) {
        super(context);
        this.context = context;
        mListener = listener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_topic_list, null);
        CommonSearchBar searchBar = (CommonSearchBar) mMenuView.findViewById(R.id.searchBar);
        searchBar.setHint(context.getString(R.string.hint_search));
        searchBar.setBackGroundColor("#f8f8f8");
        TextView tvCancel = mMenuView.findViewById(R.id.tv_cancel);
        recyclerView = mMenuView.findViewById(R.id.recycler_view);
        mLoading = mMenuView.findViewById(R.id.rl_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Must run after recyclerView gets its layout manager and after mLoading is found, since
        // it starts the first load, which shows the loading overlay.
        initRecycleView();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                preDismiss();
            }
        });

        // 添加弹出窗口
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);// 可触;
        this.setAnimationStyle(R.style.headerTakerStyle);// 设置消失的动画
        // A transparent background; the visible dimming comes from the Activity window changes in
        // preShow, not from this popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The top edge of pop_layout splits the view: a finger lifted above it counts as a
                // tap on the backdrop. For example, with pop_layout at top 600, lifting at y 300
                // dismisses while y 800 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Returning true consumes every touch on the root view, whether or not it closes
                // the popup.
                return true;
            }
        });

        // Routes every dismissal, including the plain dismiss() from an item click, through
        // preDismiss so the host window's alpha and dim flag are restored.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });

        // The overlay is shown here as well as by getData, and it is hidden only when the
        // presenter calls hideProgress.
        mLoading.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLoading, View.VISIBLE);

        searchBar.setOnSearchConfirmListener(new CommonSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String content) {
                // 搜索事件
                keyWord = content;
                // Each confirmation starts a new request with the new keyword, and its result
                // replaces the list wholesale.
                getData();
            }
        });

    }

    /**
     * Dims the host Activity by dropping its window alpha to 0.4 and adding FLAG_DIM_BEHIND; it
     * must run before the popup appears, which showAtLocation ensures.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

    /**
     * Undoes preShow by setting window alpha back to 1 and clearing FLAG_DIM_BEHIND, then
     * dismisses; it is reached from the cancel text, a backdrop tap and the dismiss listener.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1;
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming first means the Activity is already faded when the popup animates in; the show
        // is then reported to VdsAgent with the same arguments.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation(this, parent, gravity, x, y);
    }

    private void initRecycleView() {
        mAdapter = new TopicListAdapter(dataSource, context);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With no listener set, a tapped row does nothing and the popup stays open.
                if (mListener != null) {
                    mListener.onSelected(dataSource.get(position));
                    // A plain dismiss() still restores the host window, because the dismiss
                    // listener calls preDismiss.
                    dismiss();
                }
            }
        });

        getData();

    }

    private void getData() {

        showLoadingDialog();
        // A fresh presenter and anonymous view are built on every call, so each request carries
        // its own callbacks.
        TopicListPresenterImpl mImpl = new TopicListPresenterImpl(new TopicListInteractorImpl());
        mImpl.attachView(new TopicListView() {

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                // This is the only place the loading overlay is hidden, so a request that never
                // reports hideProgress leaves it visible.
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // A failure is only shown as a short toast, and the current list stays as it was.
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void getTopicListCompleted(TopicListEntity data) {
                if(data!=null){
                    // Replaces the list reference instead of filling the old list, then hands it
                    // to the adapter so clicks and rows stay in step; a null result leaves both
                    // untouched.
                    dataSource = data.getData().getList();
                    mAdapter.setData(dataSource);
                }

            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        // Asks for a single page of up to 999 topics, so no further pages are requested.
        map.put("pageSize", 999);
        map.put("topicName", keyWord);
        // AppUtils.createRequestBody turns the parameter map into the request body before the
        // presenter call.
        mImpl.getTopicList(AppUtils.createRequestBody(map));
    }

    /**
     * Callback that receives the topic row the user tapped.
     */
    public interface OnTopicSelectedListener {
        void onSelected(TopicListEntity.DataEntity.List topic);
    }


    private void showLoadingDialog() {
        mLoading.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLoading, View.VISIBLE);
    }

    private void dismissLoadingDialog() {
        mLoading.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLoading, View.GONE);
    }

}
