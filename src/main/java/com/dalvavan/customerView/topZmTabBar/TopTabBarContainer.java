/*
 * Hosts a horizontal RecyclerView of tabs from layout_zm_top_tab_bar_container, backed by the
 * topZmTabBar TopTabAdapter and a SmoothScrollLayoutManager. A tap in the adapter scrolls to that
 * tab, stores it as selected, rebinds every cell and then reports the index to mListener.
 * setSelectedPosition repeats the first three steps without the report, for selection set from
 * outside. setDataSource shares the caller's list with the adapter.
 */
package com.dalvavan.customerView.topZmTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.customerView.common.SmoothScrollLayoutManager;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopTabBarContainer extends LinearLayout {
    private Context context;
    @BindView(R.id.tab_recycler_view)
    RecyclerView mRecycle;
    private List<String> dataSource = new ArrayList<>();
    private SmoothScrollLayoutManager layoutHorizontalManager;
    private TopTabAdapter mLabelAdapter;
    private ScrollableTabContainer.OnTabChangeListener mListener;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    public TopTabBarContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before ButterKnife.bind, and binding must finish before
        // init, because init uses mRecycle.
        LayoutInflater.from(context).inflate(R.layout.layout_zm_top_tab_bar_container, this);
        this.context = context;
        ButterKnife.bind(this);
        init();
    }

    public TopTabBarContainer(Context context) {
        this(context, null);
    }

    private void init() {
        layoutHorizontalManager = new SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycle.setLayoutManager(layoutHorizontalManager);
        mLabelAdapter = new TopTabAdapter(dataSource, context);
        mRecycle.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's selection is updated and a rebind is queued before the listener
                // runs.
                mRecycle.smoothScrollToPosition(position);
                mLabelAdapter.setCurrentPosition(position);
                mLabelAdapter.notifyDataSetChanged();

                if (mListener != null) {
                    mListener.onTabChange(position);
                }
            }
        });
    }

    /**
     * No copy is made; the adapter keeps the same list object.
     */
    public void setDataSource(ArrayList<String> dataSource) {
        this.dataSource = dataSource;
        mLabelAdapter.setData(dataSource);
    }

    public void setSelectedPosition(int position) {
        mRecycle.smoothScrollToPosition(position);
        mLabelAdapter.setCurrentPosition(position);
        mLabelAdapter.notifyDataSetChanged();
    }

    public void setOnTabChangeListener(ScrollableTabContainer.OnTabChangeListener listener) {
        mListener = listener;
    }

    public void setWhiteCornerBackGround() {
        mContainer.setBackgroundResource(R.drawable.shape_home_card_common_bac);
    }

    public void setUnChangeTextSize() {
        mLabelAdapter.setChangeFocusSize(false);
    }

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }

}
