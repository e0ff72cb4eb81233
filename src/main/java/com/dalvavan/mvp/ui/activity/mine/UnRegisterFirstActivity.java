/*
 * Shows the first account-cancellation step, the notice: it titles the bar and labels the next
 * button, and a tap either closes the screen or opens UnRegisterSecondActivity.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;

/**
 * @ClassName: UnRegisterFirstActivity
 * @Description: 注销账号第一步：注销须知，下一步进入注销协议
 */
public class UnRegisterFirstActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    TextView mNext;
    @BindView(R.id.midText)
    TextView mMidText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_register_first;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mMidText.setText("注销账号");
        mNext.setText(R.string.label_next);
    }

    /**
     * Back closes only this screen; next opens the agreement step on top of it, so backing out of
     * that step returns here.
     */
    public void onClick(View view) {
        // The click is handed to the VdsAgent tracker before the switch runs.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_next:
                startActivity(new Intent(this, UnRegisterSecondActivity.class));
                break;
            default:
                break;
        }
    }
}
