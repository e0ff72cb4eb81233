/*
 * Presenter that loads a person's info by account id. getPersonInfo passes the id and this
 * presenter to the interactor and stores the returned subscription. A successful PersonInfoEntity
 * is first handled by the base class and then delivered to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PersonInfoEntity;
import com.dalvavan.mvp.interactor.PersonInfoInteractor;
import com.dalvavan.mvp.interactor.impl.PersonInfoInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PersonInfoView;

import javax.inject.Inject;

public class PersonInfoPresenterImpl extends BasePresenterImpl<PersonInfoView, PersonInfoEntity> {

    private final String API_TYPE = "getPersonInfoByAccountId";
    private PersonInfoInteractor mPersonInfoInteractorImpl;

    @Inject
    public PersonInfoPresenterImpl(PersonInfoInteractorImpl PersonInfoInteractor) {
        mPersonInfoInteractorImpl = PersonInfoInteractor;
        // Stores the API_TYPE tag in the inherited reqType field.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Gives the base class the entity type this presenter expects.
        super.beforeRequest(PersonInfoEntity.class);
    }

    public void getPersonInfo(String accountId) {
        // The account id is forwarded unchanged, and each call overwrites the previous
        // subscription reference.
        mSubscription = mPersonInfoInteractorImpl.getPersonInfo(this, accountId);
    }

    @Override
    public void success(PersonInfoEntity data) {
        super.success(data);
        // Needs mView to be non-null by the time the interactor calls back.
        mView.getPersonInfoCompleted(data);
    }
}
