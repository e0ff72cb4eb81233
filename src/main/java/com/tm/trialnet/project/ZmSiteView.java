/*
 * Card listing research institutions vertically in a RecyclerView. The attribute constructor
 * inflates the layout, binds the views, makes the card invisible and sets up the adapter over an
 * empty list. setData shows the card and passes a non-empty list to the adapter. hideTitle removes
 * the title rows and the container's bottom margin.
 */
package com.tm.trialnet.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.adapter.ZmSiteAdapter;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * 项目研究中心列表
 * <p>
 * 布局
 */
public class ZmSiteView extends LinearLayout {
    private ZmSiteAdapter mAdapter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_content)
    LinearLayout mContainer;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_sub_title)
    TextView mSubTitle;

    private Context context;

    private ArrayList<ProjectListEntity.DataEntity.List.Institution> dataSource = new ArrayList<>();

    public ZmSiteView(Context context) {
        super(context);
    }

    public ZmSiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_site, this);
        this.context = context;
        ButterKnife.bind(this);
        // INVISIBLE rather than GONE, so the card keeps its space in the layout while empty.
        setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(this, View.INVISIBLE);
        initRecycleView();
    }

    //隐藏标题
    public void hideTitle() {
        mSubTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mSubTitle, GONE);
        mTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTitle, GONE);
        // The bottom margin is set to zero so no gap remains where the titles were, and the params
        // are set again so the change takes effect.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) mContainer.getLayoutParams();
        layoutParams.bottomMargin = 0;
        mContainer.setLayoutParams(layoutParams);

    }


    private void initRecycleView() {
        mAdapter = new ZmSiteAdapter(dataSource, context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        mAdapter.setResearcherListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // Vertical list with nested scrolling off, so it scrolls with the enclosing page.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(ArrayList<ProjectListEntity.DataEntity.List.Institution> dataSource) {
        // Null or empty lists are ignored, leaving the visibility unchanged.
        if (dataSource != null && dataSource.size() > 0) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            // The field is replaced with the caller's list, which the adapter also receives.
            this.dataSource = dataSource;
            mAdapter.setData(dataSource);
        }
    }
}
