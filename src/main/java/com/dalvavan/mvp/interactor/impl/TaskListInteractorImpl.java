/*
 * Fetches a task list using a caller-supplied parameter map and returns the TaskListEntity through
 * a RequestCallBack. The taskType argument is not sent with the request. It is written onto the
 * response data after a successful reply, so the callback receives the data tagged with the type
 * it was requested for. Failures follow the shared pattern: the first server error with message
 * and code, or the exception's message alone.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.TenantError;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.mvp.interactor.TaskListInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

/**
 * 任务list
 */
public class TaskListInteractorImpl implements TaskListInteractor<TaskListEntity> {

    @Inject
    public TaskListInteractorImpl() {
    }

    /**
     * Key passed to RetrofitManager.getInstance for the task list request.
     */
    private final String API_TYPE = "taskList";

    /**
     * The input map is passed straight to getTaskList. Unsubscribing the returned Subscription
     * stops the tag-and-deliver step.
     */
    @Override
    public Subscription getTaskList(final RequestCallBack<TaskListEntity> callback, HashMap<String, Object> input, String taskType) {
        return RetrofitManager.getInstance(API_TYPE).getTaskList(input)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<TaskListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(TaskListEntity taskListEntity) {
                        if (taskListEntity.isSuccess()){
                            // Tagging must happen before success is called, because the callback
                            // reads the data as soon as it receives it. A call with taskType "x"
                            // therefore delivers data whose task type is "x".
                            taskListEntity.getData().setTaskType(taskType);
                            callback.success(taskListEntity);
                        }else {
                            ArrayList<TenantError> errors = taskListEntity.getErrors();
                            // Only the first error is reported. A null or empty list falls back to
                            // request_failed with no code.
                            if (errors !=null && errors.size() > 0){
                                callback.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            }else {
                                callback.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
