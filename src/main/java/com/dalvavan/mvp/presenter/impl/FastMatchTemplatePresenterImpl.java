/*
 * Presenter that requests a quick-match template for an integer type through the injected
 * interactor and hands the resulting FastMatchTemplateEntity to the view. The constructor sets the
 * inherited reqType to "fastMatchTemplate". When success is called, the base class sees the data
 * before the view's getFastMatchTemplateCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FastMatchTemplateEntity;
import com.dalvavan.mvp.interactor.FastMatchTemplateInteractor;
import com.dalvavan.mvp.interactor.impl.FastMatchTemplateInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FastMatchTemplateView;

import javax.inject.Inject;

public class FastMatchTemplatePresenterImpl extends BasePresenterImpl<FastMatchTemplateView, FastMatchTemplateEntity> {

    private final String API_TYPE = "fastMatchTemplate";
    private FastMatchTemplateInteractor mFastMatchTemplateInteractorImpl;

    @Inject
    public FastMatchTemplatePresenterImpl(FastMatchTemplateInteractorImpl FastMatchTemplateInteractor) {
        super();
        this.mFastMatchTemplateInteractorImpl = FastMatchTemplateInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(FastMatchTemplateEntity.class);
    }

    public void getFastMatchTemplate(int type) {
        // The int type is forwarded without a range check, and the returned handle overwrites
        // mSubscription.
        mSubscription = mFastMatchTemplateInteractorImpl.getFastMatchTemplate(this, type);
    }

    @Override
    public void success(FastMatchTemplateEntity data) {
        super.success(data);
        mView.getFastMatchTemplateCompleted(data);
    }

}
