/*
 * Declares one paged list request whose only input besides the callback is an int page number.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface HistoryLiveListInteractor<T> {
    Subscription getHistoryLiveList(RequestCallBack<T> callBack, int pageNum);
}
