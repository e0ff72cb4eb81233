/*
 * Loads the material description list and delivers the MaterialDescEntity to MaterialDescListView.
 * getMaterialDesc starts the interactor call with this presenter as callback; success runs the
 * base handling, then calls getMaterialDescListCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MaterialDescEntity;
import com.dalvavan.mvp.interactor.MaterialDescListInteractor;
import com.dalvavan.mvp.interactor.impl.MaterialDescListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.MaterialDescListView;

import javax.inject.Inject;

public class MaterialDescPresenterImpl extends BasePresenterImpl<MaterialDescListView, MaterialDescEntity> {
    private MaterialDescListInteractor mMaterialDescInteractorImpl;
    /**
     * This string is what the constructor assigns to the inherited reqType.
     */
    private final String API_TYPE = "acceptCommunityNorms";

    @Inject
    public MaterialDescPresenterImpl(MaterialDescListInteractorImpl MaterialDescInteractor) {
        this.mMaterialDescInteractorImpl = MaterialDescInteractor;
        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void beforeRequest() {
        super.beforeRequest(MaterialDescEntity.class);
    }

    /**
     * <获取材料说明列表>
     *
     */
    public void getMaterialDesc() {
        // Takes no parameters; the returned subscription is stored in mSubscription, overwriting
        // any earlier one.
        mSubscription = mMaterialDescInteractorImpl.getMaterialDescList(this);
    }

    @Override
    public void success(MaterialDescEntity data) {
        super.success(data);
        mView.getMaterialDescListCompleted(data);
    }

}
