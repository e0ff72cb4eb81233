/*
 * Presenter that loads the files of one subject and passes a FileEntity to its SubjectFileView.
 * The constructor stores the interactor and sets the request type. beforeRequest registers
 * FileEntity with the base presenter. getSubjectFile starts the call with this presenter as its
 * callback, and success sends the result to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FileEntity;
import com.dalvavan.mvp.interactor.SubjectFileInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectFileInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectFileView;

import javax.inject.Inject;

public class SubjectFilePresenterImpl extends BasePresenterImpl<SubjectFileView, FileEntity> {

    /**
     * Request-type tag for this presenter; the constructor copies it into the inherited reqType.
     */
    private final String API_TYPE = "subjectFileListV2";
    private SubjectFileInteractor mSubjectFileInteractorImpl;

    @Inject
    public SubjectFilePresenterImpl(SubjectFileInteractorImpl SubjectFileInteractor) {
        mSubjectFileInteractorImpl = SubjectFileInteractor;
        // reqType is inherited from BasePresenterImpl and is set once for each instance.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(FileEntity.class);
    }

    public void getSubjectFile(String subjectId) {
        // The interactor gets this presenter as its callback. The subscription it returns replaces
        // whatever mSubscription held from an earlier call.
        mSubscription = mSubjectFileInteractorImpl.getSubjectFile(this, subjectId);
    }

    @Override
    public void success(FileEntity fileEntity) {
        super.success(fileEntity);
        // The view is called only after the base success handling has returned.
        mView.getSubjectFileCompleted(fileEntity);
    }
}
