/*
 * Saves an item identified by supplierInvitationId through one of two endpoints chosen by a flag,
 * and reports the result to a RequestCallBack. Both branches use the same RetrofitManager key and
 * observers with the same behaviour. Unlike the other interactors, neither observer inspects the
 * response: any emitted entity is passed straight to callBack.success. Only a stream error
 * produces callBack.onError, and the returned Subscription lets the caller cancel.
 */
package com.dalvavan.mvp.interactor.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.interactor.SaveLocalInteractor;
import com.dalvavan.repository.network.RetrofitManager;
import com.dalvavan.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SaveLocalInteractorImpl implements SaveLocalInteractor<BaseErrorEntity> {

    private final String API_TYPE = "saveLocal";
    @Inject
    public SaveLocalInteractorImpl() {
    }

    @Override
    public Subscription saveLocal(RequestCallBack<BaseErrorEntity> callBack, String supplierInvitationId, boolean isBaseSubject) {

        // true calls saveLocalSubject and false calls saveLocal. Both receive the same
        // supplierInvitationId, and neither takes a request body.
        if(isBaseSubject){
            return RetrofitManager.getInstance(API_TYPE).saveLocalSubject(supplierInvitationId).compose(TransformUtils.<BaseErrorEntity>defaultSchedulers()).subscribe(new Observer<BaseErrorEntity>(){


                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    callBack.onError(e.getMessage());
                }

                @Override
                public void onNext(BaseErrorEntity baseErrorEntity) {
                        // No isSuccess check is made here, so the caller must inspect the entity
                        // itself to tell a rejected save from an accepted one.
                        callBack.success(baseErrorEntity);
                }


            });
        } else {
            return RetrofitManager.getInstance(API_TYPE).saveLocal(supplierInvitationId).compose(TransformUtils.<BaseErrorEntity>defaultSchedulers()).subscribe(new Observer<BaseErrorEntity>(){


                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Stream failures forward only Throwable.getMessage(), which can be null.
                    callBack.onError(e.getMessage());
                }

                @Override
                public void onNext(BaseErrorEntity baseErrorEntity) {
                        // Mirrors the subject branch: the entity goes to success unchecked.
                        callBack.success(baseErrorEntity);
                }


            });
        }



    }

}
