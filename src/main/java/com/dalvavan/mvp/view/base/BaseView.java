package com.dalvavan.mvp.view.base;

/**
 * Callbacks every view gets from its presenter. reqType is the presenter's request tag
 * (its API_TYPE), so a screen that serves several presenters can tell the requests apart.
 */
public interface BaseView {

    // 请求开始
    void showProgress(String reqType);

    // 请求结束（成功或失败都会调用）
    void hideProgress(String reqType);

    // 请求失败，msg 为服务端返回的错误信息
    void showErrorMsg(String reqType, String msg);
}
