/*
 * Presenter that asks its interactor for filter-selection data and passes the resulting
 * FilterSelectDataEntity to its view. The constructor stores the interactor and sets the inherited
 * request type, beforeRequest prepares the base class with the entity class, filterSelectData
 * starts the request, and success runs the base handling before it notifies the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FilterSelectDataEntity;
import com.dalvavan.mvp.interactor.FilterSelectDataInteractor;
import com.dalvavan.mvp.interactor.impl.FilterSelectDataInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FilterSelectDataView;

import javax.inject.Inject;

public class FilterSelectDataPresenterImpl
        extends BasePresenterImpl<FilterSelectDataView, FilterSelectDataEntity> {

    /**
     * Request tag that the constructor copies into the inherited reqType field.
     */
    private final String API_TYPE = "filterSelectData";

    private FilterSelectDataInteractor mFilterSelectDataInteractorImpl;

    @Inject
    public FilterSelectDataPresenterImpl(FilterSelectDataInteractorImpl FilterSelectDataInteractor) {
        this.mFilterSelectDataInteractorImpl = FilterSelectDataInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest() {
		super.beforeRequest(FilterSelectDataEntity.class);
    }

    public void filterSelectData() {
        // The handle returned by the interactor goes into the inherited mSubscription field and
        // replaces any handle stored there before.
        mSubscription = mFilterSelectDataInteractorImpl.filterSelectData(this);
    }

    @Override
    public void success(FilterSelectDataEntity data) {
        super.success(data);
        // The base handling runs first; only after it does the view receive the same entity.
        mView.filterSelectDataCompleted(data);
    }

}
