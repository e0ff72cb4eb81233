/*
 * Wraps a GalleryWebView and a progress bar in one inflated layout and starts loading the given
 * URL as soon as it is constructed. Page-load progress drives the bar, and the bar is hidden 200
 * ms after the page finishes or fails to load. setFragment passes the pager callback straight to
 * the web view.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.utils.TimerUtils;

public class GalleryWebViewContainer extends LinearLayout {


    @BindView(R.id.gallery_webview)
    GalleryWebView mWebView;
    @BindView(R.id.wb_pgBar)
    ProgressBar mPgBar;


    private Context context;


    public GalleryWebViewContainer(Context context, String path) {
        super(context);
        // The layout must be inflated into this view before binding, since the bound views come
        // from it.
        LayoutInflater.from(context).inflate(R.layout.layout_gallery_web_view_container, this);
        this.context = context;
        ButterKnife.bind(this);
        init(path);
    }

    public void setFragment(GalleryWebView.IWebViewPager fragment) {
        mWebView.setFragment(fragment);
    }

    private void init(String path) {
        WebSettings webSettings = mWebView.getSettings();
        String ua = webSettings.getUserAgentString();
        // Every request carries the platform's default user agent with this suffix appended.
        webSettings.setUserAgentString(ua + "; -trialos-app");
        mWebView.loadUrl(path);
        VdsAgent.loadUrl((View) mWebView, path);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        // A fixed text zoom keeps the page's text size independent of the system font scale.
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, mixed secure and insecure content is handled in the platform's
            // compatibility mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mPgBar.setProgress(0);
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                VdsAgent.onProgressChangedStart(webView, i);
                super.onProgressChanged(webView, i);
                Log.i("进度", "progress:" + i);
                mPgBar.setProgress(i);
                VdsAgent.onProgressChangedEnd(webView, i);
            }
        };
        mWebView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient((WebView) mWebView, chromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                hideProgress();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideProgress();
            }
        });
    }

    /**
     * Runs after a 200 ms delay; the null check covers the bar being unbound by then. Nothing here
     * makes the bar visible again, so it stays hidden for later loads.
     */
    private void hideProgress() {
        TimerUtils.delay(200L, new TimerCallback() {
            @Override
            public void onTimerEnd() {

                if (mPgBar != null) {
                    mPgBar.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility((View) mPgBar, GONE);
                }
            }
        });
    }
}
