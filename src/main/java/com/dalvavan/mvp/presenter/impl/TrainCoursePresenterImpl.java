/*
 * Presenter that requests train course data: getTrainCourse sends a RequestBody through the
 * interactor and stores the subscription, and success passes the TrainCourseEntity to the view's
 * getTrainCourseCompleted once the base presenter's success has run. The request tag is set in the
 * constructor.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TrainCourseEntity;
import com.dalvavan.mvp.interactor.TrainCourseInteractor;
import com.dalvavan.mvp.interactor.impl.TrainCourseInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.TrainCourseView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class TrainCoursePresenterImpl extends BasePresenterImpl<TrainCourseView, TrainCourseEntity> {

    /**
     * Stored into reqType by the constructor.
     */
    private final String API_TYPE = "trainCourse";
    private TrainCourseInteractor mTrainCourseInteractorImpl;

    @Inject
    public TrainCoursePresenterImpl(TrainCourseInteractorImpl TrainCourseInteractor) {
        mTrainCourseInteractorImpl = TrainCourseInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Supplies TrainCourseEntity.class, matching the success type.
        super.beforeRequest(TrainCourseEntity.class);
    }

    public void getTrainCourse(RequestBody body) {
        mSubscription = mTrainCourseInteractorImpl.getTrainCourse(this, body);
    }

    @Override
    public void success(TrainCourseEntity data) {
        super.success(data);
        // The view is called only after the base presenter's success returns.
        mView.getTrainCourseCompleted(data);
    }
}
