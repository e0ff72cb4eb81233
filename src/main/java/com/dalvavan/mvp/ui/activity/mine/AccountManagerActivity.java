/*
 * Account info screen that shows the bound mobile number and opens the password-change and
 * account-cancellation screens. The number is first shown from the locally stored value. A
 * property request then runs through the injected presenter, which answers through
 * getAccountPropertyCompleted or showErrorMsg on this view. The presenter is attached in initViews
 * and released in onDestroy, so injection must already have run when initViews dereferences it.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.AccountPropertyEntity;
import com.dalvavan.mvp.presenter.impl.AccountPropertyPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.AccountPropertyView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import javax.inject.Inject;

/**
 * @ClassName: AccountManagerActivity
 * @Description: 账号信息：绑定的手机号，修改密码入口，注销账号入口（UnRegisterFirstActivity → Second → Third）
 */
public class AccountManagerActivity extends BaseActivity implements AccountPropertyView {

    @Inject
    AccountPropertyPresenterImpl mAccountPropertyPresenterImpl;

    private TextView mMobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mAccountPropertyPresenterImpl.attachView(this);
        ((TextView) findViewById(R.id.midText)).setText(R.string.account_info);
        ((TextView) findViewById(R.id.tv_mobile_label)).setText("手机号");
        ((TextView) findViewById(R.id.tv_unregister_label)).setText("注销账号");
        // Kept as a field because the server callback rewrites this label later.
        mMobile = findViewById(R.id.tv_mobile);
        // The stored number appears at once, so the label is not blank while the request is in
        // flight.
        mMobile.setText(AppUtils.getMobile());
        // One listener serves all three rows and picks the action by view id; any other id falls
        // to default and does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                    case R.id.ll_modify_password:
                        startActivity(new Intent(AccountManagerActivity.this, ModifyPasswordActivity.class));
                        break;
                    case R.id.ll_unregister:
                        startActivity(new Intent(AccountManagerActivity.this, UnRegisterFirstActivity.class));
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.ll_modify_password).setOnClickListener(listener);
        findViewById(R.id.ll_unregister).setOnClickListener(listener);
        // Sent last, after mMobile is assigned, because the callback writes to it.
        mAccountPropertyPresenterImpl.getAccountProperty(AppUtils.getAccountId());
    }

    @Override
    public void getAccountPropertyCompleted(AccountPropertyEntity data) {
        // Only a non-empty mobile replaces the label; a null response, missing data or an empty
        // string leaves the locally stored number showing.
        if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getMobile())) {
            mMobile.setText(data.getData().getMobile());
        }
    }

    /**
     * This screen has no loading indicator, so both progress hooks are empty and only errors reach
     * the user, as a toast.
     */
    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        ToastUtils.showShortSafe(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAccountPropertyPresenterImpl.onDestroy();
    }
}
