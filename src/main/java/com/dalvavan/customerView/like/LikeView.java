/*
 * Shows a short list of products chosen by the user's preference categories and opens a product's
 * web page when an item is tapped. Loading happens in two steps. getData asks the category
 * presenter, getPreferenceCategoryCompleted passes the returned category ids to getProduct, and
 * getProductCompleted hands the product list to the adapter. Any PreferenceChangedEvent on the
 * RxBus restarts the chain. Only the constructor taking an AttributeSet inflates the layout and
 * runs init.
 */
package com.dalvavan.customerView.like;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvavan.R;
import com.dalvavan.event.PreferenceChangedEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.PreferenceCategoryEntity;
import com.dalvavan.mvp.entity.ProductEntity;
import com.dalvavan.mvp.interactor.impl.PreferenceCategoryInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProductInteractorImpl;
import com.dalvavan.mvp.presenter.impl.PreferenceCategoryPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProductPresenterImpl;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.LikeListAdapter;
import com.dalvavan.mvp.view.PreferenceCategoryView;
import com.dalvavan.mvp.view.ProductView;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

public class LikeView extends LinearLayout implements PreferenceCategoryView, ProductView {

    private Context context;

    /**
     * Both presenters report back to this view through the interface methods below.
     */
    private PreferenceCategoryPresenterImpl mPreferenceCategoryPresenterImpl;
    private ProductPresenterImpl mProductPresenterImpl;
    private Subscription mPrefrerenceSubscription;

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    private LikeListAdapter mAdapter;

    /**
     * Replaced by the fetched list in getProductCompleted; the click handler reads positions from
     * this field, so it must hold the list the adapter shows.
     */
    private ArrayList<ProductEntity.DataEntity> dataSource = new ArrayList<>();

    /**
     * Neither inflates, binds nor calls init, so a view built this way has no list and no
     * presenters.
     */
    public LikeView(Context context) {
        super(context);

    }


    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_like_container, this);

        this.context = context;

        ButterKnife.bind(this);

        init();
    }


    /**
     * Needs ButterKnife.bind to have run first, since it configures mRecyclerView.
     */
    private void init() {
        mPreferenceCategoryPresenterImpl = new PreferenceCategoryPresenterImpl(new PreferenceCategoryInteractorImpl());
        mPreferenceCategoryPresenterImpl.attachView(this);

        mProductPresenterImpl = new ProductPresenterImpl(new ProductInteractorImpl());
        mProductPresenterImpl.attachView(this);

        // Subscribed here, cancelled on detach and renewed in onAttachedToWindow when the view
        // is attached again.
        mPrefrerenceSubscription = RxBus.getInstance().toObservable(PreferenceChangedEvent.class)
                .subscribe(new Action1<PreferenceChangedEvent>() {
                    @Override
                    public void call(PreferenceChangedEvent event) {
                        getData();
                    }
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new LikeListAdapter(dataSource, context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // position indexes dataSource, which is the list last passed to the adapter.
                ProductEntity.DataEntity dataEntity = dataSource.get(position);

                Intent intent = new Intent(LikeView.this.context, WebViewActivity.class);
                // The URL is the base returned for code 3015 followed by /productId/userProductId
                // of the tapped item.
                intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + dataEntity.getProductId() + "/" + dataEntity.getUserProductId());
                LikeView.this.context.startActivity(intent);
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Starts the two-step load; products arrive later through getPreferenceCategoryCompleted and
     * then getProductCompleted.
     */
    public void getData() {
        mPreferenceCategoryPresenterImpl.getPreferenceCategory("");
    }

    /**
     * Builds a JSON body for page 0 with 5 items filtered to the given category ids, e.g.
     * {"CurrentPageIndex":0,"PageSize":5,"Parameter":{"HasLearned":0,"IsExchange":0,"ProductCategoryIds":["a","b"]}};
     * HashMap may emit the keys in another order.
     */
    private void getProduct(ArrayList<String> bodyType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CurrentPageIndex", 0);
        map.put("PageSize", 5);

        HashMap<String, Object> header = new HashMap<>();
        header.put("HasLearned", 0);
        header.put("IsExchange", 0);
        header.put("ProductCategoryIds", bodyType);

        map.put("Parameter", header);

        mProductPresenterImpl.getProduct(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)));
    }

    @Override
    public void getPreferenceCategoryCompleted(PreferenceCategoryEntity page) {
        // A null result skips the product request, so the list keeps its previous contents.
        if (page != null) {
            getProduct(page.getData());
        }
    }

    /**
     * Progress and error callbacks do nothing here, so a failed request leaves the current list on
     * screen.
     */
    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String code) {

    }

    @Override
    public void getProductCompleted(ProductEntity product) {
        if (product != null) {

            // The field is reassigned rather than refilled, so the click handler indexes the same
            // new list the adapter receives.
            dataSource = product.getData();
            mAdapter.setData(dataSource);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The isUnsubscribed check makes the first attach keep the subscription made in init
        // instead of adding a second one.
        if (mPrefrerenceSubscription != null && mPrefrerenceSubscription.isUnsubscribed()) {
            mPrefrerenceSubscription = RxBus.getInstance().toObservable(PreferenceChangedEvent.class)
                    .subscribe(new Action1<PreferenceChangedEvent>() {
                        @Override
                        public void call(PreferenceChangedEvent event) {
                            getData();
                        }
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops bus events from starting loads while the view is off screen.
        RxBus.cancelSubscription(mPrefrerenceSubscription);
    }
}
