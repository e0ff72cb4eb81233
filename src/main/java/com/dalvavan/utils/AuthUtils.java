/*
 * Signs in with a WeChat identity. wxAuth first asks the server for the account bound to the union
 * id. With no bound account, it opens ThirdBindActivity carrying the union id, open id and wxUrl.
 * If the bound account is the current account, it shows a one-button dialog that ends in onCancel.
 * Otherwise it runs a third-party login and passes the returned token to onCompleted.
 * isShowLoading is set true just before the login request, and false on the binding,
 * already-signed-in, login-result and error paths.
 */
package com.dalvavan.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.interactor.impl.AccountInfoUnionIdInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ThirdLoginInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AccountInfoUnionIdPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThirdLoginPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.ThirdBindActivity;
import com.dalvavan.mvp.view.AccountInfoUnionIdView;
import com.dalvavan.mvp.view.ThirdLoginView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ClassName:AuthUtils
 *
 */
public class AuthUtils {

    /**
     * Callbacks the caller supplies: onCompleted receives the login token, onCancel follows the
     * already-signed-in dialog, and isShowLoading drives the caller's progress state; listener is
     * called without a null check, so it must be non-null.
     */
    public interface OnAuthCompletedListener {
        void onCompleted(String token);
        void onCancel();
        void isShowLoading(boolean isShowLoading);
    }

    public static void wxAuth(final String uid, final String openid, final String wxUrl, final Activity activity, final OnAuthCompletedListener listener) {
        AccountInfoUnionIdPresenterImpl accountInfoUnionIdPresenter = new AccountInfoUnionIdPresenterImpl(new AccountInfoUnionIdInteractorImpl());
        accountInfoUnionIdPresenter.attachView(new AccountInfoUnionIdView() {
            @Override
            public void getAccountInfoByUnionCompleted(AccountInfoEntity accountInfoEntity) {
                // A null entity leaves everything untouched: there is no navigation, no callback,
                // and loading is not switched off here.
                if (accountInfoEntity != null) {
                    // Null data is treated as no bound account, so the user is sent to
                    // ThirdBindActivity with the ids and wxUrl to bind one.
                    if (accountInfoEntity.getData() == null) {
                        listener.isShowLoading(false);
                        Intent intent = new Intent(activity, ThirdBindActivity.class);
                        intent.putExtra("unionId", uid);
                        intent.putExtra("openId", openid);
                        intent.putExtra("wxUrl", wxUrl);
                        activity.startActivity(intent);
                    } else {
                        // When the stored account id is non-empty and equals the account bound to
                        // this union id, the login is skipped. The dialog can't be dismissed
                        // except by confirm, which calls onCancel.
                        if (!TextUtils.isEmpty(AppUtils.getAccountId()) && AppUtils.getAccountId().equals(accountInfoEntity.getData().getAccountId())) {
                            listener.isShowLoading(false);
                            new AlertDialog.Builder(activity)
                                    .setTitle(activity.getString(R.string.hint))
                                    .setMessage(String.format(activity.getString(R.string.third_already_login), AppUtils.getAccountName()))
                                    .setCancelable(false)
                                    .setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            VdsAgent.onClick(this, dialog, which);
                                            listener.onCancel();
                                        }
                                    })
                                    .show();
                            return;
                        }
                        // The login presenter is built and attached before thirdLogin is called,
                        // so its result has a receiver.
                        ThirdLoginPresenterImpl thirdLoginPresenter = new ThirdLoginPresenterImpl(new ThirdLoginInteractorImpl());
                        thirdLoginPresenter.attachView(new ThirdLoginView() {
                            @Override
                            public void thirdLoginCompleted(AccountInfoEntity accountInfoEntity) {
                                listener.isShowLoading(false);
                                // wxUrl is saved as "wx_url" and the token passed on only when the
                                // response has data; a null result or null data turns loading off
                                // without calling onCompleted or onCancel.
                                if (accountInfoEntity != null && accountInfoEntity.getData() != null) {
                                    PreferenceUtils.setPrefString(Application.getInstances(), "wx_url", wxUrl);
                                    listener.onCompleted(accountInfoEntity.getData().getToken());
                                }
                            }

                            @Override
                            public void showErrorMsg(String reqType, String msg) {
                                listener.isShowLoading(false);
                            }

                            @Override
                            public void showProgress(String reqType) {

                            }

                            @Override
                            public void hideProgress(String reqType) {

                            }
                        });
                        Map<String, String> param = new HashMap<>();
                        String accountId = accountInfoEntity.getData().getAccountId();
                        // encryptedStr is the MD5 of accountId + uid + accountId; for example,
                        // accountId "a1" and uid "u9" hash the string "a1u9a1".
                        param.put("encryptedStr", Md5Utils.md5(accountId + uid + accountId));
                        param.put("unionId", uid);
                        // The appId "trialos" is the same value passed to getAccountInfoByUnionId
                        // below.
                        param.put("appId", "trialos");
                        param.put("openId", openid);
                        param.put("platform", "mobileapp");
                        param.put("accountId", accountId);
                        listener.isShowLoading(true);
                        // The parameters are serialised by Gson into a JSON body sent with a UTF-8
                        // JSON content type.
                        thirdLoginPresenter.thirdLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param)));
                    }
                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                // An error in the union-id lookup only turns loading off; neither onCompleted nor
                // onCancel is called.
                listener.isShowLoading(false);
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }
        });
        // Starts the chain; everything above runs later, from this lookup's callback.
        accountInfoUnionIdPresenter.getAccountInfoByUnionId(uid, "trialos");
    }
}
