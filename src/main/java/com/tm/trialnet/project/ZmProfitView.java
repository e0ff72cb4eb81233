/*
 * Card listing a project's subject profit entries in a two-column grid. The attribute constructor
 * inflates the layout, binds the RecyclerView, hides the card and creates the adapter over an
 * empty list. setData then hands a non-empty list to the adapter and shows the card.
 */
package com.tm.trialnet.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.adapter.ZmProfitAdapter;
import com.tm.trialnet.common.RecyclerItemDecoration;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.utils.DimenUtil;

import java.util.ArrayList;

/**
 * 项目受试者收益信息 列表
 * <p>
 * 布局
 */
public class ZmProfitView extends LinearLayout {
    private ZmProfitAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;

    /**
     * Starts empty so the adapter has a list before any data arrives; setData replaces it.
     */
    private ArrayList<ProjectCombEntity.DataEntity.SubjectProfit> dataSource = new ArrayList<>();

    public ZmProfitView(Context context) {
        super(context);
    }

    public ZmProfitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_profit_info, this);
        this.context = context;
        ButterKnife.bind(this);
        setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this, View.GONE);
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new ZmProfitAdapter(dataSource, context);
        // The decoration gets a 12dp gap and the same span count of 2 as the grid manager below.
        recyclerView.addItemDecoration(new RecyclerItemDecoration(((int) DimenUtil.dp2px(12, context)), 2, false));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the grid moves with its scrolling parent rather than
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(ArrayList<ProjectCombEntity.DataEntity.SubjectProfit> dataSource) {
        // Null or empty input is ignored, leaving the card hidden if nothing was set before.
        if (dataSource != null && dataSource.size() > 0) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            // The field now refers to the caller's list, the same one passed to the adapter.
            this.dataSource = dataSource;
            mAdapter.setData(dataSource);
        }
    }

    public void setTitle(String title, String subTitle) {
    }
}
