/*
 * Declares getCityList and getAllCityList, each taking only a callback typed by T and returning a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface CityListInteractor<T> {
    Subscription getCityList(RequestCallBack<T> requestCallBack);
    Subscription getAllCityList(RequestCallBack<T> requestCallBack);
}
