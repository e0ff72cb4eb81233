/*
 * Horizontal tab strip whose items come from setData as EaseTagEntity values, with at most one tab
 * selected. Tapping an unselected tab scrolls to it and selects it. Tapping the selected tab
 * clears the selection to -1. After each tap the adapter redraws and the optional
 * OnTabChangeListener receives the adapter's resulting position.
 */
package com.dalvavan.customerView.scrollableTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.customerView.common.SmoothScrollLayoutManager;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.EaseTagEntity;
import com.dalvavan.mvp.ui.adapter.ZmTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：zm 的tab容器，再次点击当前tab取消选中
 */
public class ZmTabContainer extends LinearLayout {
    private Context           context;
    @BindView(R.id.zm_recycler_view)
    RecyclerView              mRecycle;
    private List<EaseTagEntity> dataSource = new ArrayList<>();
    private ZmTabAdapter mLabelAdapter;
    private OnTabChangeListener mListener;
    private SmoothScrollLayoutManager layoutHorizontalManager;

    public ZmTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                      .inflate(R.layout.layout_zm_tab_container, this);
        this.context = context;
        ButterKnife.bind(this);
        // The list starts empty, so the adapter created in init shows no tabs until setData is
        // called.
        dataSource = new ArrayList<>();
        init();
    }

    public ZmTabContainer(Context context) {
        this(context, null);
    }

    public void init() {
        layoutHorizontalManager = new SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycle.setLayoutManager(layoutHorizontalManager);
        mLabelAdapter = new ZmTabAdapter(dataSource, context);
        mRecycle.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Toggle: with tab 2 selected, tapping 2 gives -1, and tapping 3 gives 3 and
                // scrolls to it.
                if (mLabelAdapter.getCurrentPosition() == position) {
                    // -1 means no tab is selected, so no scroll is done.
                    mLabelAdapter.setCurrentPosition(-1);
                } else {
                    mRecycle.smoothScrollToPosition(position);
                    mLabelAdapter.setCurrentPosition(position);
                }
                mLabelAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    // Reports the value after the toggle, so listeners must handle -1 as a cleared
                    // selection.
                    mListener.onTabChange(mLabelAdapter.getCurrentPosition());
                }
            }
        });
    }

    public void setData(ArrayList<EaseTagEntity> list) {
        // Keeps the caller's list rather than a copy and hands it to the adapter.
        this.dataSource = list;
        mLabelAdapter.setData(dataSource);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnTabChangeListener {
        /**
         * mPosition is a tab index, or -1 when the selection was cleared.
         */
        void onTabChange(int mPosition);
    }
}
