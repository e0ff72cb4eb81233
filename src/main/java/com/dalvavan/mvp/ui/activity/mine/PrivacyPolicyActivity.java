/*
 * Shows one of two policy pages in a WebView, chosen by the boolean "isUser" extra, each loaded
 * from the base URL that NetWorkConfigUtil returns for "tms". Both branches give the URL to the
 * WebView and then report it to VdsAgent. As a DocConfigDetailView it can also render an HTML
 * document passed to getDocConfigDetailCompleted, and it maps the view's progress and error
 * callbacks onto the base activity's loading dialog and a toast.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.DocConfigDetailEntity;
import com.dalvavan.mvp.presenter.impl.DocConfigDetailPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.DocConfigDetailView;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.ToastUtils;

import javax.inject.Inject;

public class PrivacyPolicyActivity extends BaseActivity implements DocConfigDetailView {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.midText)
    TextView mMidText;
    @Inject
    DocConfigDetailPresenterImpl mDocConfigDetailPresenterImpl;

    @Override
    public void initInjector() {
        // Fills the @Inject field mDocConfigDetailPresenterImpl through the activity component.
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(false);
        // JavaScript and DOM storage are enabled so the remote page can run its scripts and use
        // local storage.
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every open fetch the page again instead of showing a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // A missing extra defaults to false, so callers that pass no extra, such as
        // SettingActivity, get the else branch.
        if (getIntent().getBooleanExtra("isUser",false)){
            mMidText.setText(R.string.user_privacy);
            WebView webView = mWebView;
            // Differs from the else branch's URL only by the added type query parameter.
            String url = NetWorkConfigUtil.getBaseUrlByHostName("tms") + "/app-tools-h5/privacyPolicy?type=FWXY&appId=trialnet-zm";
            webView.loadUrl(url);
            // Reports the same URL to VdsAgent right after the WebView's own load call.
            VdsAgent.loadUrl(webView, url);
        }else {
            mMidText.setText(R.string.privacy);
            WebView webView = mWebView;
            String url = NetWorkConfigUtil.getBaseUrlByHostName("tms") + "/app-tools-h5/privacyPolicy?appId=trialnet-zm";
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void getDocConfigDetailCompleted(DocConfigDetailEntity 
                                                    result) {
        // A null result, null data or empty docmentCn returns early and leaves the WebView showing
        // whatever page it already has.
        if(result == null ||
                result.getData() == null || TextUtils.isEmpty(result.getData().getDocmentCn())) {
            return;
        }
        WebView webView = mWebView;
        String docmentCn = result.getData().getDocmentCn();
        // The HTML string is rendered directly as UTF-8 text/html, with an empty base URL and no
        // history URL.
        webView.loadDataWithBaseURL("", docmentCn, "text/html", "UTF-8", null);
        VdsAgent.loadDataWithBaseURL(webView, "", docmentCn, "text/html", "UTF-8", null);
    }

    @Override
    public void showProgress(String reqType) {
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // The error path closes the loading dialog itself, so it does not depend on hideProgress
        // also being called.
        ToastUtils.showShortSafe(msg);
        dismissLoadingDialog();
    }
}
