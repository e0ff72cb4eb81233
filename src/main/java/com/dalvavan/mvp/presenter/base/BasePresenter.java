package com.dalvavan.mvp.presenter.base;

/**
 * Presenter 的生命周期：界面创建时 onCreate，销毁时 onDestroy（取消未完成的请求）。
 */
public interface BasePresenter {

    void onCreate();

    void onDestroy();
}
