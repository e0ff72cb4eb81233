/*
 * Requests OCR results for a file belonging to a subject and passes the OcrEntity to OcrView. ocr
 * forwards both ids to the interactor with this presenter as callback; success runs the base
 * handling before ocrCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.OcrEntity;
import com.dalvavan.mvp.interactor.OcrInteractor;
import com.dalvavan.mvp.interactor.impl.OcrInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.OcrView;

import javax.inject.Inject;

/**
 * @description OCR识别
 */
public class OcrPresenterImpl extends BasePresenterImpl<OcrView, OcrEntity> {
    private OcrInteractor mOcrInteractorImpl;
    private final String API_TYPE = "queryOcrAndNlpInfo";

    @Inject
    public OcrPresenterImpl(OcrInteractorImpl OcrInteractor) {
        this.mOcrInteractorImpl = OcrInteractor;
        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(OcrEntity.class);
    }

    public void ocr(String subjectId, String fileId) {
        // Arguments go to the interactor in the order subjectId, fileId; the returned subscription
        // is kept in mSubscription.
        mSubscription = mOcrInteractorImpl.ocr(this, subjectId, fileId);
    }

    @Override
    public void success(OcrEntity data) {
        super.success(data);
        mView.ocrCompleted(data);
    }
}
