/*
 * Hosts a horizontally scrolling row of text tabs in a RecyclerView and turns a tap on a tab into
 * a selection change. The constructor inflates the layout and binds mRecycle, and only then calls
 * init, which attaches a SmoothScrollLayoutManager and a ScrollableTabAdapter. A tap scrolls to
 * the tab, stores it as the adapter's current position, redraws the rows so the highlight moves,
 * and then calls the registered OnTabChangeListener. A listener can be set at any time; taps made
 * before that still move the highlight but notify no one.
 */
package com.tm.trialnet.scrollableTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.trialnet.R;
import com.tm.trialnet.adapter.ScrollableTabAdapter;
import com.tm.trialnet.common.SmoothScrollLayoutManager;
import com.tm.trialnet.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ScrollableTabContainer extends LinearLayout {

    @BindView(R.id.tab_recycler_view)
    RecyclerView mRecycle;
    private SmoothScrollLayoutManager layoutHorizontalManager;
    private List<String> dataSource = new ArrayList<>();
    private ScrollableTabAdapter mLabelAdapter;
    private OnTabChangeListener mListener;
    private Context context;

    public ScrollableTabContainer(Context context) {
        this(context, null);
    }

    public ScrollableTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_scrollable_tab_container, this);
        this.context = context;
        // The binding must run before init, because init uses mRecycle at once and mRecycle is
        // still null until it is bound.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        layoutHorizontalManager = new SmoothScrollLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        mRecycle.setLayoutManager(layoutHorizontalManager);
        // The cast two lines below holds because the list is created here as an ArrayList, and the
        // adapter constructor takes an ArrayList rather than a List.
        dataSource = new ArrayList<>();
        mLabelAdapter = new ScrollableTabAdapter((ArrayList<String>) dataSource, context);
        mRecycle.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                mRecycle.smoothScrollToPosition(position);
                mLabelAdapter.setCurrentPosition(position);
                // A full refresh redraws both the previously selected row and the newly selected
                // one.
                mLabelAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onTabChange(position);
                }
            }
        });
    }

    public void setDataSource(ArrayList<String> list) {
        dataSource = list;
        mLabelAdapter.setData(list);
    }

    /**
     * The listener is read when a tap happens, so it can be set after the data without missing
     * later taps.
     */
    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.mListener = listener;

    }

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }
}
