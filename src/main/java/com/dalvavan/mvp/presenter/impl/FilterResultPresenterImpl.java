/*
 * Presenter that requests the filter result through the injected interactor, which takes no
 * parameter besides this presenter as the callback. A FilterResultEntity result is passed to the
 * base class and then to filterResultCompleted. The constructor sets the inherited reqType to
 * "filterResultShow".
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FilterResultEntity;
import com.dalvavan.mvp.interactor.FilterResultInteractor;
import com.dalvavan.mvp.interactor.impl.FilterResultInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FilterResultView;

import javax.inject.Inject;

public class FilterResultPresenterImpl extends BasePresenterImpl<FilterResultView, FilterResultEntity> {

    private final String API_TYPE = "filterResultShow";
    private FilterResultInteractor mFilterResultInteractorImpl;

    @Inject
    public FilterResultPresenterImpl(FilterResultInteractorImpl FilterResultInteractor) {
        super();
        this.mFilterResultInteractorImpl = FilterResultInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(FilterResultEntity.class);
    }


    public void filterResult() {
        // The interactor receives only this presenter; its returned handle replaces the previous
        // mSubscription.
        mSubscription = mFilterResultInteractorImpl.filterResult(this);
    }

    @Override
    public void success(FilterResultEntity data) {
        super.success(data);
        mView.filterResultCompleted(data);
    }

}
