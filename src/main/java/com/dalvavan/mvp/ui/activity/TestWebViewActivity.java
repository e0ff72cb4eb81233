/*
 * Shows the URL from the launching intent's "url" extra in a WebView, after adding a
 * navigatorEnv=app parameter through AppUtils.appendParams. JavaScript and DOM storage are
 * enabled, zoom is off and the cache is bypassed.
 */
package com.dalvavan.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.utils.AppUtils;

import java.util.HashMap;

public class TestWebViewActivity extends AppCompatActivity {


    WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web_view);
        mWebview = (WebView) findViewById(R.id.webView);

        WebSettings settings = mWebview.getSettings();
        HashMap<String, Object> params = new HashMap<>();
        params.put("navigatorEnv", "app");
        String url = getIntent().getStringExtra("url");
        // appendParams runs before the settings are applied; a missing url extra reaches it as
        // null.
        String webUrl = AppUtils.appendParams(url, params);
        //不支持缩放
        settings.setSupportZoom(false);


        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);


        mWebview.loadUrl(webUrl);
        VdsAgent.loadUrl((View) mWebview, webUrl);
    }
}
