/*
 * Presenter that asks its interactor to save a file, identified by fileId and marked by the
 * isSubject flag. It keeps the returned subscription in mSubscription. On success, the
 * BaseErrorEntity goes to the base class first and then to the view's saveLocalCompleted. The
 * constructor assigns no reqType, so that field keeps whatever value the base class gives it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.SaveLocalInteractor;
import com.dalvavan.mvp.interactor.impl.SaveLocalInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SaveLocalView;

import javax.inject.Inject;

public class SaveLocalPresenterImpl extends BasePresenterImpl<SaveLocalView, BaseErrorEntity> {
    @Inject
    public SaveLocalPresenterImpl(SaveLocalInteractorImpl SaveLocalInteractor) {
        mSaveLocalInteractorImpl = SaveLocalInteractor;
    }

    private SaveLocalInteractor mSaveLocalInteractorImpl;

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void saveLocal(String fileId, boolean isSubject) {
        // The id and flag are passed through unchanged, together with this presenter.
        mSubscription = mSaveLocalInteractorImpl.saveLocal(this, fileId, isSubject);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.saveLocalCompleted(data);
    }
}
