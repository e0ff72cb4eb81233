/*
 * Runs an institution search for a keyword through InstitutionPresenterImpl and shows up to three
 * matches inside the shared global-search block layout. getData sends the request. The presenter
 * answers through getInstitutionCompleted or showErrorMsg. Both refill dataSource, set the
 * visibility of the block and of "see more", and then tell the OnReqCompletedListener whether
 * anything was found. The block is hidden from construction until a reply with at least one entry
 * arrives. Item clicks read the same dataSource list the adapter was built with, so a tapped
 * position indexes the entries last loaded.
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
import com.dalvavan.mvp.entity.InstitutionEntity;
import com.dalvavan.mvp.interactor.impl.InstitutionInteractorImpl;
import com.dalvavan.mvp.presenter.impl.InstitutionPresenterImpl;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.InstitutionListAdapter;
import com.dalvavan.mvp.view.InstitutionView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.hyphenate.easeui.utils.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "Research centres" group of the all-results tab of global search: the first few matching
 * centres (a tap opens the centre page) and a "see more" that switches to the centres tab. Each
 * search reports once whether it found any.
 */
public class CenterBlock extends LinearLayout implements InstitutionView {

    /**
     * At most this many centres are listed; getData asks for one more so "see more" can be
     * decided.
     */
    private static final int SHOW_COUNT = 3;
    /**
     * Index of the research centre tab in GlobalSearchActivity.
     */
    private static final int TAB_INDEX = 2;

    private RecyclerView mRecyclerView;
    private TextView mMore;
    private InstitutionListAdapter mAdapter;
    private InstitutionPresenterImpl mPresenter;
    /**
     * Written only by the completion and error callbacks, which clear it first, so results never
     * pile up across searches.
     */
    private ArrayList<InstitutionEntity.DataEntity.List> dataSource = new ArrayList<>();
    private OnReqCompletedListener mListener;

    public CenterBlock(Context context) {
        this(context, null);
    }

    public CenterBlock(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_global_search_block, this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.research_center);
        mRecyclerView = findViewById(R.id.recycler_view);
        mMore = findViewById(R.id.tv_more);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new InstitutionListAdapter(dataSource, context, true);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens WebViewActivity with a url extra. The extra is the H5 url that
                // NetWorkConfigUtil gives for code 3020, combined by AppUtils.appendParams with a
                // map that puts the tapped centre's id under both institutionId and mdsId.
                Intent intent = new Intent(context, WebViewActivity.class);
                String url = NetWorkConfigUtil.getH5UrlByCode(3020);
                HashMap<String, Object> map = new HashMap<>();
                map.put("institutionId", dataSource.get(position).getInstitutionMap().getId());
                map.put("mdsId", dataSource.get(position).getInstitutionMap().getId());
                intent.putExtra("url", AppUtils.appendParams(url, map));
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
        mPresenter = new InstitutionPresenterImpl(new InstitutionInteractorImpl());
        // The presenter reports results back to this view, so it is attached here, before getData
        // can be called.
        mPresenter.attachView(this);
        // Hidden until a search returns at least one centre.
        setVisibility(GONE);
    }

    public void setOnReqCompletedListener(OnReqCompletedListener listener) {
        mListener = listener;
    }

    public void getData(String keyWord) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("institutionName", keyWord);
        // Always the first page, because the block only shows the top matches.
        map.put("pageNo", 1);
        // One more than shown tells whether "see more" has anything to show.
        map.put("pageSize", SHOW_COUNT + 1);
        mPresenter.getInstitution(AppUtils.createRequestBody(map));
    }

    @Override
    public void getInstitutionCompleted(InstitutionEntity data) {
        // A null response, null data or null list all lead to an empty, hidden block.
        List<InstitutionEntity.DataEntity.List> list = null;
        if (data != null && data.getData() != null) {
            list = data.getData().getList();
        }
        dataSource.clear();
        if (list != null) {
            // Copies at most SHOW_COUNT entries: a reply of 4 items shows the first 3, and a reply
            // of 2 shows both.
            for (int i = 0; i < list.size() && i < SHOW_COUNT; i++) {
                dataSource.add(list.get(i));
            }
        }
        mAdapter.setData(dataSource);
        boolean hasData = dataSource.size() > 0;
        setVisibility(hasData ? VISIBLE : GONE);
        // Uses the raw reply size, not dataSource. With pageSize 4, a 4-item reply gives 4 > 3 and
        // shows "see more"; a reply of exactly 3 hides it.
        mMore.setVisibility(list != null && list.size() > SHOW_COUNT ? VISIBLE : GONE);
        if (mListener != null) {
            // Called once per completed request, with true only when at least one centre is
            // listed.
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
        // A failed request empties the list and hides the block, then reports no results, just as
        // an empty reply would.
        dataSource.clear();
        mAdapter.setData(dataSource);
        setVisibility(GONE);
        if (mListener != null) {
            mListener.onReqCompleted(false);
        }
    }
}
