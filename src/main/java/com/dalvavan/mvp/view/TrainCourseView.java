/*
 * Receives a TrainCourseEntity result through one callback, besides BaseView's progress and error
 * callbacks.
 */
package com.dalvavan.mvp.view;

import com.dalvavan.mvp.entity.TrainCourseEntity;
import com.dalvavan.mvp.view.base.BaseView;

public interface TrainCourseView extends BaseView {

    void getTrainCourseCompleted(TrainCourseEntity data);
}
