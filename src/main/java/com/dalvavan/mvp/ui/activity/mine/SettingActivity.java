/*
 * Settings screen that hides the account row, its separator and the logout button for a user who
 * is not logged in, and sends each row's click to its screen. The user-info row goes through
 * AppUtils.checkLogin and opens UserInfoActivity only from its completion callback. Logout asks
 * for confirmation first, then clears the cached login data, posts LoginSuccessEvent(false) on
 * RxBus for subscribers, and closes the screen.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.CacheUtils;
import com.dalvavan.utils.RxBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_account_info)
    LinearLayout mAccountInfo;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.tv_logout)
    TextView mLogout;
    @BindView(R.id.v_sep_account)
    View mSeparateAccount;
    @BindView(R.id.ll_my_info)
    LinearLayout mMyInfo;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {

        mMidText.setText(R.string.setting);

        // Login state is read once here; logging in while this screen stays open does not show
        // these views again until initViews runs anew.
        if (!AppUtils.isLogin()) {
            mLogout.setVisibility(View.GONE);
            // Each visibility change is reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(mLogout, View.GONE);
            mAccountInfo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mAccountInfo, View.GONE);
            mSeparateAccount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mSeparateAccount, View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * The switch below has no default, so any id listed here without a matching case gets a click
     * that does nothing.
     */
    @OnClick({R.id.ll_about_us, R.id.ll_account_info, R.id.ll_my_info,R.id.ll_permission, R.id.back, R.id.ll_privacy, R.id.tv_logout})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_privacy:
                // No isUser extra is passed, so PrivacyPolicyActivity takes its else branch.
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_account_info:
                startActivity(new Intent(this, AccountManagerActivity.class));
                break;
            case R.id.ll_my_info:
                // UserInfoActivity starts only when checkLogin invokes onCheckLoginCompleted;
                // nothing else happens here for this row.
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        Intent mIntent = new Intent(SettingActivity.this, UserInfoActivity.class);
                        startActivity(mIntent);

                    }
                });

                break;
            case R.id.ll_permission:
                startActivity(new Intent(this, PermissionActivity.class));
                break;
            case R.id.tv_logout:
                // setCancelable(true) lets the back key dismiss the dialog without logging out,
                // the same outcome as the cancel button.
                new AlertDialog.Builder(this).setTitle(getString(R.string.hint)).setMessage(getString(R.string.confirm_to_logout)).setCancelable(true).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        //logout
                        CacheUtils.clearLoginInfo(SettingActivity.this);
                        // The cache is cleared before the event is posted, so subscribers reacting
                        // to LoginSuccessEvent(false) already find the login data gone.
                        RxBus.getInstance().post(new LoginSuccessEvent(false));
                        finish();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only reports the click; the dialog button dismisses the dialog on its
                        // own.
                        VdsAgent.onClick(this, dialog, which);
                    }
                }).show();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
