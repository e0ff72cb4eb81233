/*
 * Second account-cancellation step: the user must tick the agreement box before agree leads on to
 * UnRegisterThirdActivity, while back or disagree closes the screen. The isChecked flag is the
 * only state, and every change to it goes through updateCheck, which keeps the tick icon and the
 * agree button in step with it.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;

/**
 * @ClassName: UnRegisterSecondActivity
 * @Description: 注销账号第二步：勾选同意注销协议后才能进入验证（UnRegisterThirdActivity）
 */
public class UnRegisterSecondActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.iv_check)
    ImageView mCheck;
    @BindView(R.id.tv_agree)
    TextView mAgree;

    /**
     * Starts false, so a freshly opened screen needs a tick first.
     */
    private boolean isChecked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_register_second;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mMidText.setText("注销协议");
        mAgree.setText(R.string.agree);
        ((TextView) findViewById(R.id.tv_unagree)).setText(R.string.disagree);
        // Run once here so the agree button starts disabled at half opacity.
        updateCheck();
    }

    private void updateCheck() {
        mCheck.setImageResource(isChecked ? R.drawable.ico_member_check_on : R.drawable.ico_member_check_off);
        mAgree.setEnabled(isChecked);
        mAgree.setAlpha(isChecked ? 1f : 0.5f);
    }

    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_unagree:
                finish();
                break;
            case R.id.ll_check:
                isChecked = !isChecked;
                updateCheck();
                break;
            case R.id.tv_agree:
                // Checked here as well as through setEnabled, so a tap proceeds only when ticked;
                // for example, after two taps on ll_check isChecked is false again and nothing
                // starts.
                if (isChecked) {
                    startActivity(new Intent(this, UnRegisterThirdActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
