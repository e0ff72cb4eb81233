/*
 * Horizontal tab strip that shows labels through TopTabAdapter in a RecyclerView, inside a
 * LinearLayout whose background can be switched. The constructor inflates the layout and binds
 * both views, then init attaches a SmoothScrollLayoutManager and the adapter. A tap runs
 * setPosition, which scrolls to the tab, records it in the adapter and redraws the rows, and then
 * calls the registered listener. setPosition and setSelectedPosition called from code take the
 * same steps but do not call the listener. The styling setters only pass flags to the adapter, so
 * their effect shows when rows are next bound.
 */
package com.tm.trialnet.topTabBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.trialnet.R;
import com.tm.trialnet.common.SmoothScrollLayoutManager;
import com.tm.trialnet.listener.OnItemClickListener;
import com.tm.trialnet.scrollableTabBar.ScrollableTabContainer;
import com.tm.trialnet.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class TopTabBarContainer extends LinearLayout {

    @BindView(R.id.tab_recycler_view)
    RecyclerView mRecycle;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    private SmoothScrollLayoutManager layoutHorizontalManager;
    private List<String> dataSource = new ArrayList<>();
    private TopTabAdapter mLabelAdapter;
    private ScrollableTabContainer.OnTabChangeListener mListener;
    private Context context;

    public TopTabBarContainer(Context context) {
        this(context, null);
    }

    public TopTabBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_top_tab_bar_container, this);
        this.context = context;
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        layoutHorizontalManager = new SmoothScrollLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        mRecycle.setLayoutManager(layoutHorizontalManager);
        // The adapter shares the same list instance as dataSource until setDataSource replaces
        // both.
        mLabelAdapter = new TopTabAdapter(dataSource, context);
        mRecycle.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The selection is updated first, so the listener already sees the new highlight
                // when it runs.
                setPosition(position);
                if (mListener != null) {
                    mListener.onTabChange(position);
                }
            }
        });
    }

    /**
     * This needs init to have run. position is not range-checked here; the adapter then simply
     * finds no row that matches it.
     */
    public void setPosition(int position) {
        mRecycle.smoothScrollToPosition(position);
        mLabelAdapter.setCurrentPosition(position);
        mLabelAdapter.notifyDataSetChanged();
    }

    public void setDataSource(ArrayList<String> list) {
        dataSource = list;
        mLabelAdapter.setData(list);
    }

    /**
     * It takes the same steps as setPosition and also does not call the listener.
     */
    public void setSelectedPosition(int position) {
        mRecycle.smoothScrollToPosition(position);
        mLabelAdapter.setCurrentPosition(position);
        mLabelAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter uses ScrollableTabContainer's listener type, so one callback type serves both
     * containers.
     */
    public void setOnTabChangeListener(ScrollableTabContainer.OnTabChangeListener listener) {
        this.mListener = listener;

    }

    public void setWhiteCornerBackGround() {
        mContainer.setBackgroundResource(R.drawable.shape_home_card_common_bac);
    }

    public void setTransparentBackGround() {
        // An alpha of 00 makes the container background fully transparent.
        mContainer.setBackgroundColor(Color.parseColor("#00FFFFFF"));
    }

    public void setWhiteBackGround() {
        mContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * After this call, selected tabs use size 16 like every other tab, and unselected tabs take
     * the gray hint color.
     */
    public void setUnChangeTextSize() {
        mLabelAdapter.setChangeFocusSize(false);
    }

    public void setAlphabetMode(boolean isAlphabet) {
        mLabelAdapter.setAlphabetMode(isAlphabet);
    }

    public void setChangeFocusColor(boolean changeFocusColor) {
        mLabelAdapter.setChangeFocusColor(changeFocusColor);
    }

    public void setIgnoreLeftMargin(boolean ignoreLeftMargin){
        mLabelAdapter.setIgnoreLeftMargin(ignoreLeftMargin);
    }

    public void setIgnoreRecycleMargin(boolean ignoreRecycleMargin){
        // Only true has an effect: it sets 6 dp margins on the left and right of the list. false
        // leaves whatever margins are already there.
        if (ignoreRecycleMargin){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecycle.getLayoutParams();
            layoutParams.leftMargin =  (int) DimenUtil.dp2px(6, context);
            layoutParams.rightMargin = (int) DimenUtil.dp2px(6, context);
            mRecycle.setLayoutParams(layoutParams);
        }
    }

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }
}
