/*
 * Hosts a horizontal RecyclerView of text tabs, wiring a TopTabAdapter to a
 * SmoothScrollLayoutManager and relaying taps. A tap goes from the adapter's click listener into
 * setPosition, which scrolls to the tab, stores it as the adapter's selection and rebinds all
 * cells, then forwards the index to mListener. setSelectedPosition runs the same three steps
 * without calling the listener, for selection set from outside. The styling setters only store
 * flags in the adapter, so they show at the next rebind.
 */
package com.dalvavan.customerView.topTabBar;

import android.content.Context;
import android.graphics.Color;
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
import com.dalvavan.utils.DimenUtil;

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
        // The layout must be inflated into this view before ButterKnife.bind, and binding must
        // finish before init, which uses mRecycle.
        LayoutInflater.from(context).inflate(R.layout.layout_top_tab_bar_container, this);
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
        // The adapter starts with this container's empty list; setDataSource later replaces the
        // list in both objects.
        mLabelAdapter = new TopTabAdapter(dataSource,context);
        mRecycle.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setPosition(position);
                if (mListener != null) {
                    mListener.onTabChange(position);
                }
            }
        });
    }

    /**
     * Example: tapping index 3 scrolls tab 3 into view, marks it selected and rebinds, so the
     * previously selected tab loses its highlight.
     */
    public void setPosition(int position) {
        mRecycle.smoothScrollToPosition(position);
        mLabelAdapter.setCurrentPosition(position);
        mLabelAdapter.notifyDataSetChanged();
    }

    public void setDataSource(ArrayList<String> dataSource) {
        // The caller's list object is shared with the adapter, so later changes to it appear at
        // the next rebind.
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
    public void setWhiteCornerBackGround(){
        mContainer.setBackgroundResource(R.drawable.shape_home_card_common_bac);
    }
    public void setTransparentBackGround(){
        mContainer.setBackgroundColor(Color.parseColor("#00FFFFFF"));
    }
    public void setWhiteBackGround(){
        mContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
    /**
     * Sets the adapter flag only; call it before data is shown, or follow it with a rebind.
     */
    public void setUnChangeTextSize(){ mLabelAdapter.setChangeFocusSize(false);}
    public interface OnTabChangeListener {
        void onTabChange(int position);
    }
    public void setAlphabetMode(boolean isAlphabet){ mLabelAdapter.setAlphabetMode(isAlphabet);}
    public void setChangeFocusColor(boolean isChangeFocusColor){ mLabelAdapter.setChangeFocusColor(isChangeFocusColor);}
    public void setIgnoreLeftMargin(boolean ignore){
        mLabelAdapter.setIgnoreLeftMargin(ignore);
    }

    /**
     * Acts only when true, giving the RecyclerView 6dp side margins; false leaves the current
     * margins as they are. The cast requires the RecyclerView's parent to be a LinearLayout.
     */
    public void setIgnoreRecycleMargin(boolean ignore){
        if(ignore){
            LayoutParams params = (LayoutParams) mRecycle.getLayoutParams();
            params.leftMargin = (int)DimenUtil.dp2px(6);
            params.rightMargin = (int)DimenUtil.dp2px(6);
            mRecycle.setLayoutParams(params);
        }
    }
}
