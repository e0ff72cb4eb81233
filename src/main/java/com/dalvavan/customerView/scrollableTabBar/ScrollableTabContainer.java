/*
 * Horizontal tab strip with four fixed labels read from string resources. The RecyclerView uses a
 * SmoothScrollLayoutManager and a ScrollableTabAdapter. Tapping a tab scrolls it into view, marks
 * it current in the adapter and redraws. It then tells the optional OnTabChangeListener the tapped
 * position.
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
import com.dalvavan.mvp.ui.adapter.ScrollableTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：可滚动TabContainer
 */
public class ScrollableTabContainer extends LinearLayout {
    private Context           context;
    @BindView(R.id.tab_recycler_view)
    RecyclerView              mRecycle;
    /**
     * init replaces this list with the four tab labels.
     */
    private List<String>      dataSource = new ArrayList<>();
    private ScrollableTabAdapter mLabelAdapter;
    private OnTabChangeListener mListener;
    private SmoothScrollLayoutManager layoutHorizontalManager;

    public ScrollableTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                      .inflate(R.layout.layout_scrollable_tab_container, this);
        this.context = context;
        // Bind before init, because init uses mRecycle.
        ButterKnife.bind(this);
        init();
    }

    public ScrollableTabContainer(Context context) {
        this(context, null);
    }

    private void init() {
        layoutHorizontalManager = new SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycle.setLayoutManager(layoutHorizontalManager);
        dataSource = new ArrayList<>();
        // Reported positions 0 to 3 follow the order of these four adds, with tab_all at 0 and
        // tab_no_link at 3.
        dataSource.add(context.getString(R.string.tab_all));
        dataSource.add(context.getString(R.string.tab_zm));
        dataSource.add(context.getString(R.string.tab_star));
        dataSource.add(context.getString(R.string.tab_no_link));
        mLabelAdapter = new ScrollableTabAdapter(dataSource, context);
        mRecycle.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike ZmTabContainer, tapping the current tab keeps it selected and reports the
                // same position again.
                mRecycle.smoothScrollToPosition(position);
                mLabelAdapter.setCurrentPosition(position);
                // A full refresh rebinds every tab against the new current position, so both the
                // old and the new tab redraw.
                mLabelAdapter.notifyDataSetChanged();
                // The listener is optional; without one the tab still changes visually.
                if (mListener != null) {
                    mListener.onTabChange(position);
                }
            }
        });
    }

    /**
     * The listener may be set any time after construction, and a null listener silences callbacks.
     */
    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }
}
