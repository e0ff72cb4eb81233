/*
 * Presenter that binds an account preference by its id and reports the BaseErrorEntity result to
 * the view. The constructor sets reqType to "bindAccountPreference", and beforeRequest registers
 * BaseErrorEntity with the base presenter. The request sends only the id string through the
 * interactor, and the returned handle is stored in mSubscription. success runs the base handling,
 * then bindAccountPreferenceCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.BindAccountPreferenceInteractor;
import com.dalvavan.mvp.interactor.impl.BindAccountPreferenceInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.BindAccountPreferenceView;

import javax.inject.Inject;

public class BindAccountPreferencePresenterImpl extends BasePresenterImpl<BindAccountPreferenceView, BaseErrorEntity> {

    /**
     * Declared as the interface type, but assigned the concrete implementation that the injected
     * constructor receives.
     */
    private BindAccountPreferenceInteractor mBindAccountPreferenceInteractorImpl;

    private final String API_TYPE = "bindAccountPreference";

    @Inject
    public BindAccountPreferencePresenterImpl(BindAccountPreferenceInteractorImpl BindAccountPreferenceInteractor) {
        mBindAccountPreferenceInteractorImpl = BindAccountPreferenceInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Uses the same response class as the presenter's second type parameter.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void bindAccountPreference(String accountPreferenceId){
        // The id is forwarded as given, with no null or empty check here. A new call replaces the
        // previous handle.
        mSubscription = mBindAccountPreferenceInteractorImpl.bindAccountPreference(this,accountPreferenceId);
    }

    @Override
    public void success(BaseErrorEntity accountPreferenceEntity) {
        super.success(accountPreferenceEntity);
        mView.bindAccountPreferenceCompleted(accountPreferenceEntity);
    }
}
