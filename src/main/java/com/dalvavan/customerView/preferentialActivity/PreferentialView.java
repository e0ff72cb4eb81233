/*
 * Campaign showcase block that loads itself through two presenters in a chain. getData asks for
 * the campaign, and getMarketingCampaignCompleted passes the returned non-empty string to the
 * detail request. getMarketingCampaignDetailCompleted turns the detail into at most four products,
 * and updateView then rebuilds the tiles. The outer container stays hidden until at least one
 * product is available. The campaign id read from the detail is handed to every tile and used by
 * the more link, so all of them open pages for the same campaign.
 */
package com.dalvavan.customerView.preferentialActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.MarketingCampaignDetailEntity;
import com.dalvavan.mvp.entity.MarketingCampaignEntity;
import com.dalvavan.mvp.interactor.impl.MarketingCampaignDetailInteractorImpl;
import com.dalvavan.mvp.interactor.impl.MarketingCampaignInteractorImpl;
import com.dalvavan.mvp.presenter.impl.MarketingCampaignDetailPresenterImpl;
import com.dalvavan.mvp.presenter.impl.MarketingCampaignPresenterImpl;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.MarketingCampaignDetailView;
import com.dalvavan.mvp.view.MarketingCampaignView;
import com.dalvavan.utils.NetWorkConfigUtil;

import java.util.ArrayList;

public class PreferentialView extends LinearLayout implements MarketingCampaignView, MarketingCampaignDetailView {
    @BindView(R.id.fl_container)
    FlexboxLayout mContainer;
    @BindView(R.id.rl_container)
    RelativeLayout mOutContainer;

    private Context context;
    /**
     * Rebuilt on each detail response, and holds zero to four products with at most one per
     * leading module.
     */
    private ArrayList<MarketingCampaignDetailEntity.DataEntity.Module.Product> dataSource = new ArrayList<>();
    private MarketingCampaignPresenterImpl mMarketingCampaignPresenterImpl;
    private MarketingCampaignDetailPresenterImpl mMarketingCampaignDetailPresenterImpl;
    /**
     * Null until a detail response with data arrives, so a tap on more before then puts id=null in
     * the URL.
     */
    private String id;

    @OnClick({R.id.tv_more})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_more) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(1004) + "?id=" + id);
            context.startActivity(intent);
        }
    }

    public PreferentialView(Context context) {
        this(context, null);
    }

    public PreferentialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_preferential_container, this);
        this.context = context;
        ButterKnife.bind(this);
        // Hidden from the start, so the block takes no space while requests are pending or if they
        // yield no products.
        mOutContainer.setVisibility(GONE);
        mMarketingCampaignPresenterImpl = new MarketingCampaignPresenterImpl(new MarketingCampaignInteractorImpl());
        mMarketingCampaignDetailPresenterImpl = new MarketingCampaignDetailPresenterImpl(new MarketingCampaignDetailInteractorImpl());
        // Attaching this view lets each presenter call the completion and progress methods below,
        // and getData depends on it.
        mMarketingCampaignPresenterImpl.attachView(this);
        mMarketingCampaignDetailPresenterImpl.attachView(this);
    }

    /**
     * Starts the chain. Only the campaign request is made here, and the detail request follows
     * from its callback.
     */
    public void getData() {
        mMarketingCampaignPresenterImpl.getMarketingCampaign();
    }


    /**
     * The progress and error callbacks are empty, so this view shows no loading state or message
     * and keeps its current visibility.
     */
    @Override
    public void showProgress(String type) {

    }

    @Override
    public void hideProgress(String type) {

    }

    @Override
    public void showErrorMsg(String type, String msg) {

    }

    @Override
    public void getMarketingCampaignDetailCompleted(MarketingCampaignDetailEntity data) {
        // A null response leaves the previous products and tiles untouched.
        if(data != null){
            // A fresh list means a response with no data or no modules clears the old products,
            // and updateView then hides the block.
            dataSource = new ArrayList<>();
            if(data.getData() != null){
                id = data.getData().getId();
                if(data.getData().getModules() != null){
                    // 最多取前4个模块, 每个模块取第一个商品
                    int size = data.getData().getModules().size();
                    // Example: six modules are cut to the first four. A module with an empty
                    // product list is skipped, so four modules may still yield fewer than four
                    // products.
                    int length = Math.min(4,size);
                    for(int i = 0;i < length;i++){
                        MarketingCampaignDetailEntity.DataEntity.Module module = data.getData().getModules().get(i);
                        if(module.getProducts() != null && module.getProducts().size() > 0){
                            dataSource.add(module.getProducts().get(0));
                        }
                    }
                }
            }
            updateView();
        }
    }

    @Override
    public void getMarketingCampaignCompleted(MarketingCampaignEntity data) {
        // The campaign response's data string is the key for the detail request. An empty or
        // missing value ends the chain, and the block stays as it was.
        if(data != null && !TextUtils.isEmpty(data.getData())){
            mMarketingCampaignDetailPresenterImpl.getMarketingCampaignDetail(data.getData());
        }
    }

    private void updateView(){
        Log.i("updateView", "size:" + dataSource.size());
        // An empty list hides the whole block rather than showing an empty grid.
        if(dataSource == null || dataSource.size() == 0){
            mOutContainer.setVisibility(GONE);
        }else {
            mOutContainer.setVisibility(VISIBLE);
            // Old tiles are removed first, so a repeated response replaces the tiles instead of
            // appending to them.
            mContainer.removeAllViews();
            for(int i = 0;i < dataSource.size();i++){
                // 数量为奇数时第一项占满整行
                if(i == 0 && (dataSource.size() == 1 || dataSource.size() == 3)){
                    PreferentialFullItem item = new PreferentialFullItem(context);
                    mContainer.addView(item);
                    // The campaign id is set before any tap can happen, so the tile's URL carries
                    // this campaign.
                    item.setId(id);
                    item.setData(dataSource.get(i));
                }else {
                    PreferentialHalfItem item = new PreferentialHalfItem(context);
                    mContainer.addView(item);
                    item.setId(id);
                    item.setData(dataSource.get(i));
                }
            }
        }
    }
}
