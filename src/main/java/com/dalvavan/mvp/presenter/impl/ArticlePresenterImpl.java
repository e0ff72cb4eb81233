/*
 * Searches published channel articles: beforeRequest registers ArticleEntity with the base class,
 * getArticle passes the search request body to the interactor with this presenter as callback, and
 * success relays the result to the view once the base class has processed it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ArticleEntity;
import com.dalvavan.mvp.interactor.ArticleInteractor;
import com.dalvavan.mvp.interactor.impl.ArticleInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ArticleView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ArticlePresenterImpl extends BasePresenterImpl<ArticleView, ArticleEntity> {

    private final String API_TYPE = "searchPublishedChannelArticle";
    private ArticleInteractor mArticleInteractorImpl;

    @Inject
    public ArticlePresenterImpl(ArticleInteractorImpl ArticleInteractor) {
        mArticleInteractorImpl = ArticleInteractor;
        // Every request from this presenter is tagged with the same inherited reqType value.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ArticleEntity.class);
    }

    public void getArticle(RequestBody body) {
        mSubscription = mArticleInteractorImpl.getArticle(this, body);
    }

    @Override
    public void success(ArticleEntity data) {
        super.success(data);
        mView.getArticleCompleted(data);
    }
}
