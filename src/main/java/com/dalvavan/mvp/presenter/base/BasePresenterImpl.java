package com.dalvavan.mvp.presenter.base;

import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.view.base.BaseView;

import rx.Subscription;

/**
 * Base of every XxxPresenterImpl. The presenter is the interactor's RequestCallBack: a request
 * shows the view's progress in beforeRequest, success hides it again, and onError hides it and
 * hands the message to showErrorMsg. Every view callback carries reqType.
 *
 * @param <V> the view the presenter reports to
 * @param <E> the entity the interactor delivers
 */
public class BasePresenterImpl<V extends BaseView, E> implements BasePresenter, RequestCallBack<E> {

    protected V mView;
    // 最近一次请求的订阅，onDestroy 时取消
    protected Subscription mSubscription;
    // 请求标识，子类在构造方法里设为自己的 API_TYPE
    protected String reqType;
    // 本地数据的 key，子类按 reqType（加 bannerCode）设置
    protected String localKey;

    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Called by the screen before a request starts; clazz is the entity the request replies with.
     */
    public void beforeRequest(Class<E> clazz) {
        mView.showProgress(reqType);
    }

    @Override
    public void success(E data) {
        mView.hideProgress(reqType);
    }

    @Override
    public void onError(String errorMsg) {
        mView.hideProgress(reqType);
        mView.showErrorMsg(reqType, errorMsg);
    }

    @Override
    public void onError(String errorMsg, String code) {
        onError(errorMsg);
    }
}
