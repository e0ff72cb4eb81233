// Stand-in for the Aliyun number-auth SDK: the callback that receives a token or the reason there is none.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
