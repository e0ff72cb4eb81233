/*
 * Submits a password change for an account and reports the BaseErrorEntity response to
 * ModifyPasswordView. modifyPassword forwards the account id and the caller's OkHttp RequestBody
 * to the interactor, with this presenter as callback; success runs the base handling before
 * modifyPasswordCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.ModifyPasswordInteractor;
import com.dalvavan.mvp.interactor.impl.ModifyPasswordInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ModifyPasswordView;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 修改密码的Presenter
 */
public class ModifyPasswordPresenterImpl extends BasePresenterImpl<ModifyPasswordView, BaseErrorEntity> {
    private ModifyPasswordInteractor mModifyPasswordInteractorImpl;
    private final String API_TYPE = "modifyPassword";

    @Inject
    public ModifyPasswordPresenterImpl(ModifyPasswordInteractorImpl ModifyPasswordInteractor) {
        this.mModifyPasswordInteractorImpl = ModifyPasswordInteractor;
        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The response is typed as BaseErrorEntity, the same type that success receives.
        super.beforeRequest(BaseErrorEntity.class);
    }


    /**
     * <修改密码>
     */
    public void modifyPassword(String accountId, RequestBody body) {
        // The body is passed on as built by the caller; this method neither reads nor changes it.
        mSubscription = mModifyPasswordInteractorImpl.modifyPassword(this, accountId, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.modifyPasswordCompleted(data);
    }


}
