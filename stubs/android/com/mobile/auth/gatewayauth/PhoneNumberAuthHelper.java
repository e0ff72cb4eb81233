// Stand-in for the Aliyun number-auth SDK (one-tap carrier sign-in): there is no carrier gateway here, so every token request is refused through onTokenFailed.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    private static final String REFUSED = "{\"code\":\"600011\",\"msg\":\"number auth is not available\"}";

    private final TokenResultListener mListener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        mListener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void getVerifyToken(int timeout) {
        refuse();
    }

    public void getLoginToken(Context context, int timeout) {
        refuse();
    }

    private void refuse() {
        if (mListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onTokenFailed(REFUSED);
            }
        });
    }
}
