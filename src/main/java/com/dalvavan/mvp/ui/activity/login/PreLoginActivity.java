/*
 * Starts phone-number authentication as soon as the screen builds its views. It creates the auth
 * helper with a listener and sets the SDK info string. It then asks for a verify token and then a
 * login token, each with a 10 * 1000 ms timeout. Success and failure results are only logged under
 * the "phoneNumber" tag, so nothing else on this screen reacts to them.
 */
package com.dalvavan.mvp.ui.activity.login;

import android.os.Bundle;
import android.util.Log;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;

/**
 * 预登陆
 *
 */
public class PreLoginActivity extends BaseActivity {

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {

        Log.i("phoneNumber","start");
        PhoneNumberAuthHelper mPhoneNumberAuthHelper;
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.i("phoneNumber","onTokenSuccess:" +s);
            }

            @Override
            public void onTokenFailed(String s) {
                Log.i("phoneNumber","onTokenFailed:" +s);
            }
        };

        // The listener goes into getInstance, and its callbacks only log, so the token strings are
        // not kept anywhere here.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this,listener);
        // The SDK info is set before either token request is issued.
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        mPhoneNumberAuthHelper.getVerifyToken(10 * 1000);
        mPhoneNumberAuthHelper.getLoginToken(this,10 * 1000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_login;
    }

}
