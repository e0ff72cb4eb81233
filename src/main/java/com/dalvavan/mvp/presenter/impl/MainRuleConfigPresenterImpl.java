/*
 * Fetches the main rule configuration and passes the MainRuleConfigEntity to QueryMainRuleView.
 * getMainRuleConfig takes no arguments and registers this presenter as the interactor's callback;
 * success lets the base class process the data before the view's queryMainRuleCompleted is called.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.MainRuleConfigEntity;
import com.dalvavan.mvp.interactor.MainRuleConfigInteractor;
import com.dalvavan.mvp.interactor.impl.MainRuleConfigInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.QueryMainRuleView;

import javax.inject.Inject;

/**
 * queryMainRuleConfig的Presenter
 */
public class MainRuleConfigPresenterImpl extends BasePresenterImpl<QueryMainRuleView, MainRuleConfigEntity> {
    private MainRuleConfigInteractor mMainRuleConfigInteractorImpl;
    private final String API_TYPE = "queryMainRuleConfig";

    @Inject
    public MainRuleConfigPresenterImpl(MainRuleConfigInteractorImpl MainRuleConfigInteractor) {
        this.mMainRuleConfigInteractorImpl = MainRuleConfigInteractor;
        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Hands MainRuleConfigEntity.class to the base implementation as the expected result type
        // for this request type.
        super.beforeRequest(MainRuleConfigEntity.class);
    }


    /**
     * <获取主规则配置>
     */
    public void getMainRuleConfig() {
        mSubscription = mMainRuleConfigInteractorImpl.getMainRuleConfig(this);
    }

    @Override
    public void success(MainRuleConfigEntity data) {
        super.success(data);
        mView.queryMainRuleCompleted(data);
    }

}
