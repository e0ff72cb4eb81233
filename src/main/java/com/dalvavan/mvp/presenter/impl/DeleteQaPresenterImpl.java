/*
 * Presenter for two deletions, a Q&A entry and a comment, both sent as an OkHttp RequestBody
 * through the injected interactor with this presenter as the callback. Both calls expect a
 * BaseErrorEntity, which beforeRequest registers with the base class. Both end in the same success
 * path, which reports through deleteQaCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.DeleteQaInteractor;
import com.dalvavan.mvp.interactor.impl.DeleteQaInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.DeleteQaView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class DeleteQaPresenterImpl extends BasePresenterImpl<DeleteQaView, BaseErrorEntity> {

    private final String API_TYPE = "deleteQa";
    private DeleteQaInteractor mDeleteQaInteractorImpl;

    @Inject
    public DeleteQaPresenterImpl(DeleteQaInteractorImpl DeleteQaInteractor) {
        super();
        this.mDeleteQaInteractorImpl = DeleteQaInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }


    public void deleteQa(RequestBody body) {
        mSubscription = mDeleteQaInteractorImpl.deleteQa(this, body);
    }

    /**
     * A comment deletion also ends in deleteQaCompleted, so the view's handler cannot tell the two
     * outcomes apart from the callback alone.
     */
    public void deleteComment(RequestBody body) {
        mSubscription = mDeleteQaInteractorImpl.deleteComment(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.deleteQaCompleted(data);
    }
}
