/*
 * Binds a third-party login identity, passed in as the unionId, openId and wxUrl intent extras, to
 * an account that is found by mobile number and SMS code. The activity is the view for four
 * presenters. A successful verification request starts a 60-step countdown on the send button, and
 * confirming asks for the accounts on that number. One account logs in at once, several are
 * offered in a popup, and none triggers an account-by-mobile lookup whose first result is logged
 * in. A successful login replaces cached login data with the new token and wx_url, then resets to
 * home.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.OnAccountSelectListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.entity.AccountListEntity;
import com.dalvavan.mvp.entity.AccountListMobileEntity;
import com.dalvavan.mvp.presenter.impl.AccountInfoMobilePresenterImpl;
import com.dalvavan.mvp.presenter.impl.AccountListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.GenerateVerificationPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThirdLoginPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.AccountInfoMobileView;
import com.dalvavan.mvp.view.AccountListView;
import com.dalvavan.mvp.view.GenerateVerificationView;
import com.dalvavan.mvp.view.ThirdLoginView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.CacheUtils;
import com.dalvavan.utils.Md5Utils;
import com.dalvavan.utils.PopUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ThirdBindActivity extends BaseActivity implements GenerateVerificationView, AccountListView, ThirdLoginView, AccountInfoMobileView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.tv_verificaion)
    TextView mTvVerification;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_verification)
    EditText mEtVerification;

    @Inject
    GenerateVerificationPresenterImpl mGenerateVerificationPresenterImpl;
    @Inject
    AccountListPresenterImpl mAccountListPresenterImpl;
    @Inject
    ThirdLoginPresenterImpl mThirdLoginPresenterImpl;
    @Inject
    AccountInfoMobilePresenterImpl mAccountInfoMobilePresenterImpl;

    /**
     * Read from the intent in initViews. It is null when the extra is absent, and it is sent as is
     * in the lookup and login requests.
     */
    private String unionId;
    private String openId;
    private String wxUrl;

    private boolean isRegister = false;

    /**
     * Counts the ticks elapsed in the current countdown. startCount resets it to 0, and each tick
     * compares it with AGREE_TIME_OUT.
     */
    private int mCurrentSecond = 0;
    private static int AGREE_TIME_OUT = 60;

    @OnClick({R.id.tv_verificaion, R.id.back, R.id.tv_confirm})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Clicks are routed by view id. The confirm button starts the account lookup rather than
        // logging in directly.
        switch (v.getId()) {
            case R.id.tv_verificaion:
                sendVerification();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                getAccountList();
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    public void initViews() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        // Every presenter must be attached before any request is made, because their results
        // arrive through the view callbacks below.
        mGenerateVerificationPresenterImpl.attachView(this);
        mAccountListPresenterImpl.attachView(this);
        mThirdLoginPresenterImpl.attachView(this);
        mAccountInfoMobilePresenterImpl.attachView(this);
        unionId = getIntent().getStringExtra("unionId");
        openId = getIntent().getStringExtra("openId");
        wxUrl = getIntent().getStringExtra("wxUrl");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 根据手机号获取账户列表
     */
    private void getAccountList() {
        // Both fields are checked first, so an empty mobile or code only shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
            ToastUtils.showShortSafe(R.string.mobile_not_empty);
            return;
        }

        if (TextUtils.isEmpty(mEtVerification.getText().toString())) {
            ToastUtils.showShortSafe(R.string.verify_code_not_empty);
            return;
        }

        // The keyboard is hidden before the loading dialog appears for the lookup.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtVerification.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        mAccountListPresenterImpl.beforeRequest();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mEtMobile.getText().toString());
        params.put("pincodeValue", mEtVerification.getText().toString());
        mAccountListPresenterImpl.getAccountList(createRequestBody(params));
    }

    /**
     * 发送验证码
     */
    private void sendVerification() {
        if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
            ToastUtils.showShortSafe(R.string.mobile_not_empty);
            return;
        }
        mGenerateVerificationPresenterImpl.beforeRequest();
        Map<String, Object> params = new HashMap<>();
        // The mobile number is used as both target and authKey. The area code, send way, mode and
        // referer are fixed values.
        params.put("target", mEtMobile.getText().toString());
        params.put("sendWay", "sms");
        params.put("sendMode", 1);
        params.put("areaCode", "86");
        params.put("authKey", mEtMobile.getText().toString());
        params.put("referer", "login/");
        mGenerateVerificationPresenterImpl.generateVerification(createRequestBody(params));
    }

    @Override
    public void generateVerificationCompleted(BaseErrorEntity data) {
        ToastUtils.showShortSafe(R.string.send_succeed);
        // The countdown starts only after the server reports success, so a failed send leaves the
        // button enabled.
        startCount();
    }


    @Override
    public void showProgress(String reqType) {
        switch (reqType) {
            case "generateVerificationCode":
                showLoadingDialog();
                break;
            // hideProgress does not close the lookup dialog. It stays up through the login chain
            // and is closed by finishPage, by showErrorMsg, or by the branches that stop early.
            case "getListAccountByPhone":
                showLoadingDialog();
                break;
        }
    }

    @Override
    public void hideProgress(String reqType) {
        switch (reqType) {
            case "generateVerificationCode":
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // Any failure closes the loading dialog whatever the request type, and this is the only
        // place the lookup dialog closes on error.
        ToastUtils.showShortSafe(msg);
        dismissLoadingDialog();
    }


    //开始计时
    private void startCount() {
        // 一开始不可用
        mTvVerification.setEnabled(false);
        // For example, with AGREE_TIME_OUT of 60 the button first shows 60, then 59 after one
        // tick, and so on down to 1 after 59 ticks.
        mTvVerification.setText(String.format(getString(R.string.sending_verification_code), AGREE_TIME_OUT));
        mCurrentSecond = 0;
        mRefreshSubscription = TimerUtils.interval(1 * 1000, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mCurrentSecond++;
                // On the 60th tick the subscription is cancelled and the button is re-enabled, so
                // a new code can be requested.
                if (mCurrentSecond == AGREE_TIME_OUT) {
                    RxBus.cancelSubscription(mRefreshSubscription);
                    mTvVerification.setEnabled(true);
                    mTvVerification.setText(R.string.get_verification_code);

                } else {
                    mTvVerification.setText(String.format(getString(R.string.sending_verification_code), (AGREE_TIME_OUT - mCurrentSecond)));
                }
            }
        });
    }


    @Override
    public void getAccountListCompleted(AccountListEntity data) {
        // A null result does nothing. Otherwise the account count picks the path: more than one,
        // exactly one, or none.
        if (data != null) {
            if (data.getData().getAccountDTOs() != null && data.getData().getAccountDTOs().size() > 0) {
                isRegister = false;
                if (data.getData().getAccountDTOs().size() > 1) {
                    // The dialog is closed so the user can choose, and it is shown again once an
                    // account is picked.
                    dismissLoadingDialog();
                    PopUtils.showAccountListPop(this, data.getData().getAccountDTOs(), new OnAccountSelectListener() {
                        @Override
                        public void onAccountSelect(String accountId, String mobile) {
                            showLoadingDialog();
                            thirdLogin(accountId);
                        }
                    });
                } else {
                    // With exactly one account the login runs at once, while the lookup dialog is
                    // still open.
                    thirdLogin(data.getData().getAccountDTOs().get(0).getAccountId());
                }
            } else {
                // When no account is on this number, the code asks for account info by mobile
                // together with the third-party ids. getAccountInfoWithMobileCompleted handles the
                // result.
                isRegister = true;
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mEtMobile.getText().toString());
                params.put("unionid", unionId);
                params.put("openid", openId);
                mAccountInfoMobilePresenterImpl.getAccountInfoMobile(createRequestBody(params));
            }
        }
    }

    @Override
    public void getAccountInfoWithMobileCompleted(AccountListMobileEntity data) {
        if (data != null) {
            // Only the first returned account is used. It is reported as a registerAction event
            // with an empty extra map and then logged in. An empty result just closes the dialog.
            if (data.getData() != null && data.getData().size() > 0) {
                String accountId = data.getData().get(0).getAccountId();
                HashMap<String, String> extra = new HashMap<>();
                AppUtils.umentReport(this, "registerAction", extra);
                thirdLogin(accountId);
            } else {
                dismissLoadingDialog();
            }
        }
    }

    @Override
    public void thirdLoginCompleted(AccountInfoEntity data) {
        if (data != null) {
            // Old login data is cleared before the new token is written, so the stored token is
            // the one from this login.
            CacheUtils.clearLoginInfo(ThirdBindActivity.this);
            PreferenceUtils.setPrefString(Application.getInstances(), "token", data.getData().getToken());
            // wxUrl is stored as it came from the intent, which may be null.
            PreferenceUtils.setPrefString(Application.getInstances(), "wx_url", wxUrl);
            finishPage();
        }
    }

    private void finishPage() {
        // Closes the dialog still open from the lookup, then resets to the home screen.
        dismissLoadingDialog();
        AppUtils.resetHome(this);

    }

    /**
     * 第三方登陆
     *
     * @param accountId
     */
    private void thirdLogin(String accountId) {
        HashMap<String, Object> params = new HashMap<>();

        // The signature is the MD5 of accountId, unionId and accountId joined. For example,
        // accountId "7" and unionId "u" hash the string "7u7".
        String encryptedStr = Md5Utils.md5(accountId + unionId + accountId);
        params.put("encryptedStr", encryptedStr);
        params.put("unionId", unionId);
        // appId and platform are fixed values, while unionId and openId come from the intent.
        params.put("appId", "trialos");
        params.put("openId", openId);
        params.put("platform", "mobileapp");
        params.put("accountId", accountId);
        mThirdLoginPresenterImpl.thirdLogin(createRequestBody(params));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_bind;
    }

    public interface OnHeaderSetListener {
        void headerSetCompleted();
    }
}
