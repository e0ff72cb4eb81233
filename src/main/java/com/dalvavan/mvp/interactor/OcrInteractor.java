package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface OcrInteractor<T> {
    /**
     * subjectId and fileId are both Strings, so their order is unchecked.
     */
    Subscription ocr(RequestCallBack<T> requestCallBack,String subjectId,String fileId);
}
