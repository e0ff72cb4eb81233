/*
 * Shows one ranked list of products: a header card for the top entry and a RecyclerView for the
 * rest. setRankType picks one of three rank types, styles the title and gradient for it, asks the
 * presenter for the first page of three entries, and then builds the adapter. The presenter
 * answers through the RankListView callbacks. getRankListCompleted stores the returned list, and
 * updateView splits it into the header and the list. Taps on the header, on list rows or on the
 * more row start activities from the view's context.
 */
package com.dalvavan.customerView.ranking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.RankListEntity;
import com.dalvavan.mvp.interactor.impl.RankListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.RankListPresenterImpl;
import com.dalvavan.mvp.ui.activity.openclass.ClassListActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.RankListAdapter;
import com.dalvavan.mvp.view.RankListView;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.FrescoUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RankingView extends LinearLayout implements RankListView {

    @BindView(R.id.ll_container)
    LinearLayout mOutContainer;
    @BindView(R.id.tv_type_title)
    TextView mRankType;
    @BindView(R.id.iv_gradient_bac)
    SimpleDraweeView mGradientBac;
    @BindView(R.id.iv_cover)
    SimpleDraweeView mFirstCover;
    @BindView(R.id.tv_label)
    TextView mFirstLabel;
    @BindView(R.id.tv_first_title)
    TextView mFirstTitle;
    @BindView(R.id.tv_first_subtitle)
    TextView mFirstSubtitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycle;
    private Context context;
    private RankListEntity.DataEntity firstData;
    private RankListPresenterImpl mRankListPresenterImpl;
    /**
     * Defaults to 3. setRankType replaces it, and updateView and the adapter read it to choose the
     * subtitle text.
     */
    private int rankType = 3;
    private RankListAdapter mAdapter;
    /**
     * Starts as an empty list and is replaced, not refilled, by each response. After updateView it
     * holds only the entries below the header, which keeps list positions aligned with it.
     */
    private List<RankListEntity.DataEntity> dataSource = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    public RankingView(Context context) {
        this(context, null);
    }

    public RankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_ranking, this);
        this.context = context;
        ButterKnife.bind(this);

        // The presenter is created and attached here so that requests issued from setRankType have
        // a view to report back to.
        mRankListPresenterImpl = new RankListPresenterImpl(new RankListInteractorImpl());
        mRankListPresenterImpl.attachView(this);
        // The view stays hidden until a response with at least one entry arrives.
        mOutContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility((View) mOutContainer, GONE);
    }

    /**
     * This must be called for anything to load. Values other than 1, 2 or 3 send no request but
     * still build the adapter.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
        switch (rankType) {
            case 1:
                getRankFine();
                break;
            case 2:
                getRankHot();
                break;
            case 3:
                getRankNew();
                break;
        }
        // The adapter is built after the request is issued and starts on the current dataSource
        // list. updateView later hands it the new list through setData.
        initRecycle();
    }

    private void getRankFine() {
        mRankType.setText(R.string.rank_fine);
        mRankType.setTextColor(Color.parseColor("#004149"));
        mGradientBac.setActualImageResource(R.drawable.ico_gradient_3);

        // The request body asks for page index 0 with 3 entries for rank type 1. The three fetch
        // methods differ only in title text, colour, gradient, rankType and rankInterval. The map
        // is serialised with Gson into a JSON body.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPageIndex", 0);
        params.put("pageSize", 3);
        params.put("rankType", 1);
        params.put("rankInterval", 999);

        mRankListPresenterImpl.getRankList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));
    }

    private void getRankHot() {
        mRankType.setText(R.string.rank_hot);
        mRankType.setTextColor(Color.parseColor("#A86400"));
        mGradientBac.setActualImageResource(R.drawable.ico_gradient_2);

        Map<String, Object> params = new HashMap<>();
        params.put("currentPageIndex", 0);
        params.put("pageSize", 3);
        params.put("rankType", 2);
        params.put("rankInterval", 90);

        mRankListPresenterImpl.getRankList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));
    }

    private void getRankNew() {
        mRankType.setText(R.string.rank_new);
        mRankType.setTextColor(Color.parseColor("#3430CA"));
        mGradientBac.setActualImageResource(R.drawable.ico_gradient_1);

        Map<String, Object> params = new HashMap<>();
        params.put("currentPageIndex", 0);
        params.put("pageSize", 3);
        params.put("rankType", 3);
        params.put("rankInterval", 30);

        mRankListPresenterImpl.getRankList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));
    }


    @Override
    public void showProgress(String reqType) {

    }

    @Override
    public void hideProgress(String reqType) {

    }

    @Override
    public void getRankListCompleted(RankListEntity data) {
        // A null response leaves the previous content as it is.
        if (data != null) {
            dataSource = data.getData();
            updateView();
        }
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // reqType is ignored, and every error is shown as a short toast.
        ToastUtils.showShortSafe(msg);
    }

    @OnClick({R.id.ll_more, R.id.iv_cover, R.id.tv_first_title, R.id.tv_first_subtitle})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_more:
                Intent intent = new Intent(context, ClassListActivity.class);
                context.startActivity(intent);
                break;
            case R.id.iv_cover:
            case R.id.tv_first_title:
            case R.id.tv_first_subtitle:
                // Before the first response firstData is null, so taps on the header do nothing.
                if (firstData != null) {
                    jump(firstData);
                }
                break;
        }
    }

    private synchronized void updateView() {
        // An empty or null list hides the whole view.
        if (dataSource != null && dataSource.size() > 0) {
            mOutContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility((View) mOutContainer, VISIBLE);
            // The first entry is shown as the header; the rest go to the list
            firstData = dataSource.remove(0);

            FrescoUtils.showThumb(mFirstCover, firstData.getProductCoverUrl(), Const.LARGE_PREVIEW_WIDTH_16_9,
                    Const.LARGE_PREVIEW_HEIGHT_16_9);

            mFirstLabel.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility((View) mFirstLabel, VISIBLE);
            // Label choice: exactly one video shows its duration; otherwise a positive resource
            // count shows that count. For example, 0 videos and 12 resources gives the count text
            // with 12. With neither, the label is hidden.
            if (firstData.getVideoCount() == 1) {
                mFirstLabel.setText(DateUtils.getVideoTime(firstData.getVideoDuration()));
            } else if (firstData.getResourcesTotalCount() > 0) {
                mFirstLabel.setText(String.format(context.getString(R.string.number_of_class_data), firstData.getResourcesTotalCount()));
            } else {
                mFirstLabel.setVisibility(GONE);
                VdsAgent.onSetViewVisibility((View) mFirstLabel, GONE);
            }

            // Lecturer name and product name are joined with " | ". An empty lecturer name leaves
            // just the product name.
            String name = !TextUtils.isEmpty(firstData.getLecturerName()) ? firstData.getLecturerName() + " | " : "";
            String title = name + firstData.getProductName();
            mFirstTitle.setText(title);
            // The subtitle follows the rank type: view count for 1, buy count for 2, and publish
            // date as yyyy/MM/dd for 3. The date is empty when updateTime is not positive.
            switch (rankType) {
                case 1:
                    mFirstSubtitle.setText(String.format(context.getString(R.string.times_view), firstData.getViewCount()));
                    break;
                case 2:
                    mFirstSubtitle.setText(String.format(context.getString(R.string.times_buy), firstData.getBuyCount()));
                    break;
                case 3:
                    String date = firstData.getUpdateTime() > 0 ? DateUtils.getTimeByFormat(new Date(firstData.getUpdateTime()), "yyyy/MM/dd") : "";
                    mFirstSubtitle.setText(String.format(context.getString(R.string.date_publish), date));
                    break;
            }
            // Example: a response of 3 entries puts the first in the header and 2 rows in the
            // list, while a single entry leaves the list empty.
            mAdapter.setData(dataSource);
        } else {
            mOutContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility((View) mOutContainer, GONE);
        }
    }

    private void initRecycle() {
        layoutManager = new LinearLayoutManager(context);
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setHasFixedSize(true);
        mRecycle.setNestedScrollingEnabled(false);
        mAdapter = new RankListAdapter(dataSource, context, rankType);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the field at click time, so it sees the list without the header entry,
                // matching what the adapter was given.
                jump(dataSource.get(position));
            }
        });
        mRecycle.setAdapter(mAdapter);
    }

    private void jump(RankListEntity.DataEntity entity) {
        // The product id falls back in order: getid() if non-empty, else getId() if non-empty,
        // else getProductId() as it is.
        String productId = !TextUtils.isEmpty(entity.getid()) ? entity.getid() : (!TextUtils.isEmpty(entity.getId()) ? entity.getId() : entity.getProductId());
        // The URL is the base from getH5UrlByCode(3015), then "/", the product id, and "/null". It
        // reaches WebViewActivity as the "url" extra.
        String url = NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + productId
                + "/null";
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
