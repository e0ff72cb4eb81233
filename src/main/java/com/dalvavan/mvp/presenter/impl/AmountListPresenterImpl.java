/*
 * Presenter that asks for an amount list by two ids and passes the resulting AmountListEntity to
 * the view. The constructor sets reqType to "amountList", and beforeRequest registers
 * AmountListEntity as the response class. The request handle is kept in mSubscription. success
 * runs the base handling, then getAmountListCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.AmountListEntity;
import com.dalvavan.mvp.interactor.AmountListInteractor;
import com.dalvavan.mvp.interactor.impl.AmountListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AmountListView;

import javax.inject.Inject;

public class AmountListPresenterImpl extends BasePresenterImpl<AmountListView, AmountListEntity> {

    private AmountListInteractor mAmountListInteractorImpl;

    private final String API_TYPE = "amountList";

    @Inject
    public AmountListPresenterImpl(AmountListInteractorImpl AmountListInteractor) {
        mAmountListInteractorImpl = AmountListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The class passed here is the same as the presenter's second type parameter,
        // AmountListEntity.
        super.beforeRequest(AmountListEntity.class);
    }

    public void amountList(String pioneerId,String trialId){
        // The ids are passed in the order pioneerId, trialId, and nothing here checks them for
        // null or empty values.
        mSubscription = mAmountListInteractorImpl.amountList(this,pioneerId,trialId);
    }

    @Override
    public void success(AmountListEntity amountListEntity) {
        super.success(amountListEntity);
        mView.getAmountListCompleted(amountListEntity);
    }

}
