/*
 * Shows either a text result with a copy button or, when the result is empty, a short list of up
 * to two live or history entries that open a web page when tapped. Construction inflates the
 * layout, binds the views, and then starts a live-list request and a history request through two
 * presenters that call back into this view. Both results go to a shared ParallelRequestUtils,
 * whose callback merges them, keeps the first two and hands them to the adapter. The
 * liveDataSource field is shared by that callback and the item click handler, so a click always
 * indexes the list last given to the adapter.
 */
package com.dalvavan.customerView.translation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.HistoryLiveListEntity;
import com.dalvavan.mvp.entity.LiveListEntity;
import com.dalvavan.mvp.interactor.impl.HistoryLiveListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.LiveListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.HistoryLiveListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.LiveListPresenterImpl;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.LiveListAdapter;
import com.dalvavan.mvp.view.HistoryLiveListView;
import com.dalvavan.mvp.view.LiveListView;
import com.dalvavan.utils.ClipBoardUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.ParallelRequestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Implements both presenter view interfaces so that each presenter can deliver its result directly
 * here.
 */
public class TranslationBottomView extends LinearLayout implements LiveListView, HistoryLiveListView {
    private Context context;
    @BindView(R.id.ll_result_container)
    LinearLayout mResultContainer;
    @BindView(R.id.ll_live_container)
    LinearLayout mLiveContainer;
    @BindView(R.id.tv_result)
    TextView mResult;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitle;

    private LiveListAdapter mAdapter;
    /**
     * Starts empty so that the adapter built in initLive has a list; the response callback
     * replaces it with a new list of at most two entries.
     */
    private ArrayList<LiveListEntity.DataEntity> liveDataSource = new ArrayList<>();

    private LiveListPresenterImpl mLiveListPresenterImpl;
    private HistoryLiveListPresenterImpl mHistoryLiveListPresenterImpl;
    private ParallelRequestUtils mParallel;

    public TranslationBottomView(Context context) {
        this(context, null);

    }

