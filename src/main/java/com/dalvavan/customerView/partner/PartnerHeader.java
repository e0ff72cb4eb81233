/*
 * Builds a header from layout_partner_header with three bound children: a single-tab top bar, a
 * five-tab approval status bar and a process filter view. Status-bar tab changes become an
 * approval code string, and the filter view's group-id lists are passed along as they are. Both
 * reach the one OnTabChanged listener set through setTabListener, and events raised before a
 * listener is set are dropped. Callers feed the filter its state list through setStateArr and its
 * counts through updateNumber, and both hand the data straight to the filter view.
 */
package com.dalvavan.customerView.partner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.trialnet.scrollableTabBar.ScrollableTabContainer;
import com.tm.trialnet.topTabBar.TopTabBarContainer;
import com.dalvavan.R;
import com.dalvavan.customerView.supply.CommonProcessFilterView;
import com.dalvavan.mvp.entity.SubjectStateEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class PartnerHeader extends LinearLayout {

    @BindView(R.id.statusBar)
    TopTabBarContainer mStatusBar;
    @BindView(R.id.process_filter)
    CommonProcessFilterView mProcessFilterView;
    @BindView(R.id.topBar)
    com.dalvavan.customerView.topZmTabBar.TopTabBarContainer mTopBar;
    /**
     * Receives both approval and group events; while null, every event from the bars is ignored.
     */
    private OnTabChanged mTabListener;
    /**
     * Holds the last list given to setStateArr; nothing in this class reads it afterwards.
     */
    private ArrayList<SubjectStateEntity.DataEntity> stateArr = new ArrayList<>();
    private Context context;

    public PartnerHeader(Context context) {
        this(context, null);
    }

    public PartnerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, and binding before the init calls, because
        // those calls use the bound child views.
        LayoutInflater.from(context).inflate(R.layout.layout_partner_header, this);
        this.context = context;
        ButterKnife.bind(this);
        initTopBar();
        initStatusBar();
        // Relays the filter view's selected group ids unchanged to the listener.
        mProcessFilterView.setListener(new CommonProcessFilterView.OnStatusTabChangedListener() {
            @Override
            public void onStatusTabChange(ArrayList<Object> groupIds) {
                if(mTabListener != null) {
                    mTabListener.onStatusTab(groupIds);
                }
            }
        });
    }

    public void setStateArr(ArrayList<SubjectStateEntity.DataEntity> arr) {
        // Stores the caller's list reference itself and hands that same list to the filter view.
        this.stateArr = arr;
        mProcessFilterView.setStateArr(arr);
    }

    private void initTopBar() {
        ArrayList<String> topTabBarData = new ArrayList<>();
        topTabBarData.add("项目方审核");
        mTopBar.setUnChangeTextSize();
        mTopBar.setDataSource(topTabBarData);
    }

    private void initStatusBar() {
        ArrayList<String> statusTabBarData = new ArrayList<>();
        statusTabBarData.add("全部");
        statusTabBarData.add("待审核");
        statusTabBarData.add("同意");
        statusTabBarData.add("审核中");
        statusTabBarData.add("拒绝");
        mStatusBar.setUnChangeTextSize();
        mStatusBar.setDataSource(statusTabBarData);
        mStatusBar.setAlphabetMode(true);
        mStatusBar.setTransparentBackGround();
        mStatusBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                // Maps tab position to the approval code sent out: 0 gives null, 1 gives "0", 2
                // gives "2", 3 gives "1", 4 gives "3". For example, tapping the fourth tab
                // (position 3) reports "1", and any position outside 0 to 4 also reports null.
                String approval = null;
                switch (position) {
                    case 0:
                        approval = null;
                        break;
                    case 1:
                        approval = "0";
                        break;
                    case 2:
                        approval = "2";
                        break;
                    case 3:
                        approval = "1";
                        break;
                    case 4:
                        approval = "3";
                        break;
                }
                if (mTabListener != null) {
                    mTabListener.onApproveTab(approval);
                }
            }
        });
    }

    public void setTabListener(OnTabChanged listener) {
        mTabListener = listener;
    }

    public void updateNumber(HashMap<String, Integer> map) {
        // Forwards the per-key counts to the filter view, and skips this when that view is not
        // bound.
        if (mProcessFilterView != null) {
            mProcessFilterView.updateNumber(map);
        }
    }

    /**
     * Callback for the header's two kinds of event; the status passed to onApproveTab is null for
     * the first tab.
     */
    public interface OnTabChanged {
        void onApproveTab(String status);

        void onStatusTab(ArrayList<Object> groupIds);
    }
}
