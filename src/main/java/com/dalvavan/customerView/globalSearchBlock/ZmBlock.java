/*
 * Runs a project search for a keyword through ProjectListPresenterImpl and shows at most three
 * matches in the shared global-search block layout. getData sends the request.
 * getProjectListCompleted or showErrorMsg then rebuilds dataSource, sets the visibility of the
 * block and of "see more", and reports to the OnReqCompletedListener. "See more" is decided from
 * the total count in the reply, not by asking for an extra row. The block is hidden from
 * construction until a reply with at least one project arrives.
 */
package com.dalvavan.customerView.globalSearchBlock;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.event.GlobalSearchTabChangeEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.OnReqCompletedListener;
import com.tm.trialnet.entity.ProjectListEntity;
import com.dalvavan.mvp.interactor.impl.ProjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ProjectListPresenterImpl;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.adapter.ProjectListAdapter;
import com.dalvavan.mvp.view.ProjectListView;
import com.dalvavan.utils.AppUtils;
import com.hyphenate.easeui.utils.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "Projects" group of the all-results tab of global search: the first few matching projects and
 * a "see more" that switches to the projects tab. Each search reports once whether it found any.
 */
public class ZmBlock extends LinearLayout implements ProjectListView {

    /**
     * Both the page size requested and the most rows shown.
     */
    private static final int SHOW_COUNT = 3;
    /**
     * Index of the projects tab in GlobalSearchActivity.
     */
    private static final int TAB_INDEX = 1;

    private RecyclerView mRecyclerView;
    private TextView mMore;
    private ProjectListAdapter mAdapter;
    private ProjectListPresenterImpl mPresenter;
    /**
     * The adapter's backing list and the source for item clicks; cleared at the start of every
     * reply.
     */
    private ArrayList<ProjectListEntity.DataEntity.List> dataSource = new ArrayList<>();
    private OnReqCompletedListener mListener;

    public ZmBlock(Context context) {
        this(context, null);
    }

    public ZmBlock(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_global_search_block, this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.tab_zm);
        mRecyclerView = findViewById(R.id.recycler_view);
        mMore = findViewById(R.id.tv_more);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ProjectListAdapter(dataSource, context, true);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens ZmDetailActivity with the tapped project's id as the projectId extra.
                Intent intent = new Intent(context, ZmDetailActivity.class);
                intent.putExtra("projectId", dataSource.get(position).getProjectId());
                context.startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Posts a GlobalSearchTabChangeEvent carrying TAB_INDEX on RxBus for the tab
                // switch.
                RxBus.getInstance().post(new GlobalSearchTabChangeEvent(TAB_INDEX));
            }
        });
        mPresenter = new ProjectListPresenterImpl(new ProjectInteractorImpl());
        // The presenter reports to this view, so it is attached before getData can run.
        mPresenter.attachView(this);
        // Stays hidden until a search returns at least one project.
        setVisibility(GONE);
    }

    public void setOnReqCompletedListener(OnReqCompletedListener listener) {
        mListener = listener;
    }

    public void getData(String keyWord) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("participleSearchKeyword", keyWord);
        parameters.put("pageNum", 1);
        // pageSize equals SHOW_COUNT, so the row count alone cannot show whether there are more;
        // getProjectListCompleted uses the total field instead.
        parameters.put("pageSize", SHOW_COUNT);
        // Every search also sends publishTime as orderField and the value of
        // AppUtils.getSupplierId() as searchSupplierId.
        parameters.put("orderField", "publishTime");
        parameters.put("searchSupplierId", AppUtils.getSupplierId());
        mPresenter.getProjectList(AppUtils.createRequestBody(parameters));
    }

    @Override
    public void getProjectListCompleted(ProjectListEntity data) {
        List<ProjectListEntity.DataEntity.List> list = null;
        // Stays 0 on a null response or null data, which hides "see more".
        int total = 0;
        if (data != null && data.getData() != null) {
            list = data.getData().getList();
            total = data.getData().getTotal();
        }
        dataSource.clear();
        if (list != null) {
            // Copies at most SHOW_COUNT entries even if the server returns more.
            for (int i = 0; i < list.size() && i < SHOW_COUNT; i++) {
                dataSource.add(list.get(i));
            }
        }
        mAdapter.setData(dataSource);
        boolean hasData = dataSource.size() > 0;
        setVisibility(hasData ? VISIBLE : GONE);
        // Shows "see more" when the server reports more matches than are listed: total 10 with 3
        // listed gives 10 > 3; total 2 with 2 listed hides it.
        mMore.setVisibility(total > dataSource.size() ? VISIBLE : GONE);
        if (mListener != null) {
            // Called once per completed request, true only when at least one project is listed.
            mListener.onReqCompleted(hasData);
        }
    }

    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // A failed search counts as finished without results.
        dataSource.clear();
        // Passing the emptied list leaves the adapter with no rows.
        mAdapter.setData(dataSource);
        setVisibility(GONE);
        if (mListener != null) {
            mListener.onReqCompleted(false);
        }
    }
}