    public TranslationBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this layout before ButterKnife.bind, because binding finds the child views
        // by id and init then uses them.
        LayoutInflater.from(context).inflate(R.layout.layout_translation_bottom, this);
        this.context = context;
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // initLive must run first because it creates mAdapter, which the response callback writes
        // to.
        initLive();
        mResultContainer.setVisibility(GONE);
        mLiveContainer.setVisibility(VISIBLE);
        mLiveListPresenterImpl = new LiveListPresenterImpl(new LiveListInteractorImpl());
        mHistoryLiveListPresenterImpl = new HistoryLiveListPresenterImpl(new HistoryLiveListInteractorImpl());
        mLiveListPresenterImpl.attachView(this);
        mHistoryLiveListPresenterImpl.attachView(this);
        // Lets a long result scroll inside the text view.
        mResult.setMovementMethod(ScrollingMovementMethod.getInstance());
        mParallel = new ParallelRequestUtils();
        // Two responses are expected, one from each request started at the end of init.
        mParallel.setCount(2);
        mParallel.setResponseCallBack(new ParallelRequestUtils.ParallelResponseCallBack() {
            @Override
            public void onResponse(ArrayList<Object> responseArr) {
                // Builds one list from the live entries, sorted, followed by the history entries
                // converted to the live entity type, and then keeps only the first two.
                if (responseArr != null && responseArr.size() > 0) {
                    ArrayList<LiveListEntity.DataEntity> liveMaxData = new ArrayList<>();
                    ArrayList<LiveListEntity.DataEntity> historyLiveMaxData = new ArrayList<>();
                    liveDataSource = new ArrayList<>();

                    for (int i = 0; i < responseArr.size(); i++) {
                        Object obj = responseArr.get(i);
                        if (obj instanceof LiveListEntity) {
                            // The list returned by getData becomes the merge target, so the
                            // history entries are later appended to it.
                            liveMaxData = ((LiveListEntity) obj).getData();
                            // Order by course status, then by how close the start time is to now
                            Collections.sort(liveMaxData, new Comparator<LiveListEntity.DataEntity>() {
                                @Override
                                public int compare(LiveListEntity.DataEntity o1, LiveListEntity.DataEntity o2) {
                                    // A lower status sorts first, so status 1 comes before status
                                    // 2.
                                    if (o1.getLiveCourseStatus() < o2.getLiveCourseStatus()) {
                                        return -1;
                                    } else if (o1.getLiveCourseStatus() > o2.getLiveCourseStatus()) {
                                        return 1;
                                    }
                                    // With equal status, the start time nearer the current time
                                    // wins: offsets of 600000 and 300000 put the second entry
                                    // first.
                                    long currentTime = new Date().getTime();
                                    return Long.compare(Math.abs(o1.getLiveCourseStartTime() - currentTime),
                                            Math.abs(o2.getLiveCourseStartTime() - currentTime));
                                }
                            });
                        } else if (obj instanceof HistoryLiveListEntity) {
                            // History entries are copied into live entities so the adapter can
                            // show both kinds in one list; only the seven fields set below are
                            // carried over.
                            ArrayList<HistoryLiveListEntity.DataEntity> historyData = ((HistoryLiveListEntity) obj).getData();
                            if (historyData != null && historyData.size() > 0) {
                                for (int j = 0; j < historyData.size(); j++) {
                                    LiveListEntity.DataEntity temp = new LiveListEntity.DataEntity();
                                    temp.setProductName(historyData.get(j).getProductName());
                                    temp.setProductCoverUrl(historyData.get(j).getProductCoverUrl());
                                    temp.setUpdateTime(historyData.get(j).getUpdateTime());
                                    temp.setLiveCourseStatus(historyData.get(j).getLiveCourseStatus());
                                    temp.setLiveId(historyData.get(j).getLiveId());
                                    temp.setProductId(historyData.get(j).getProductId());
                                    temp.setUserProductId(historyData.get(j).getUserProductId());
                                    historyLiveMaxData.add(temp);
                                }
                            }
                        }
                    }
                    // History is appended after the sorted live entries, so live entries come
                    // first whatever order the responses arrived in. For example, live [A, B] with
                    // history [H] gives [A, B], and an empty live list with history [H1, H2, H3]
                    // gives [H1, H2].
                    liveMaxData.addAll(historyLiveMaxData);
                    // Taking the minimum lets shorter lists work: a single merged entry gives
                    // index 1, and an empty one gives 0.
                    int index = Math.min(2, liveMaxData.size());
                    for (int i = 0; i < index; i++) {
                        liveDataSource.add(liveMaxData.get(i));
                    }
                    mAdapter.setData(liveDataSource);
                    // The title appears only once a non-empty response array has arrived.
                    mTitle.setVisibility(VISIBLE);
                }
            }
        });
        mLiveListPresenterImpl.getLiveList();
        mHistoryLiveListPresenterImpl.getHistoryLiveList(1);
    }

    /**
     * Setting text switches the view between the result and the live list through updateStatus; an
     * empty string shows the list again.
     */
    public void setResult(String result) {
        mResult.setText(result);
        updateStatus();
    }

    private void updateStatus() {
        if (TextUtils.isEmpty(mResult.getText().toString())) {
            mResultContainer.setVisibility(GONE);
            mLiveContainer.setVisibility(VISIBLE);
        } else {
            mResultContainer.setVisibility(VISIBLE);
            mLiveContainer.setVisibility(GONE);
        }
    }

    @OnClick(R.id.ll_copy)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_copy) {
            // Copies whatever result is currently shown, which may be empty.
            ClipBoardUtils.copy(context, mResult.getText().toString());
        }
    }

    private void initLive() {
        mAdapter = new LiveListAdapter(liveDataSource, context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the field rather than the list passed to the adapter's constructor, so
                // positions match the data set by the response callback.
                LiveListEntity.DataEntity temp = liveDataSource.get(position);
                Intent intent = new Intent(context, WebViewActivity.class);
                // A non-empty liveId opens the live page with the id as a query parameter;
                // otherwise the page path is built from productId and userProductId.
                if (!TextUtils.isEmpty(temp.getLiveId())) {
                    intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3014) + "?liveId=" + temp.getLiveId());
                } else {
                    intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + temp.getProductId() + "/" + temp.getUserProductId());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void getHistoryLiveListCompleted(HistoryLiveListEntity data) {
        // Null results are not passed on, so ParallelRequestUtils receives only entities of the
        // two types the merge callback checks for.
        if (data != null) {
            mParallel.setResponse(data);
        }
    }

    @Override
    public void getLiveListCompleted(LiveListEntity data) {
        if (data != null) {
            mParallel.setResponse(data);
        }
    }

    /**
     * The progress and error callbacks from both presenters do nothing, so the view stays as it is
     * while loading or after an error.
     */
    @Override
    public void showProgress(String type) {

    }

    @Override
    public void hideProgress(String type) {

    }

    @Override
    public void showErrorMsg(String type, String errMsg) {

    }
}
