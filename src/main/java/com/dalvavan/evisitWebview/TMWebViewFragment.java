/*
 * Hosts one WebView page and passes JSON messages both ways. The page calls postMessage on the
 * object named ReactNativeWebView, and the text is parsed on the UI thread and handed to the
 * attached activity through FragmentInActivity. nativeTaskMessage sends a string back by calling
 * window.nativeTaskMessage if the page defines it. loadUrl may be called before onCreateView, in
 * which case the URL waits in mPendingUrl until the WebView exists. onBackPressed lets the page
 * step back first, and onDestroyView removes the bridge and destroys the WebView.
 */
package com.dalvavan.evisitWebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程访视 H5 容器（EvisitActivity 布局中的 webFragment）。
 * H5 通过 window.ReactNativeWebView.postMessage(json) 把消息交给宿主（FragmentInActivity.receiveWebViewMessage），
 * 原生结果经 nativeTaskMessage 回传给 H5 的 window.nativeTaskMessage(message)。
 */
public class TMWebViewFragment extends Fragment {

    /**
     * 宿主 Activity 接收 H5 消息
     */
    public interface FragmentInActivity {
        void receiveWebViewMessage(JSONObject object);
    }

    private WebView mWebView;
    private String mPendingUrl;
    private FragmentInActivity mHost;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, mHost stays null and page messages are
        // dropped.
        if (context instanceof FragmentInActivity) {
            mHost = (FragmentInActivity) context;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + "; -trialos-app");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setTextZoom(100);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.addJavascriptInterface(new JSApi(), "ReactNativeWebView");
        // Loads a URL that loadUrl stored before the view existed, then clears it so a recreated
        // view does not load it again.
        if (!TextUtils.isEmpty(mPendingUrl)) {
            mWebView.loadUrl(mPendingUrl);
            mPendingUrl = null;
        }
        return mWebView;
    }

    /**
     * 视图还没创建时先记下，创建后加载
     */
    public void loadUrl(String url) {
        if (mWebView == null) {
            mPendingUrl = url;
        } else {
            mWebView.loadUrl(url);
        }
    }

    /**
     * 把原生结果（JSON 字符串）回传给 H5
     */
    public void nativeTaskMessage(String message) {
        if (mWebView == null || message == null) {
            return;
        }
        // JSONObject.quote turns the message into a quoted, escaped JavaScript string literal, so
        // quotes inside the JSON cannot break the call; the && skips the call when the page has no
        // such function.
        final String script = "javascript:window.nativeTaskMessage && window.nativeTaskMessage(" + JSONObject.quote(message) + ")";
        // The call is posted to the view and mWebView is checked again because the view may be
        // destroyed and set to null before the runnable runs.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.evaluateJavascript(script, null);
                }
            }
        });
    }

    /**
     * @return true 表示 H5 内已后退，宿主不再处理返回键
     */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.removeJavascriptInterface("ReactNativeWebView");
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHost = null;
    }

    public class JSApi {
        @JavascriptInterface
        public void postMessage(final String message) {
            // JavascriptInterface methods run on a WebView background thread rather than the UI
            // thread, so this only checks and forwards; a detached fragment has no activity and
            // drops the message.
            if (TextUtils.isEmpty(message) || getActivity() == null) {
                return;
            }
            Log.i("TMWebView", "message:" + message);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mHost == null) {
                        return;
                    }
                    try {
                        mHost.receiveWebViewMessage(new JSONObject(message));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
