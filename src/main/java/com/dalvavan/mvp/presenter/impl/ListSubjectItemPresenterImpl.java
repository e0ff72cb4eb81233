/*
 * Presenter with two request methods, listSubjectItem and shareListSubjectItem. Both go through
 * the same interactor and expect a ListSubjectItemEntity. The constructor sets the inherited
 * request type, and beforeRequest prepares the base class with that entity class. The single
 * success override runs the base handling and then calls getListSubjectItemCompleted on the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ListSubjectItemEntity;
import com.dalvavan.mvp.interactor.ListSubjectItemInteractor;
import com.dalvavan.mvp.interactor.impl.ListSubjectItemInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ListSubjectItemView;

import javax.inject.Inject;

public class ListSubjectItemPresenterImpl
        extends BasePresenterImpl<ListSubjectItemView, ListSubjectItemEntity> {

    private final String API_TYPE = "listSubjectItem";

    private ListSubjectItemInteractor mListSubjectItemInteractorImpl;

    @Inject
    public ListSubjectItemPresenterImpl(ListSubjectItemInteractorImpl ListSubjectItemInteractor) {
        this.mListSubjectItemInteractorImpl = ListSubjectItemInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest() {
		super.beforeRequest(ListSubjectItemEntity.class);
    }

    public void listSubjectItem() {
        mSubscription = mListSubjectItemInteractorImpl.listSubjectItem(this);
    }


    public void shareListSubjectItem() {
        // This method writes to the same mSubscription field as listSubjectItem, so only the
        // handle from whichever of the two ran last is kept.
        mSubscription = mListSubjectItemInteractorImpl.shareListSubjectItem(this);
    }

    @Override
    public void success(ListSubjectItemEntity data) {
        super.success(data);
        // The view gets this callback only after the base success handling has finished.
        mView.getListSubjectItemCompleted(data);
    }

}
