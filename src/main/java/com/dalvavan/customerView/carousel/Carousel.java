/*
 * A LinearLayout that holds a Banner, asks the ad presenter for banner entries and shows each
 * entry as an auto-scrolling, clickable image. The constructor inflates the layout, binds
 * mCarouselView, attaches itself as the AdView of a new AdPresenterImpl and sizes the banner.
 * Callers then invoke getData, and the presenter's answer comes back through getAdCompleted into
 * setResources. setResources builds an ImageAdapter over the entries, relays its height reports to
 * the listener given to setCarouselSetListener, and routes each tap by the link's prefix before
 * sending a click count for the entry's id.
 */
package com.dalvavan.customerView.carousel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.event.BannerNativeJumpEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.AdEntity;
import com.dalvavan.mvp.interactor.impl.AdInteractorImpl;
import com.dalvavan.mvp.interactor.impl.StatClickCountInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AdPresenterImpl;
import com.dalvavan.mvp.presenter.impl.StatClickCountPresenterImpl;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.AdView;
import com.dalvavan.mvp.view.StatClickCountView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.RxBus;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 轮播图
 */
public class Carousel extends LinearLayout implements AdView {

    /**
     * Filled by the ButterKnife.bind call in the constructor, so it is null until then.
     */
    @BindView(R.id.carouselView)
    Banner mCarouselView;
    AdPresenterImpl mAdPresenterImpl;
    /**
     * Replaced wholesale by each setResources call.
     */
    private ArrayList<AdEntity.DataEntity> urls = new ArrayList<>();
    private Context context;
    private ImageAdapter mAdapter;
    /**
     * May be null; every call through it is guarded.
     */
    private CarouselSetListener mListener;
    public Carousel(Context context) {
        this(context, null);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before bind, because bind looks up carouselView among the inflated
        // children, and init must come after bind because it uses the banner.
        LayoutInflater.from(context).inflate(R.layout.layout_carousel,
                this);
        this.context = context;
        ButterKnife.bind(this);
        mAdPresenterImpl = new AdPresenterImpl(new AdInteractorImpl());
        mAdPresenterImpl.attachView(this);
        init();
    }

    private void init() {

        resize();
        mCarouselView.setLoopTime(5000);
        mCarouselView.setScrollTime(400);

        mCarouselView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

            }
        });
    }

    private void resize() {
        // The cast holds only while the banner's parent in layout_carousel is a LinearLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                mCarouselView.getLayoutParams();
        int width = DimenUtil.getScreenWidth();
        // Height is 9/16 of the width less 30dp, with integer division: a 1080 px screen where
        // dp2px(30) is 90 gives (1080 - 90) * 9 / 16 = 556.
        int height = (width - (int) DimenUtil.dp2px(30)) * 9 / 16;
        layoutParams.width = width;
        layoutParams.height = height;
        mCarouselView.setLayoutParams(layoutParams);
    }

    /**
     * bannerCode must be non-null because equals is called on it. "app-home" maps to channel
     * "home", "zm-subject" and "zm-partner" map to "subject-zm", and any other code keeps
     * "opencourse".
     */
    public void getData(String bannerCode) {
        HashMap<String,Object> param = new HashMap<>();
        param.put("bannerCode",bannerCode);
        String channelCode = "opencourse";
        //轮播图接口调用
        if (bannerCode.equals("app-home")) {
            //首页
            channelCode = "home";
        } else if (bannerCode.equals("zm-subject") || bannerCode.equals("zm-partner")) {
            //专题
            channelCode = "subject-zm";
        }
        param.put("channelCode",channelCode);
        param.put("pageSize", 3);
        param.put("isPreview",0);
        // beforeRequest receives the banner code before getAd sends the parameters.
        mAdPresenterImpl.beforeRequest(bannerCode);
        mAdPresenterImpl.getAd(param);


    }
    private void setResources(ArrayList<AdEntity.DataEntity> urls) {
        // A null list leaves the current adapter and visibility as they were, while an empty list
        // hides the banner and still installs an empty adapter.
        if (urls == null) {
            return;
        }

        if (urls.size() == 0) {
            mCarouselView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mCarouselView, GONE);
        } else {
            mCarouselView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mCarouselView, VISIBLE);
        }
        this.urls = urls;
        mAdapter = new ImageAdapter(urls, mCarouselView);
        // The relay reads mListener at call time, so an outside listener set before or after the
        // data arrives still gets the height.
        mAdapter.setSizeListener(new CarouselSetListener() {
            @Override
            public void OnCarouselSet(int height) {
                if (mListener != null) {
                    mListener.OnCarouselSet(height);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the list passed to this call, which is the list the adapter was
                // built from.
                String urlLink = urls.get(position).getUrlLink();
                String id = urls.get(position).getId();
                if(!TextUtils.isEmpty(urlLink)) {
                    // Any link starting with "http", which includes "https", opens WebViewActivity
                    // with the link as the "url" extra.
                    if(urlLink.startsWith("http")) {
                        //webUrl
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", urlLink);
                        context.startActivity(intent);
                    }else {
                        //原生页面或小程序
                        Log.i("toNative","url:" + urlLink);
                        if(urlLink.startsWith("nativePage")){
                            //原生页面跳转，发通知由接收方跳转对应页面
                            String[] nativePage = urlLink.split("\\?");
                            if(nativePage.length > 1){
                                RxBus.getInstance().post(new BannerNativeJumpEvent(nativePage[1]));
                            }
                        }else if(urlLink.startsWith("miniPage")){
                            // "miniPage##abc" passes "abc" to AppUtils.miniApp; a link without
                            // "##" does nothing.
                            String[] miniPage = urlLink.split("##");
                            if(miniPage.length > 1){
                                AppUtils.miniApp(context,miniPage[1]);
                            }
                        }
                    }
                }
                // Runs for every tap, including empty links and links with no recognised prefix.
                statClickCount(id);
            }
        });
        mCarouselView.setAdapter(mAdapter);
    }

    @Override
    public void getAdCompleted(AdEntity data) {
        // A null response is ignored and the carousel keeps what it shows.
        if (data == null) {
            return;
        }
        setResources(data.getData());
    }

    /**
     * Progress and error callbacks do nothing, so a failed request leaves the carousel unchanged.
     */
    @Override
    public void showProgress(String reqType) {

    }

    @Override
    public void hideProgress(String reqType) {

    }

    @Override
    public void showErrorMsg(String reqType, String msg) {

    }

    /**
     * 广告点击统计
     * @param id 广告id
     */
    private void statClickCount(String id) {
        // Each tap builds its own presenter with a view whose callbacks all do nothing, so the
        // result of the count is not used.
        StatClickCountPresenterImpl statClickCountPresenter = new StatClickCountPresenterImpl(new StatClickCountInteractorImpl());
        statClickCountPresenter.attachView(new StatClickCountView() {
            @Override
            public void StatClickCountCompleted(BaseErrorEntity result) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        statClickCountPresenter.statClickCount(id);
    }

    /**
     * 供外部监听轮播图高度变化
     *
     * @param listener 高度变化监听
     */
    public void setCarouselSetListener(CarouselSetListener listener) {
        // Replaces any earlier listener; passing null stops the height reports.
        mListener = listener;
    }

    /**
     * Receives the banner height in pixels each time a page's image has set it.
     */
    public interface CarouselSetListener {
        void OnCarouselSet(int height);
    }
}
