/*
 * Shows a full-screen popup that lists a project's institutions and lets the user pick one or
 * filter the list by keyword. The constructor inflates the layout, wires the search bar, the
 * cancel icon and the outside-touch handler, builds the adapter and sends the first request. Each
 * search confirmation stores the keyword and sends the request again. Every request raises a
 * shared sequence counter, so only the newest response updates dataSource and the adapter. Showing
 * through showAtLocation dims the host activity, and the close paths go through preDismiss, which
 * undoes the dimming before dismissing.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.adapter.ZmSiteAdapter;
import com.tm.trialnet.entity.InstitutionListEntity;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.listener.OnItemClickListener;
import com.dalvavan.R;
import com.dalvavan.mvp.interactor.impl.InstitutionListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.InstitutionListPresenterImpl;
import com.dalvavan.mvp.view.InstitutionListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeHospitalPopWindow extends PopupWindow {
    private View mMenuView;

    private RecyclerView mRecycle;
    private LinearLayoutManager layoutManager;
    private Activity context;
    private ZmSiteAdapter mZmAdapter;
    /**
     * Each response replaces this list rather than changing it, and the item-click handler indexes
     * it, so it must be the same list the adapter last received.
     */
    private List<ProjectListEntity.DataEntity.List.Institution> dataSource;
    private XRefreshView xRefreshView;
    /**
     * Keyword sent with every request; the search bar's confirm callback overwrites it.
     */
    private String mSearchContent = "";
    private String projectId;
    private CommonSearchBar mSearchBar;
    /**
     * Raised once per getData call and captured by that call's callbacks. A reply whose captured
     * value no longer matches is ignored. For example, the initial load gets 1 and a later search
     * gets 2, so a late reply for 1 is dropped.
     */
    private int mRequestSeq;

    public interface OnConfirmListener {
        void onConfirm(ProjectListEntity.DataEntity.List.Institution institution);
    }

    private OnConfirmListener mListener;
    /**
     * Receives the institution tapped in the list; when null, a tap only closes the popup.
     */
    private OnConfirmListener listener;

    public ChangeHospitalPopWindow(Activity context, String projectId, OnConfirmListener listener) {
        super(context);
        this.dataSource = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.projectId = projectId;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_change_hospital, null);
        xRefreshView = mMenuView.findViewById(R.id.xrefreshview);
        mSearchBar = mMenuView.findViewById(R.id.searchBar);
        mRecycle = mMenuView.findViewById(R.id.recycle);
        mSearchBar.setBackGroundColor("#f9fbfc");
        mSearchBar.setDeleteImgResource(R.drawable.ico_input_delete_black);
        mSearchBar.setSearchBacGround(R.drawable.shape_sesrch_bar_white_bac);
        mSearchBar.setHint("搜索研究中心、研究者");
        TextView tvConfirm = mMenuView.findViewById(R.id.tv_confirm);
        ImageView ivCancel = mMenuView.findViewById(R.id.iv_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                confirm();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });
        //设置布局
        this.setContentView(mMenuView);//导入布局
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);  //设置弹出窗口的宽
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT); //设置弹出窗口的高
        this.setFocusable(true);//获取焦点
        this.setAnimationStyle(R.style.headerTakerStyle);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);//背景为透明
        // 点击弹窗内容区域上方时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch coordinates are relative to the root view. An ACTION_UP above the top of
                // pop_layout closes the popup. For example, with pop_layout's top at 300,
                // releasing at y=120 closes it and releasing at y=450 does not. Returning true
                // consumes every touch on the root.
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

        // Runs when the window closes by any route, including the back key (the popup is
        // focusable), so the activity's alpha and dim flag are restored even when preDismiss was
        // not the trigger.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });

        mSearchBar.setOnSearchConfirmListener(new CommonSearchBar.OnSearchConfirmListener() {
            @Override
            public void OnSearchConfirm(String content) {
                // The new keyword replaces the old one, and the whole list is reloaded from page 1
                // with it.
                mSearchContent = content;
                getData();
            }
        });

        // The adapter must exist before getData, because both response callbacks call
        // mZmAdapter.setData.
        initRecycleView();
        getData();
    }

    /**
     * Dims the host activity by lowering its window alpha to 0.4 and adding FLAG_DIM_BEHIND;
     * preDismiss reverses both.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Restores the activity window to alpha 1.0 and clears the dim flag, then dismisses. The
     * cancel icon, outside taps, item taps and the dismiss listener all use it.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The activity is dimmed first; the same arguments are then passed to the real show and to
        // VdsAgent.showAtLocation.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * Configures the list as a single page. Pull-to-refresh is off, and pull-up loading is enabled
     * but fires neither automatically nor on release. The empty layout registered here is switched
     * on and off by the getData callbacks.
     */
    private void initRecycleView() {
        layoutManager = new LinearLayoutManager(context);
        mRecycle.setLayoutManager(layoutManager);

        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(false);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setEmptyView(R.layout.layout_data_empty_transparent);

        initZmAdapter();

    }

    private void confirm() {

    }

    /**
     * Creates a fresh interactor and presenter for each request and attaches a view whose
     * callbacks first compare their captured sequence number. It then posts page 1 with up to 999
     * rows, the project id, a statusList of 0 and 1, and the current keyword.
     */
    private void getData() {
        final int seq = ++mRequestSeq;
        InstitutionListInteractorImpl interactor = new InstitutionListInteractorImpl();
        InstitutionListPresenterImpl presenter = new InstitutionListPresenterImpl(interactor);
        presenter.attachView(new InstitutionListView() {
            @Override
            public void showErrorMsg(String reqType, String msg) {
                // A newer request has started, so this stale error must not clear the newer
                // results.
                if (seq != mRequestSeq) {
                    return;
                }
                // On error the list is emptied, the empty view is shown and the message is
                // toasted.
                dataSource = new ArrayList<>();
                xRefreshView.enableEmptyView(true);
                mZmAdapter.setData(dataSource);
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void getInstitutionListCompleted(InstitutionListEntity entity) {
                if (seq != mRequestSeq) {
                    return;
                }
                // Only a non-null entity with a non-empty list replaces dataSource. A null at any
                // level, or zero rows, falls back to an empty list with the empty view.
                if (entity != null && entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                    dataSource = entity.getData().getList();
                    xRefreshView.enableEmptyView(false);
                } else {
                    dataSource = new ArrayList<>();
                    xRefreshView.enableEmptyView(true);
                }
                // The adapter gets the same list that the click handler indexes, which keeps
                // positions aligned.
                mZmAdapter.setData(dataSource);
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

        });

        Map<String, Object> data = new HashMap<>();
        data.put("pageNo", 1);
        data.put("pageSize", 999);
        data.put("projectId", projectId);
        List<Integer> institutionStatusList = new ArrayList<>();
        institutionStatusList.add(0);
        institutionStatusList.add(1);
        data.put("statusList", institutionStatusList);
        data.put("keyword", mSearchContent);
        presenter.getInstitutionList(AppUtils.createRequestBody(data));
    }

    private void initZmAdapter() {
        dataSource = new ArrayList<>();
        // The cast holds because dataSource was just set to a new ArrayList.
        mZmAdapter = new ZmSiteAdapter((ArrayList<ProjectListEntity.DataEntity.List.Institution>) dataSource, context);
        mZmAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        mZmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    // The position indexes dataSource, which each callback sets together with the
                    // adapter data.
                    listener.onConfirm(dataSource.get(position));
                }
                preDismiss();
            }
        });
        mRecycle.setAdapter(mZmAdapter);
    }
}
