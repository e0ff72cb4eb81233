package com.dalvavan.listener;

/**
 * 请求回调：interactor 把结果交给 presenter。
 * onError(msg) for failures without a code (transport errors, empty error lists);
 * onError(msg, code) passes the first server error's code (a string such as "A0005") along.
 */
public interface RequestCallBack<T> {

    void success(T data);

    void onError(String errorMsg);

    void onError(String errorMsg, String code);
}
