/*
 * Declares one list call taking a HashMap of string keys to objects plus a separate task type
 * string.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import java.util.HashMap;

import rx.Subscription;

public interface TaskListInteractor<T> {
    Subscription getTaskList(RequestCallBack<T> callBack, HashMap<String, Object> input, String taskType);
}
