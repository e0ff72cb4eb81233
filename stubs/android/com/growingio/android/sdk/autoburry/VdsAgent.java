// Stand-in for the GrowingIO auto-track SDK (VdsAgent): every call only reports an event, so here each one does nothing.
package com.growingio.android.sdk.autoburry;

/**
 * No method keeps or checks its arguments, so any object, null included, may be passed and nothing
 * is recorded.
 */
public class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, Object view) {
    }

    public static void onClick(Object listener, Object dialog, int which) {
    }

    public static void onSetViewVisibility(Object view, int visibility) {
    }

    public static void showAtLocation(Object popupWindow, Object parent, int gravity, int x, int y) {
    }

    public static void showAsDropDown(Object popupWindow, Object anchor, int xoff, int yoff) {
    }

    public static void loadUrl(Object webView, String url) {
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
    }

    public static void setWebChromeClient(Object webView, Object client) {
    }

    public static void onProgressChangedStart(Object webView, int progress) {
    }

    public static void onProgressChangedEnd(Object webView, int progress) {
    }

    public static void onFocusChange(Object listener, Object view, boolean hasFocus) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onNewIntent(Object activity, Object intent) {
    }

    public static void onBroadcastReceiver(Object receiver, Object context, Object intent) {
    }

    public static void onLocationChanged(Object listener, Object location) {
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
    }

    public static void showAlertDialogBuilder(Object builder, Object dialog) {
    }

    public static void showToast(Object toast) {
    }
}
