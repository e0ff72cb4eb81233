/*
 * Fetches a list of the given size for a HotTeacherView. getHotTeacher hands the size and this
 * presenter to the interactor, and success passes the HotTeacherEntity to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.HotTeacherEntity;
import com.dalvavan.mvp.interactor.HotTeacherInteractor;
import com.dalvavan.mvp.interactor.impl.HotTeacherInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.HotTeacherView;

import javax.inject.Inject;

public class HotTeacherPresenterImpl extends BasePresenterImpl<HotTeacherView, HotTeacherEntity> {

    /**
     * The request type name differs from the class name; search for this string, not "hotTeacher",
     * when tracing the request.
     */
    private final String API_TYPE = "getTopPopLectureInfo";
    private HotTeacherInteractor mHotTeacherInteractorImpl;

    @Inject
    public HotTeacherPresenterImpl(HotTeacherInteractorImpl HotTeacherInteractor) {
        mHotTeacherInteractorImpl = HotTeacherInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(HotTeacherEntity.class);
    }

    public void getHotTeacher(int size) {
        // size goes to the interactor as given, with no check here.
        mSubscription = mHotTeacherInteractorImpl.getHotTeacher(this, size);
    }

    @Override
    public void success(HotTeacherEntity data) {
        super.success(data);
        mView.getHotTeacherCompleted(data);
    }
}
