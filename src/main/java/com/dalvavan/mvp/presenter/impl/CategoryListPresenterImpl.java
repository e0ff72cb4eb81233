/*
 * Loads the category list for the given vipCardId: the constructor fixes the inherited request
 * type, beforeRequest registers CategoryListEntity with the base class, getCategoryList sends the
 * id to the interactor with this presenter as callback, and success hands the entity to the view
 * after the base class has handled it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.CategoryListEntity;
import com.dalvavan.mvp.interactor.CategoryListInteractor;
import com.dalvavan.mvp.interactor.impl.CategoryListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CategoryListView;

import javax.inject.Inject;

public class CategoryListPresenterImpl extends BasePresenterImpl<CategoryListView, CategoryListEntity> {

    private final String API_TYPE = "categoryList";
    private CategoryListInteractor mCategoryListInteractorImpl;

    @Inject
    public CategoryListPresenterImpl(CategoryListInteractorImpl CategoryListInteractor) {
        mCategoryListInteractorImpl = CategoryListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(CategoryListEntity.class);
    }

    public void getCategoryList(String vipCardId) {
        // The id is forwarded unchanged; the returned value is kept in mSubscription.
        mSubscription = mCategoryListInteractorImpl.getCategoryList(this, vipCardId);
    }

    @Override
    public void success(CategoryListEntity data) {
        super.success(data);
        mView.getCategoryListCompleted(data);
    }
}
