/*
 * Presenter for the task list. getTaskList forwards a parameter map and a taskType string to the
 * interactor and holds the returned subscription; success passes the TaskListEntity to the view
 * after the base presenter's success has run.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.mvp.interactor.TaskListInteractor;
import com.dalvavan.mvp.interactor.impl.TaskListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.TaskListView;

import java.util.HashMap;
import javax.inject.Inject;

public class TaskListPresenterImpl extends BasePresenterImpl<TaskListView, TaskListEntity> {

    /**
     * Copied into reqType by the constructor.
     */
    private final String API_TYPE = "taskList";
    private TaskListInteractor mTaskListInteractorImpl;

    @Inject
    public TaskListPresenterImpl(TaskListInteractorImpl TaskListInteractor) {
        mTaskListInteractorImpl = TaskListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Hands over TaskListEntity.class, the same type success is typed with.
        super.beforeRequest(TaskListEntity.class);
    }

    public void getTaskList(HashMap<String, Object> input, String taskType) {
        // The map and task type reach the interactor exactly as given; the new subscription
        // replaces any earlier one.
        mSubscription = mTaskListInteractorImpl.getTaskList(this, input, taskType);
    }

    @Override
    public void success(TaskListEntity data) {
        super.success(data);
        mView.getTaskListCompleted(data);
    }
}
