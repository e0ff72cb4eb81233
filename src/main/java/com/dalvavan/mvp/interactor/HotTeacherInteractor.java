/*
 * Declares one call whose only input besides the callback is an int size.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface HotTeacherInteractor<T> {
    Subscription getHotTeacher(RequestCallBack<T> callBack, int size);
}
