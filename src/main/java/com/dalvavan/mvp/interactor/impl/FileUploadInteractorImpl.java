/*
 * Uploads one multipart file part and relays the server's reply to a RequestCallBack. The part
 * goes to RetrofitManager's uploadFile, and the observable is composed with
 * TransformUtils.defaultSchedulers. An Observer maps each reply by its isSuccess flag to success
 * or to an error report, using the first server error when there is one.
 */
package com.dalvavan.mvp.interactor.impl;

import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.interactor.FileUploadInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;
import com.tm.trialnet.entity.base.TenantError;

import java.util.ArrayList;
import javax.inject.Inject;

import okhttp3.MultipartBody;
import rx.Observer;
import rx.Subscription;

public class FileUploadInteractorImpl implements FileUploadInteractor<FileUploadEntity> {

    private final String API_TYPE = "fileUpload";

    @Inject
    public FileUploadInteractorImpl() {
    }

    @Override
    public Subscription uploadFile(final RequestCallBack<FileUploadEntity> callBack, MultipartBody.Part file) {
        return RetrofitManager.getInstance(API_TYPE).uploadFile(file)
                .compose(TransformUtils.<FileUploadEntity>defaultSchedulers())
                .subscribe(new Observer<FileUploadEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the upload stream itself have no server code, so the
                        // one-argument onError is used.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(FileUploadEntity data) {
                        if (data.isSuccess()) {
                            callBack.success(data);
                        } else {
                            ArrayList<TenantError> errors = data.getErrors();
                            if (errors != null && errors.size() > 0) {
                                // With a failed reply and a non-empty error list, element 0
                                // supplies both the message and the code.
                                callBack.onError(errors.get(0).getMessage(), errors.get(0).getCode());
                            } else {
                                callBack.onError(Application.getInstances().getString(R.string.request_failed));
                            }
                        }
                    }
                });
    }
}
