/*
 * Looks up an mdm dictionary by oid and sends the MdmDictEntity to MdmDictView. mdmDict passes the
 * oid and this presenter to the interactor; success lets the base class handle the result before
 * calling mdmDictCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MdmDictEntity;
import com.dalvavan.mvp.interactor.MdmDictInteractor;
import com.dalvavan.mvp.interactor.impl.MdmDictInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.MdmDictView;

import javax.inject.Inject;

/**
 * 获取mdm字典的Presenter
 */
public class MdmDictPresenterImpl extends BasePresenterImpl<MdmDictView, MdmDictEntity> {
    private MdmDictInteractor mMdmDictInteractorImpl;
    private final String API_TYPE = "mdmDictByOid";

    @Inject
    public MdmDictPresenterImpl(MdmDictInteractorImpl MdmDictInteractor) {
        this.mMdmDictInteractorImpl = MdmDictInteractor;
        // The request type is set once here and never changed in this class.
        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Registers MdmDictEntity as the expected result class.
        super.beforeRequest(MdmDictEntity.class);
    }

    /**
     * <按oid查询mdm字典>
     */
    public void mdmDict(String oid) {
        mSubscription = mMdmDictInteractorImpl.mdmDict(this, oid);
    }


    @Override
    public void success(MdmDictEntity data) {
        super.success(data);
        mView.mdmDictCompleted(data);
    }

}
