/*
 * Receives a TaskListEntity result through one callback, besides BaseView's three callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface TaskListView extends BaseView {

    void getTaskListCompleted(TaskListEntity data);
}
