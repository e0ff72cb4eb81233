/*
 * Presenter that uploads a single multipart file part. beforeRequest registers FileUploadEntity
 * with the base presenter. uploadFile hands the part to the interactor and keeps the returned
 * subscription. success passes the resulting entity to the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.interactor.FileUploadInteractor;
import com.dalvavan.mvp.interactor.impl.FileUploadInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FileUploadView;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class FileUploadPresenterImpl extends BasePresenterImpl<FileUploadView, FileUploadEntity> {

    private final String API_TYPE = "fileUpload";
    private FileUploadInteractor mFileUploadInteractorImpl;

    @Inject
    public FileUploadPresenterImpl(FileUploadInteractorImpl FileUploadInteractor) {
        mFileUploadInteractorImpl = FileUploadInteractor;
        // Sets the inherited reqType to this presenter's API type during construction, before any
        // upload can start.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(FileUploadEntity.class);
    }

    public void uploadFile(MultipartBody.Part file) {
        // The MultipartBody.Part is built by the caller and passed on unchanged; this presenter
        // does not read it. Each call overwrites mSubscription, so the field refers only to the
        // most recent upload.
        mSubscription = mFileUploadInteractorImpl.uploadFile(this, file);
    }

    @Override
    public void success(FileUploadEntity data) {
        // The base success handling runs before the view callback.
        super.success(data);
        mView.fileUploadCompleted(data);
    }
}
