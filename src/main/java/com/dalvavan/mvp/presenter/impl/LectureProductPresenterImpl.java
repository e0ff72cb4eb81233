/*
 * Requests lecture product information for a LectureProductView. getLectureProduct forwards a
 * caller-built okhttp RequestBody and this presenter to the interactor, and success passes the
 * resulting ClassListEntity to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.interactor.LectureProductInteractor;
import com.dalvavan.mvp.interactor.impl.LectureProductInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.LectureProductView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LectureProductPresenterImpl extends BasePresenterImpl<LectureProductView, ClassListEntity> {

    /**
     * Request type name; the response type is ClassListEntity rather than a lecture-product
     * entity.
     */
    private final String API_TYPE = "getLectureProductInfo";
    private LectureProductInteractor mLectureProductInteractorImpl;

    @Inject
    public LectureProductPresenterImpl(LectureProductInteractorImpl LectureProductInteractor) {
        mLectureProductInteractorImpl = LectureProductInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // ClassListEntity.class matches the entity type parameter used by success.
        super.beforeRequest(ClassListEntity.class);
    }

    public void getLectureProduct(RequestBody requestBody) {
        mSubscription = mLectureProductInteractorImpl.getLectureProduct(this, requestBody);
    }

    @Override
    public void success(ClassListEntity data) {
        super.success(data);
        // The view is notified after the base success handling.
        mView.getLectureProductCompleted(data);
    }
}
