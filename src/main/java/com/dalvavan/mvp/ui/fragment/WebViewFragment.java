/*
 * Hosts a single web page inside the app and connects it to native features: sharing, media and
 * file picking with upload, scanning, location, downloads, login and opening other screens.
 * initViews reads the url; when the page needs a login, initWebView waits until a
 * LoginSuccessEvent or a later onHiddenChanged finds the user logged in. initWebView then
 * configures the WebView, its two clients, the ReactNativeWebView bridge and the bus
 * subscriptions. The page posts JSON to JSApi.postMessage, which checks the page host and
 * dispatches by action name on the UI thread. Actions that answer the page store a callback id in
 * jsEventId, start a picker, scanner or popup, and later run javascript exeCallBack with that id
 * and a result, mostly from onActivityResult. File inputs take a separate path through the chrome
 * client's chooser methods and the uploadMessage callbacks.
 */
package com.dalvavan.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.nbsp.materialfilepicker.MaterialFilePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;
import com.tm.trialnet.entity.base.BaseActionEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.entity.base.OnlyActionEntity;
import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.LocationPopWindow;
import com.dalvavan.customerView.PicTakerPopWindow;
import com.dalvavan.event.LoginCompletedEvent;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.event.ToUploadFileEvent;
import com.dalvavan.event.WebViewFinishEvent;
import com.dalvavan.listener.DownloadSuccessCallback;
import com.dalvavan.listener.LocationChooseListener;
import com.dalvavan.listener.OnZmConfirmListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.entity.LifeDiaryFilePreviewEntity;
import com.dalvavan.mvp.entity.LoginStateEntity;
import com.dalvavan.mvp.entity.MediaEntity;
import com.dalvavan.mvp.entity.OnePlatformShareActionEntity;
import com.dalvavan.mvp.entity.ShareActionEntity;
import com.dalvavan.mvp.entity.ZmResultEntity;
import com.dalvavan.mvp.entity.actionEntity.LoginSuccessEntity;
import com.dalvavan.mvp.entity.actionEntity.SaveSearchLogEntity;
import com.dalvavan.mvp.interactor.impl.SaveSearchLogInteractorImpl;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveSearchLogPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.mine.LifeDailyPreviewActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.openclass.ClassListActivity;
import com.dalvavan.mvp.ui.activity.scan.ScanActivity;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity;
import com.dalvavan.mvp.ui.activity.video.VideoPlayerActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.CrcBindView;
import com.dalvavan.mvp.view.SaveSearchLogView;
import com.dalvavan.mvp.view.TestUrlView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.AuthUtils;
import com.dalvavan.utils.CacheUtils;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.MusicPlayerUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.PhoneUtils;
import com.dalvavan.utils.PopUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;
import com.dalvavan.utils.ZmUtils;
import com.umeng.UMShare;
import com.umeng.callback.OnWxAuthListener;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements TestUrlView and CrcBindView so the two injected presenters, attached at the end of
 * initWebView, can report back through testURlCompleted and crdBindCompleted.
 */
public class WebViewFragment extends BaseFragment implements
        TestUrlView, CrcBindView {

    /**
     * Overlay container for the full-screen video view: onShowCustomView adds the view and makes
     * the container visible, and onHideCustomView removes it and sets the container GONE again.
     */
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    /**
     * Non-null only while a full-screen view is shown. This lets onShowCustomView refuse a second
     * one and lets onHideCustomView ignore a hide when nothing is shown. The callback is kept so
     * the WebView can be told when that view is dismissed.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Error overlay. onReceivedError makes it visible, and onPageFinished hides it only after a
     * load without errors; its close and reload buttons are handled in onClick.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout mErrorContainer;
    @BindView(R.id.ll_wb_container)
    LinearLayout mWbContainer;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.wb_pgBar)
    ProgressBar mPgBar;
    /**
     * Pending file-chooser callbacks: uploadMessage comes from the single-Uri openFileChooser
     * hook, uploadMessageAboveL from onShowFileChooser. The result, cancel and refusal paths try
     * uploadMessageAboveL first and fall back to uploadMessage, answering with null on cancel or
     * denied permission.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Set by onReceivedError, then read and cleared by the next onPageFinished. A failed load
     * therefore keeps the error view visible after that page finishes, and the next load that
     * finishes without an error hides it.
     */
    private boolean isError = false;
    private Subscription mWebViewFinishSubscription;
    /**
     * Page address from the arguments, rewritten once in initWebView with navigatorEnv=app and
     * replaceGrayUrl. The rewritten value is the reference host for isTrustedPage and chooses the
     * offline folder in shouldInterceptRequest.
     */
    private String url = "";
    /**
     * Address of the page most recently started, set in onPageStarted. It is null until the first
     * page starts; isTrustedPage then falls back to url.
     */
    private String pageUrl;
    /**
     * Created in initWebView and shared by every permission check; it stays null while the page
     * load is still waiting for a login.
     */
    private RxPermissions rxPermissions = null;
    /**
     * Request codes that let onActivityResult tell apart returns from the system image chooser,
     * the document picker, the scanner, the two PictureSelector modes and the image gallery.
     */
    private static final int FILECHOOSER_RESULTCODE = 103;
    private static final int PDF_CHOOSER_RESULT_CODE = 1001;
    private static final int QR_CODE_REQUEST = 1;
    private static final int SELECT_PICTURE = 188;
    private static final int SELECT_PICTURE_PREVIEW = 189;
    private static final int IMAGES_PREVIEW = 2002;
    private PicTakerPopWindow menuWindow;
    /**
     * isFirstLoadCheckLogin means the page must not load before the user is logged in. isFirstLoad
     * stays true until initWebView has been called, and each caller clears it before the call, so
     * the page is set up at most once.
     */
    private boolean isFirstLoadCheckLogin = false;
    private boolean isFirstLoad = true;
    // 登录页先报 registerSuccess（新注册）再报 loginSuccess
    private boolean isRegister = false;
    private Subscription mLoginSuccessSubscription;
    /**
     * Pending 300 ms timer of the login action; it is replaced on each call and cancelled in
     * onDestroy.
     */
    private Subscription mActionTimer;
    /**
     * Created in initWebView, so it is null if the page never loaded; onDestroy checks for that
     * before releasing it.
     */
    private ThinDownloadManager downloadManager;
    private LocationPopWindow locationPopWindow;

    /**
     * Dialog handed over by the confirm callback in testURlCompleted; crdBindCompleted dismisses
     * it once the bind returns a result.
     */
    private Dialog mZmDialog;

    /**
     * startTime is taken once in initWebView and endTime at each onPageFinished, so the logged
     * difference counts from setup rather than per page: a second page finishing 9 s after setup
     * logs 9000.
     */
    private long startTime;
    private long endTime;
    /**
     * Filled by initInjector and attached to this view at the end of initWebView.
     */
    @Inject
    TestUrlPresenterImpl mTestUrlPresenterImpl;
    @Inject
    CrcBindPresenterImpl mCrcBindPresenterImpl;

    /**
     * No-argument constructor the system uses when it recreates the fragment, with the saved
     * arguments restored. With no arguments at all, url stays empty and no login check applies.
     */
    public WebViewFragment() {
    }

    /**
     * The url and the flag are kept in the arguments, so a fragment the system recreates still
     * loads its page.
     */
    public WebViewFragment(String url, boolean isFirstLoadCheckLogin) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isFirstLoadCheckLogin", isFirstLoadCheckLogin);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View contentView) {
        // The arguments are read here rather than in the constructor, so a recreated fragment gets
        // the same url and flag.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            isFirstLoadCheckLogin = getArguments().getBoolean("isFirstLoadCheckLogin");
        }
        // Loads at once unless a login is both required and missing. For example, with the flag
        // true and no login, isFirstLoad stays true and loading waits for the subscription below
        // or for onHiddenChanged.
        if (!isFirstLoadCheckLogin || AppUtils.isLogin()) {
            isFirstLoad = false;
            initWebView();
        }
        // Loads the deferred page on the first event that reports a logged-in user. A logout event
        // (isLogin false), or any event after the page has loaded, does nothing.
        mLoginSuccessSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class)
                .subscribe(new Action1<LoginSuccessEvent>() {
                    @Override
                    public void call(LoginSuccessEvent loginSuccessEvent) {
                        if (loginSuccessEvent.isLogin() && isFirstLoad && isFirstLoadCheckLogin) {
                            isFirstLoad = false;
                            initWebView();
                        }
                    }
                });
    }

    /**
     * Sets up and starts the page, at most once per fragment. It creates the download manager,
     * permission helper, clients, bridge, subscriptions and presenter attachments that the rest of
     * the class depends on, so the helpers used later exist only once this has run.
     */
    private void initWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets pages in this view set and send third-party cookies, which the platform blocks
            // by default for apps targeting Lollipop or later.
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        downloadManager = new ThinDownloadManager();
        rxPermissions = new RxPermissions(this);
        // The navigatorEnv=app parameter is added through AppUtils.appendParams, and the result
        // goes through replaceGrayUrl. The final value is stored back in url, which the later host
        // checks and the offline lookup rely on.
        HashMap<String, Object> map = new HashMap<>();
        map.put("navigatorEnv", "app");
        url = AppUtils.appendParams(url, map);
        Log.i("CmnWebView", "url222:" + url);
        url = AppUtils.replaceGrayUrl(getActivity(), url);
        Log.i("CmnWebView", "url:" + url);
        WebSettings webSetting = mWebView.getSettings();
        // Appends a marker to the stock user agent so the page can detect that it runs inside the
        // app.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "; -trialos-app");
        mWebView.loadUrl(url);
        webSetting.setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every load to the network; the offline interception below still
        // serves local copies where they exist.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        // Fixes text zoom at 100 percent so the system font size setting does not scale the page.
        webSetting.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources, such as images,
            // instead of blocking all of them.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        startTime = new Date().getTime();
        mWebView.setWebViewClient(new WebViewClient() {
            //在页面上针对处理错误页面
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Marks the load as failed and shows the error view; onPageFinished reads the flag
                // to decide whether to hide the view again.
                super.onReceivedError(view, errorCode, description, failingUrl);
                hideProgress();
                isError = true;
                Log.i("WebViewErr", "description:" + description);
                mErrorContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the address of the page actually being shown, which can differ from url
                // after redirects or followed links; isTrustedPage compares its host.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("WebViewErr", "onPageFinished");
                hideProgress();
                // Hides the error view only when this load had no error, then resets the flag for
                // the next load.
                if (!isError) {
                    mErrorContainer.setVisibility(View.GONE);
                }
                isError = false;
                endTime = new Date().getTime();
                Log.i("WebResource", "时间差:" + (endTime - startTime));
            }

            // Returns true for every url, so the WebView never navigates on its own. App schemes
            // are handed to the system as ACTION_VIEW intents, and all other urls are loaded again
            // in this view with a Referer header added.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Override", "url:" + url);
                boolean isAlipay = false;
                //判断支付宝的url
                if (url.contains("alipays")) {
                    isAlipay = true;
                }
                boolean isWechatPay = false;
                //判断微信支付的urL
                if (url.contains("weixin://wap/pay")) {
                    isWechatPay = true;
                }
                //判断weixin
                boolean isWeixin = false;
                if (url.contains("weixin://")) {
                    isWeixin = true;
                }
                //判断字节
                boolean isAppScheme = false;
                if (url.contains("bytedance://") || url.contains("snssdk143://")) {
                    isAppScheme = true;
                }
                //判断知乎
                boolean isZhihu = false;
                if (url.contains("zhihu://")) {
                    isZhihu = true;
                }
                //判断飞书
                boolean isLark = false;
                if (url.contains("lark://")) {
                    isLark = true;
                }
                //判断哔哩哔哩
                boolean isBilibili = false;
                if (url.contains("bilibili://")) {
                    isBilibili = true;
                }

                // Matching uses contains rather than comparing the scheme, so one of these markers
                // anywhere in the url selects this branch.
                if (isAlipay || isWechatPay || isAppScheme || isZhihu || isLark || isBilibili || isWeixin) {
                    //使用hook拦截处理支付和其他app
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app handles the scheme: only the isAlipay and isWechatPay cases show
                        // an install hint, and the other schemes leave the page as it was.
                        if (isAlipay) {//未安装支付宝
                            ToastUtils.showShortSafe(R.string.hint_install_alipay);
                        } else if (isWechatPay) {
                            ToastUtils.showShortSafe(R.string.hint_install_wechat);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Loads the url itself so the fixed Referer header goes with the request.
                    // Returning true stops the WebView's own navigation, which would otherwise
                    // load the address a second time.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://www.web-host.example");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                return true;
            }

            // Called on a WebView background thread for each resource request. If a folder named
            // after the page's site exists under offLineH5Folder and holds a file for the
            // requested url, that file is returned instead of a network response; otherwise the
            // request goes on to the network.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                try {
                    // The folder is chosen from the field url, the page's own address, not from
                    // the request, so every resource of the page looks in the same folder.
                    String appName = AppUtils.getAppNameByUrl(url, getActivity());//网页所在网站的域名地址
                    String folderName = offLineH5Folder + "/" + appName;
                    //判断该网站的js css文件是否存储在本地
                    File folder = new File(folderName);
                    if (!TextUtils.isEmpty(appName) && folder.exists()) {
                        //进行本地加载替换
                        String filePath = AppUtils.getFilePathByUrl(folderName + "/", request.getUrl().toString());
                        File jsFile = new File(folderName + "/" + filePath);
                        if (!TextUtils.isEmpty(filePath) && jsFile.exists()) {
                            Log.i("Offline", "本地加载:" + request.getUrl());
                            FileInputStream jsInputStream = new FileInputStream(new File(jsFile.getAbsolutePath()));
                            // The MIME type comes from the file's extension, for example text/css
                            // for a .css file, and the open stream is handed to the WebView as the
                            // body.
                            WebResourceResponse webResourceResponse = new WebResourceResponse(
                                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                            MimeTypeMap.getFileExtensionFromUrl(jsFile.getAbsolutePath())),
                                    "UTF-8", jsInputStream);
                            long current = new Date().getTime();
                            return webResourceResponse;
                        }

                    }
                } catch (Exception e) {

                }
                // Reached when no local copy exists or the lookup threw, since any exception above
                // is swallowed. Only these network requests are checked for media.
                Log.i("Offline", "远程加载:" + request.getUrl());
                checkH5Media(request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);

            }
        });
        mPgBar.setProgress(0);
        // Exposes JSApi to page scripts as window.ReactNativeWebView, so a page calls
        // ReactNativeWebView.postMessage(jsonString) to reach native code.
        mWebView.addJavascriptInterface(new JSApi(), "ReactNativeWebView");
        // Any WebViewFinishEvent on the bus closes the host activity, whichever page sent it.
        mWebViewFinishSubscription = RxBus.getInstance().toObservable(WebViewFinishEvent.class)
                .subscribe(new Action1<WebViewFinishEvent>() {
                    @Override
                    public void call(WebViewFinishEvent webViewFinishEvent) {
                        finish();
                    }
                });
        mWebView.setWebChromeClient(new WebChromeClient() {

            //配置进度条的进度 (一般控制与mPgBar)
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i("进度", "progress:" + newProgress);
                // Mirrors the page's 0 to 100 load progress on the bar.
                mPgBar.setProgress(newProgress);
            }

            //配置全屏
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Shows an element's full-screen view, such as a video, above the page and
                // switches the window to full screen and landscape.
                super.onShowCustomView(view, callback);
                // Only one custom view is shown at a time: a second request is told at once that
                // it was hidden, and nothing else changes.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                mCustomViewCallback = callback;
                mLayout.addView(mCustomView);
                mLayout.setVisibility(View.VISIBLE);
                mLayout.bringToFront();//视频全屏设置。
                // FLAG_FULLSCREEN hides the status bar while the view is up; onHideCustomView
                // clears it.
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏电池等信息
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            //退出全屏
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Nothing is shown, so there is nothing to undo.
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                mLayout.removeView(mCustomView);
                mCustomView = null;
                mLayout.setVisibility(View.GONE);
                // Errors from telling the WebView the view is gone are ignored, so the window flag
                // and orientation below are still restored.
                try {
                    mCustomViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Restores portrait, whatever the orientation was before full screen.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                hasOffice = false;
                isImageMulti = false;
                boolean hasPDF = false;
                if (!TextUtils.isEmpty(acceptType)) {
                    if (acceptType.contains("xls") || acceptType.contains("ppt")) {
                        hasOffice = true;
                    } else if (acceptType.contains("pdf")) {
                        hasPDF = true;
                    } else if (acceptType.contains("*/*")) {
                        hasPDF = true;
                        hasOffice = true;
                    }
                }
                if (hasPDF || hasOffice) {
                    showFilePickerPopWin();
                } else {
                    openImageChooserActivity();
                }
            }

            // For Android > 5.0 支持多张上传
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                hasOffice = false;
                isImageMulti = fileChooserParams.getMode() == 1;
                Log.i("fileSelect", "isImageMulti:" + isImageMulti);
                if (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    boolean hasPDF = false;
                    for (int i = 0; i < fileChooserParams.getAcceptTypes().length; i++) {
                        Log.i("fileSelect", "acceptType:" + fileChooserParams.getAcceptTypes()[i]);
                        if (fileChooserParams.getAcceptTypes()[i].contains("pdf")) {
                            hasPDF = true;
                        } else if (fileChooserParams.getAcceptTypes()[i].contains("xls") || fileChooserParams.getAcceptTypes()[i].contains("ppt")) {
                            hasOffice = true;
                        } else if (fileChooserParams.getAcceptTypes()[i].contains("*/*")) {
                            hasPDF = true;
                            hasOffice = true;
                        }
                    }
                    if (hasPDF || hasOffice) {
                        showFilePickerPopWin();
                    } else {
                        openImageChooserActivity();
                    }
                } else {
                    openImageChooserActivity();
                }
                return true;
            }

        });
        // After a login completes elsewhere, tells the page through loginStateChange, passing JSON
        // with state 1 and the current token.
        mRefreshSubscription = RxBus.getInstance().toObservable(LoginCompletedEvent.class)
                .subscribe(new Action1<LoginCompletedEvent>() {
                    @Override
                    public void call(LoginCompletedEvent loginCompletedEvent) {
                        if (mWebView != null) {
                            LoginStateEntity stateEntity = new LoginStateEntity();
                            stateEntity.setState(1);
                            stateEntity.setToken(AppUtils.getToken());
                            Gson gson = new Gson();
                            String data = gson.toJson(stateEntity);
                            mWebView.loadUrl("javascript:loginStateChange('" + data + "')");
                        }
                    }
                });
        // The presenters are attached only once the page is set up, so their callbacks can rely on
        // the WebView being configured.
        mTestUrlPresenterImpl.attachView(this);
        mCrcBindPresenterImpl.attachView(this);
    }


    /**
     * h5加载音频或视频时关闭音乐播放器
     */
    private void checkH5Media(String previewUrl) {
        // Lower-cases the url and closes the app's music player when a common audio or video
        // extension appears anywhere in it. For example, .../CLIP.MP4?t=1 becomes .../clip.mp4?t=1
        // and matches.
        if (!TextUtils.isEmpty(previewUrl)) {
            previewUrl = previewUrl.toLowerCase();
            if (previewUrl.contains(".mp4") || previewUrl.contains(".m3u8") ||
                    previewUrl.contains(".flv") || previewUrl.contains(".avi") || previewUrl.contains(".mp3")) {
                MusicPlayerUtils.dismiss(getActivity());
            }
        }
    }


    /**
     * Handles the error view's buttons: close finishes the host activity, and reload repeats the
     * current page, after which onPageFinished hides the view if the load succeeded.
     */
    @OnClick({R.id.tv_close_page, R.id.tv_reload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close_page:
                finish();
                break;
            case R.id.tv_reload:
                mWebView.reload();
                break;

        }
    }

    private void openImageChooserActivity() {
        // Needs storage permission before opening the system chooser; a refusal answers the
        // pending web chooser with null.
        PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void allow() {
                Intent i;
                // Before KitKat a plain GET_CONTENT is used. From KitKat on, GET_CONTENT on the
                // images collection is used when several images may be chosen, and ACTION_PICK
                // when only one may be; the type set below narrows either to images.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    i = new Intent(Intent.ACTION_GET_CONTENT);
                } else {
                    if (isImageMulti) {
                        i = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    } else {
                        i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    }
                }
                i.setType("image/*");
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isImageMulti);//开启图片多选模式
                startActivityForResult(i, FILECHOOSER_RESULTCODE);
            }

            @Override
            public void cancel() {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
            }
        });
    }


    /**
     * True only when the current page's host equals the host of url; a null host on either side
     * gives false. Example: after a link leads from the page's host to another host, the hosts
     * differ, and postMessage ignores that page's actions until a page on the original host is
     * shown again.
     */
    private boolean isTrustedPage() {
        String pageHost = Uri.parse(pageUrl == null ? url : pageUrl).getHost();
        return pageHost != null && pageHost.equals(Uri.parse(url).getHost());
    }

    /**
     * Closes the host activity, not just this fragment, and does nothing once the fragment is
     * detached.
     */
    private void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showProgress(String requestType) {
    }

    /**
     * Called by the attached presenters when a request ends; it closes the loading dialog.
     */
    @Override
    public void hideProgress(String requestType) {
        dismissLoadingDialog();
    }

    /**
     * A failed request closes the loading dialog and shows its message as a toast.
     */
    @Override
    public void showErrorMsg(String requestType, String errorMsg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(errorMsg);
    }

    /**
     * Hides the bar 200 ms after a load finishes or fails, so the last progress step stays visible
     * for that long.
     */
    private void hideProgress() {
        TimerUtils.delay(200, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mPgBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dispatches every activity result this fragment started, by request code. Results that go
     * back to the page run exeCallBack with the saved jsEventId and clear the id afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While hidden, the fragment ignores every result, including the share SDK's.
        if (hidden) {
            return;
        }
        // 微信分享需在分享的activity或Fragment中加以下代码
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.i("AAAAA", "Fragment onActivityResult");
        // Answer for the system image chooser opened by openImageChooserActivity.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            Log.i("h5picker", "resultCode:" + resultCode);
            if (resultCode == Activity.RESULT_CANCELED) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                // With several picks the items arrive in ClipData, and a single pick arrives as
                // the data string. When both are present, the single Uri replaces the ClipData
                // list. Example: three images with no data string give a three-element array.
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                Uri[] results = null;
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        results[i] = uri;
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
                Log.i("chooseFile", "img filePath:" + dataString);
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(results);
                } else if (uploadMessage != null) {
                    // The single-Uri callback receives only the primary data Uri.
                    uploadMessage.onReceiveValue(data.getData());
                }
            }
        } else if (requestCode == QR_CODE_REQUEST) {
            // The scanner returns its text under result_string, and only result_type 1 is passed
            // on to the page.
            if (data != null) {
                Bundle bundle = data.getExtras();
                String resultString = bundle.getString("result_string");
                int resultType = bundle.getInt("result_type");
                if (resultType == 1) {//识别条码
                    afterScan(resultString);
                }
            }
        } else if (requestCode == PDF_CHOOSER_RESULT_CODE) {
            // Answer for the document picker started from startChoosePdf.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                String filePath = data.getStringExtra("result_file_path");
                if (!TextUtils.isEmpty(filePath) && !filePath.startsWith("file://")) {
                    filePath = "file://" + filePath;
                }
                if (uploadMessageAboveL != null) {
                    Uri[] results = new Uri[]{Uri.parse(filePath)};
                    Log.i("chooseFile", "pdf uri:" + Uri.parse(filePath));
                    uploadMessageAboveL.onReceiveValue(results);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(Uri.parse(filePath));
                }
            }
        } else if (requestCode == SELECT_PICTURE) {
            // Images picked through getPhotos are uploaded, and the page receives a JSON array of
            // their urls.
            if (resultCode == Activity.RESULT_OK && data != null) {
                final ArrayList<LocalMedia> images = data.getParcelableArrayListExtra("extra_result_media");
                if (images != null && images.size() > 0) {
                    showLoadingDialog();
                    // Path lookup and upload run off the UI thread. The answer is posted back with
                    // runOnUiThread because WebView methods must be called on the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<File> fileList = new ArrayList<>();
                            for (int i = 0; i < images.size(); i++) {
                                String filePath = ImageModelUtils.getPath(getActivity(), images.get(i));
                                Log.i("filePath", "filePath:" + filePath);
                                fileList.add(new File(filePath));
                            }
                            FileUtils.uploadFiles(fileList, new FileUtils.OnUploadListener() {
                                @Override
                                public void onUploadCompleted(final ArrayList<String> fileUrls) {
                                    dismissLoadingDialog();
                                    // Without a pending callback id or an upload result the page
                                    // is not called, though the loading dialog still closes.
                                    if (!TextUtils.isEmpty(jsEventId) && fileUrls != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.i("exeCallBack", "jsEventId:" + jsEventId);
                                                Gson gson = new Gson();
                                                String result = gson.toJson(fileUrls);
                                                // Example: id abc and two uploads give
                                                // exeCallBack('abc','["u1","u2"]'). The id is then
                                                // cleared so that a later result cannot reach the
                                                // same callback.
                                                mWebView.loadUrl("javascript:exeCallBack('" + escapeJsString(jsEventId) + "'" + "," + "'" + result + "')");
                                                jsEventId = "";
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        } else if (requestCode == SELECT_PICTURE_PREVIEW) {
            // Media picked through getMedia: the page receives a MediaEntity JSON object rather
            // than a plain array.
            if (resultCode == Activity.RESULT_OK && data != null) {
                final ArrayList<LocalMedia> images = data.getParcelableArrayListExtra("extra_result_media");
                if (images != null && images.size() > 0) {
                    showLoadingDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<File> fileList = new ArrayList<>();
                            boolean isVideo = false;
                            for (int i = 0; i < images.size(); i++) {
                                String filePath = ImageModelUtils.getPath(getActivity(), images.get(i));
                                String type = images.get(i).getMimeType();
                                // Any video among the picks switches the whole result to type
                                // video.
                                if (type.contains("video")) {
                                    isVideo = true;
                                }
                                fileList.add(new File(filePath));
                            }
                            //如果包含视频，则要先去获取第一帧的url，再处理
                            boolean finalIsVideo = isVideo;
                            if (isVideo) {
                                // For video, a frame of the first picked item is written to
                                // mFileTemp and uploaded first to get a cover url. The picks
                                // themselves are uploaded only after that upload returns data; a
                                // null cover result closes the dialog and the page gets no answer.
                                createTempFile();
                                FileUtils.getVideoThumb(ImageModelUtils.getPath(getActivity(), images.get(0)), mFileTemp);
                                FileUtils.uploadFile(new File(mFileTemp), new FileUtils.OnUploadSingleListener() {
                                    @Override
                                    public void onUploadCompleted(FileUploadEntity.DataEntity dataEntity) {
                                        if (dataEntity == null) {
                                            dismissLoadingDialog();
                                            return;
                                        }
                                        final String previewUrl = dataEntity.getPreviewUrl();
                                        deleteTempFile(mFileTemp);
                                        // Duration of the first pick, converted from milliseconds
                                        // to whole seconds: 15300 becomes 15.
                                        final long duration = images.get(0).getDuration() / 1000;
                                        FileUtils.uploadFiles(fileList, new FileUtils.OnUploadListener() {
                                            @Override
                                            public void onUploadCompleted(final ArrayList<String> fileUrls) {
                                                dismissLoadingDialog();
                                                if (!TextUtils.isEmpty(jsEventId) && fileUrls != null) {
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i("exeCallBack", "jsEventId:" + jsEventId);
                                                            MediaEntity mediaEntity = new MediaEntity();
                                                            mediaEntity.setType(finalIsVideo ? "video" : "image");
                                                            mediaEntity.setFileUrls(fileUrls);
                                                            mediaEntity.setCover(previewUrl);
                                                            mediaEntity.setDuration(duration);
                                                            Gson gson = new Gson();
                                                            String result = gson.toJson(mediaEntity);
                                                            mWebView.loadUrl("javascript:exeCallBack('" + escapeJsString(jsEventId) + "'" + "," + "'" + result + "')");
                                                            jsEventId = "";
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                });
                            } else {
                                // Image-only results carry just the type and the urls, without
                                // cover or duration.
                                FileUtils.uploadFiles(fileList, new FileUtils.OnUploadListener() {
                                    @Override
                                    public void onUploadCompleted(final ArrayList<String> fileUrls) {
                                        dismissLoadingDialog();
                                        if (!TextUtils.isEmpty(jsEventId) && fileUrls != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.i("exeCallBack", "jsEventId:" + jsEventId);
                                                    MediaEntity mediaEntity = new MediaEntity();
                                                    mediaEntity.setType(finalIsVideo ? "video" : "image");
                                                    mediaEntity.setFileUrls(fileUrls);
                                                    Gson gson = new Gson();
                                                    String result = gson.toJson(mediaEntity);
                                                    mWebView.loadUrl("javascript:exeCallBack('" + escapeJsString(jsEventId) + "'" + "," + "'" + result + "')");
                                                    jsEventId = "";
                                                }
                                            });
                                        }
                                    }
                                });
                            }

                        }
                    }).start();
                }
            }
        } else if (requestCode == IMAGES_PREVIEW) {
            // The gallery returns no data; the page's callback gets an empty string whatever the
            // result code.
            if (!TextUtils.isEmpty(jsEventId)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("exeCallBack", "jsEventId:" + jsEventId);
                        mWebView.loadUrl("javascript:exeCallBack('" + escapeJsString(jsEventId) + "'" + "," + "'" + "" + "')");
                        jsEventId = "";
                    }
                });
            }
        }
    }


    /**
     * 扫码之后
     */
    private void afterScan(String code) {
        // Returns the scanned text to the page's pending callback and clears the id. A null code
        // appears in the script as the text null, since string concatenation writes null that way.
        Log.i("AfterScan", "code:" + code);
        // 转义扫码内容，避免其跳出js字符串
        String safeCode = code == null ? null : code.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        mWebView.loadUrl("javascript:exeCallBack('" + escapeJsString(jsEventId) + "'" + "," + "'" + safeCode + "')");
        jsEventId = "";

    }

    /**
     * Escapes text for use inside a single-quoted JavaScript string. Backslashes are doubled first
     * so the backslashes added for quotes and line breaks are not doubled again. U+2028 and U+2029
     * are escaped because they end a string literal in older JavaScript. Example: it's becomes
     * it\'s. A null value comes back as null.
     */
    private String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * Click handler for the photo-or-file popup. The popup is dismissed first. Photo opens the
     * image chooser, file asks for storage permission and then opens the document picker, and
     * cancel answers the pending web chooser with null.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    openImageChooserActivity();
                    break;
                case R.id.btn_pick_photo:
                    PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void allow() {
                            startChoosePdf();
                        }

                        @Override
                        public void cancel() {
                            if (uploadMessageAboveL != null) {
                                uploadMessageAboveL.onReceiveValue(null);
                            } else if (uploadMessage != null) {
                                uploadMessage.onReceiveValue(null);
                            }
                        }
                    });
                    break;
                case R.id.btn_cancel://两个回调都先回调cancel
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Callback id of the one page request awaiting a native answer. Each new request overwrites
     * it, so only the latest request is answered. It is reset to empty after each answer, and
     * every answer path except afterScan skips the call when it is empty.
     */
    private String jsEventId = "";
    /**
     * Set by the chooser methods when an office type was accepted; startChoosePdf reads it to
     * widen its filter.
     */
    private boolean hasOffice = false;
    private boolean isImageMulti = false;//是否是多张图片上传
    /**
     * Mirrors onHiddenChanged; while it is true, activity results, the login action and back
     * presses are ignored.
     */
    private boolean hidden = false;

    /**
     * Tells the page the app went to the background before pausing the view; onResume resumes the
     * view before reporting active again, so each script call is made while the view is running.
     */
    @Override
    public void onPause() {
        super.onPause();
        mWebView.loadUrl("javascript:appStateChange('" + "background" + "')");
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.loadUrl("javascript:appStateChange('" + "active" + "')");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearCache(true) also removes the disk cache files. The WebView is destroyed here, so
        // nothing may call it after this point.
        mWebView.clearCache(true);
        mWebView.destroy();
        RxBus.cancelSubscription(mWebViewFinishSubscription);
        RxBus.cancelSubscription(mActionTimer);
        RxBus.cancelSubscription(mLoginSuccessSubscription);
        // Null when the page never loaded because it was still waiting for a login.
        if (downloadManager != null) {
            //防止内存泄露
            downloadManager.release();
        }
    }


    /**
     * True only when the url's showShare parameter is exactly 1; a missing parameter or any other
     * value gives false. isShowHeader applies the same rule to showHeader.
     */
    private boolean isShowShare(String url) {
        return "1".equals(AppUtils.getUrlParams(url, "showShare"));
    }

    private boolean isShowHeader(String url) {
        return "1".equals(AppUtils.getUrlParams(url, "showHeader"));
    }


    /**
     * Steps back in the page history, or closes the host activity when there is no history.
     */
    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * type为base64时直接解码保存，否则按远程路径下载
     *
     * @param type
     * @param resource
     */
    private void saveImg(String type, final String resource) {
        // Example: a remote resource ending in .gif is stored as a millisecond timestamp followed
        // by .gif, and anything else gets .png. The gallery is told about the file once it exists;
        // the base64 branch shows its own toast, and a finished download shows one in download.
        if (type.equals("base64")) {
            File imgFile = saveBase64Img(resource);
            if (imgFile != null) {
                notifyGallery(imgFile);
                ToastUtils.showShortSafe(getString(R.string.download_successful));
            }
        } else {
            Log.i("saveImg", "resource:" + resource);
            download(resource, new Date().getTime() + (resource.endsWith(".gif") ? ".gif" : ".png"), new DownloadSuccessCallback() {
                @Override
                public void onDownloadSuccess(File resultFile) {
                    if (resultFile != null) {
                        notifyGallery(resultFile);
                    }
                }
            });
        }
    }

    /**
     * Decodes a data-url style string by taking the text after ;base64, so
     * data:image/png;base64,<payload> yields the bytes of <payload>. The bytes are written to
     * mFileTemp, and the file createTempFile returned is passed back. A string without the marker,
     * invalid base64 or a failed write returns null, and saveImg then shows nothing.
     */
    private File saveBase64Img(String imgBase64) {
        File imgFile = null;
        try {
            imgFile = createTempFile();
            String headerUrl = ";base64,";
            String content = imgBase64.split(headerUrl)[1];
            byte[] base64Data = Base64.decode(content, Base64.DEFAULT);
            FileOutputStream fos = new FileOutputStream(mFileTemp);
            fos.write(base64Data);
            fos.close();
        } catch (Exception e) {
            return null;
        }
        return imgFile;
    }

    /**
     * 刷新相册
     */
    private void notifyGallery(File file) {
        // Asks the media scanner to index the file so it appears in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
    }


    /**
     * 下载功能
     */
    private void download(String downloadUrl, String downloadFileName, DownloadSuccessCallback downloadSuccessCallback) {
        // Downloads in the background to the path createPreviewFile prepares in mPreviewFileTemp,
        // and passes that file to the callback on completion. Failure and progress are not
        // reported to the caller.
        createPreviewFile(downloadUrl, downloadFileName);
        String token = PreferenceUtils.getPrefString(Application.getInstances(), "token", "");
        Uri downloadUri = Uri.parse(downloadUrl);
        Uri destinationUri = Uri.parse(mPreviewFileTemp);
        Log.i("download", "mPreviewFileTemp:" + mPreviewFileTemp);
        // The retry policy allows a 60000 ms timeout, one retry and a backoff multiplier of 1.
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1))
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(this)//Optional
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        ToastUtils.showShortSafe(R.string.save_success);
                        if (downloadSuccessCallback != null) {
                            downloadSuccessCallback.onDownloadSuccess(new File(mPreviewFileTemp));
                        }
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                    }
                });
        //token 只发给本应用的域名
        if (NetWorkConfigUtil.isOwnHost(downloadUri)) {
            downloadRequest.addCustomHeader("Cookie", "token" + "=" + token)
                    .addCustomHeader("TM-Header-Token", token);
        }
        try {
            // Errors while queuing the download are swallowed; in that case neither the toast nor
            // the callback follows.
            downloadManager.add(downloadRequest);//防止下载出问题
        } catch (Exception e) {

        }
    }


    /**
     * 统一分享方法
     */
    private void shareOnePlatform(String action) {
        // Shares to the one channel the page names. wechat, wechatFind and ding map to share type
        // codes 2, 3 and 32, and miniApp goes through shareMiniApp with the project id. Any other
        // channel leaves type at -1 and returns without sharing.
        Gson gson = new Gson();
        OnePlatformShareActionEntity shareActionEntity = gson.fromJson(action, new TypeToken<OnePlatformShareActionEntity>() {
        }.getType());
        String title = shareActionEntity.getData().getTitle();
        String text = shareActionEntity.getData().getText();
        String img = shareActionEntity.getData().getImg();
        String url = shareActionEntity.getData().getUrl();
        String channel = shareActionEntity.getData().getChannel();
        int type = -1;
        // 2为微信，3为朋友圈，32为钉钉
        switch (channel) {
            case "wechat":
                type = 2;
                break;
            case "wechatFind":
                type = 3;
                break;
            case "ding":
                type = 32;
                break;
            case "miniApp":
                String projectId = shareActionEntity.getData().getProjectId();
                UMShare.shareMiniApp(getActivity(), text, img, url, title, projectId, "");
                return;
        }
        if (type == -1) return;
        UMShare.share(getActivity(), text, img, url, title, type, null);
    }

    /**
     * 友盟分享
     *
     * @param action
     */
    private void share(String action) {
        // Opens a share board. With no channel list, it uses shareboardWithCopy with 32.0, 2.0 and
        // 3.0. Otherwise it adds only the named channels in the given order, and uses
        // shareboardWithCopy only when the list contains copy. Example: wechat plus copy gives
        // [2.0] through shareboardWithCopy.
        Gson gson = new Gson();
        ShareActionEntity shareActionEntity = gson.fromJson(action, new TypeToken<ShareActionEntity>() {
        }.getType());
        String title = shareActionEntity.getData().getTitle();
        String text = shareActionEntity.getData().getText();
        String img = shareActionEntity.getData().getImg();
        String url = shareActionEntity.getData().getUrl();
        ArrayList<String> channels = shareActionEntity.getData().getChannel();
        // 32.0为钉钉，2.0为微信，3.0为朋友圈
        ArrayList finalChannels = new ArrayList<>();
        if (channels == null) {
            finalChannels.add(32.0);
            finalChannels.add(2.0);
            finalChannels.add(3.0);
            UMShare.shareboardWithCopy(getActivity(), text, img, url, title, finalChannels, null);
        } else {
            boolean needCopy = false;
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).equals("copy")) {
                    needCopy = true;
                }
                switch (channels.get(i)) {
                    case "ding":
                        finalChannels.add(32.0);
                        break;
                    case "wechat":
                        finalChannels.add(2.0);
                        break;
                    case "wechatFind":
                        finalChannels.add(3.0);
                        break;
                }
            }
            if (needCopy) {
                UMShare.shareboardWithCopy(getActivity(), text, img, url, title, finalChannels, null);
            } else {
                UMShare.shareboard(getActivity(), text, img, url, title, finalChannels, null);
            }
        }
    }


    /**
     * 选取pdf文件
     */
    private void startChoosePdf() {
        // Example: with hasOffice set, report.xlsx and slides.ppt match the filter; without it,
        // only names ending in .pdf do. Matching is case-sensitive, so REPORT.PDF is not offered.
        String filterStr = hasOffice ? ".*\\.(pdf|xls|xlsx|ppt|pptx)$" : ".*\\.(pdf)$";
        new MaterialFilePicker()
                .withActivity(getActivity())
                .withCloseMenu(true)
                .withRootPath(Environment.getExternalStorageDirectory().getAbsolutePath())
                .withHiddenFiles(false) // Show hidden files and folders
                .withFilter(Pattern.compile(filterStr)) // Filtering files and directories by file name using regexp
                .withFilterDirectories(false) // Set directories filterable (false by default)
                .withTitle("选择文件")
                .withRequestCode(PDF_CHOOSER_RESULT_CODE)
                .start();
    }


    /**
     * 选择从什么地方选取文件
     */
    private void showFilePickerPopWin() {
        // Offers photo or file when a web chooser accepts documents; itemsOnClick handles the
        // choice and clears menuWindow.
        menuWindow = new PicTakerPopWindow(getActivity(), itemsOnClick, getString(R.string.choose_photo), getString(R.string.choose_file));
        menuWindow.showAtLocation(mWebView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 定位
     *
     */
    private void location(BaseActionEntity.DataEntity.Location locationInfo) {
        // Opens the location popup preset with the page's data. The chosen location goes to the
        // pending callback as JSON, or as an empty string when the user picks the entry named by
        // hide_position.
        locationPopWindow = new LocationPopWindow(getActivity(), locationInfo, new LocationChooseListener() {
            @Override
            public void onLocation(final BaseActionEntity.DataEntity.Location location) {
                if (!TextUtils.isEmpty(jsEventId)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("exeCallBack", "jsEventId:" + jsEventId);
                            Gson gson = new Gson();
                            String result = gson.toJson(location);
                            if(location.getLocationName().equals(getString(R.string.hide_position))){
                                result = "";
                            }
                            mWebView.loadUrl("javascript:exeCallBack('" + escapeJsString(jsEventId) + "'" + "," + "'" + result + "')");
                            jsEventId = "";
                        }
                    });
                }
            }
        });
        locationPopWindow.showAtLocation(mWebView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 视频
     *
     * @param data
     */
    private void videoPreview(ArrayList<String> data, String postsId) {
        // Plays only the first url in the list; a null or empty list does nothing.
        if (data != null && data.size() > 0) {
            String videoUrl = data.get(0);
            final Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("url", videoUrl);
            intent.putExtra("id", postsId);
            startActivity(intent);
        }
    }

    /**
     * 设置状态栏的颜色
     */
    private void setStatusBarColor() {
        // Uses the statusBarColor extra of the host activity's intent, such as #FF0000, or white
        // when it is absent, with dark status bar icons. Color.parseColor throws on text it cannot
        // parse.
        String statusBarColor = getActivity().getIntent().getStringExtra("statusBarColor");
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!TextUtils.isEmpty(statusBarColor)) {
                getActivity().getWindow().setStatusBarColor(Color.parseColor(statusBarColor));
            } else {
                getActivity().getWindow().setStatusBarColor(Color.WHITE);
            }
        }
    }


    /**
     * 打开聊天
     */
    private void chat(String target) {
        // Opens a group conversation, chatType 2, for the given id.
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatType", 2);//群聊
        intent.putExtra("conversationId", target);
        startActivity(intent);
    }

    /**
     * Parses the whole message as a LifeDiaryFilePreviewEntity and hands its data to the preview
     * screen.
     */
    private void lifeDiaryFilePreview(String action) {
        Gson gson = new Gson();
        LifeDiaryFilePreviewEntity lifeDiaryFilePreviewEntity = gson.fromJson(action, new TypeToken<LifeDiaryFilePreviewEntity>() {
        }.getType());
        Intent intent = new Intent(getActivity(), LifeDailyPreviewActivity.class);
        intent.putExtra("data", lifeDiaryFilePreviewEntity.getData());
        startActivity(intent);
    }

    /**
     * 保存搜索
     *
     * @param action
     */
    private void saveSearchRecord(String action) {
        // Builds a presenter just for this request, with a view whose callbacks do nothing, so the
        // result and any error are dropped. The request body carries content, entrance and source
        // from the message.
        Gson gson = new Gson();
        SaveSearchLogEntity saveSearchLogEntity = gson.fromJson(action, new TypeToken<SaveSearchLogEntity>() {
        }.getType());
        SaveSearchLogPresenterImpl saveSearchLogPresenterImpl = new SaveSearchLogPresenterImpl(new SaveSearchLogInteractorImpl());
        saveSearchLogPresenterImpl.attachView(new SaveSearchLogView() {
            @Override
            public void saveSearchLogCompleted(UpperBaseEntity data) {

            }

            @Override
            public void showProgress(String requestType) {

            }

            @Override
            public void hideProgress(String requestType) {

            }

            @Override
            public void showErrorMsg(String requestType, String errorMsg) {

            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", saveSearchLogEntity.getData().getContent());
        params.put("entrance", saveSearchLogEntity.getData().getEntrance());
        params.put("source", saveSearchLogEntity.getData().getSource());
        saveSearchLogPresenterImpl.saveSearchLog(createRequestBody(params));
    }

    /**
     * 去专访
     *
     * @param projectId
     */
    private void goPlanet(String projectId) {
        // Opens StarContentActivity for the given id.
        Intent intent = new Intent(getActivity(), StarContentActivity.class);
        intent.putExtra("id", projectId);
        startActivity(intent);
    }

    /**
     * 自定义事件上传埋点
     *
     * @param arrSDK
     * @param eventId
     */
    private void appCustomEvent(ArrayList<String> arrSDK, String eventId, Map<String, Object> eventData) {
        // Only entries equal to uMeng report the event, and other names are skipped; any exception
        // is logged rather than passed up to the bridge.
        try {
            if (arrSDK != null && arrSDK.size() > 0) {
                for (int i = 0; i < arrSDK.size(); i++) {
                    switch (arrSDK.get(i)) {
                        case "uMeng":
                            AppUtils.umentReport(getActivity(), eventId, eventData);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Log.i("Action", "CustomEventErr:" + e.getMessage());
        }
    }

    /**
     * 获取媒体文件
     */
    private void getMedia(BaseActionEntity.DataEntity.Media media) {
        // A null media request is ignored.
        if (media == null) {
            return;
        }
        int maxCount = media.getMaxCount();
        boolean isCamera = media.isCamera();
        String type = media.getType();
        // Type all allows images and videos, and type image allows only images; any other type
        // opens nothing. A maxCount of 1 selects single mode, which returns right after the pick,
        // and larger counts use numbered multi-select. The file size and single-video limits are
        // set only in the all mode. Both results arrive under SELECT_PICTURE_PREVIEW.
        if ("all".equals(type)) {
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofAll())
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isOpenStyleCheckNumMode(maxCount == 1 ? false : true)// 是否开启数字选择模式
                    .isCamera(isCamera)// 是否显示拍照按钮
                    .selectionMode(maxCount == 1 ? 1 : 2)// 1单选，2多选
                    .isSingleDirectReturn(true)//单选模式下是否直接返回
                    .isGif(true)// 是否显示gif图片
                    .maxVideoSelectNum(1)
                    .isSingleVideo(true)
                    .enableCrop(false)// 是否裁剪
                    .maxFileSize(500 * 1024 * 1024L)
                    .rotateEnabled(false)// 裁剪是否可旋转图片
                    .previewImage(false)//预览图片是否可长按保存
                    .maxSelectNum(maxCount)// 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(SELECT_PICTURE_PREVIEW);//结果回调onActivityResult code
        } else if ("image".equals(type)) {
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isOpenStyleCheckNumMode(maxCount == 1 ? false : true)// 是否开启数字选择模式
                    .isCamera(isCamera)// 是否显示拍照按钮
                    .selectionMode(maxCount == 1 ? 1 : 2)// 1单选，2多选
                    .isSingleDirectReturn(true)//单选模式下是否直接返回
                    .isGif(true)// 是否显示gif图片
                    .enableCrop(false)// 是否裁剪
                    .rotateEnabled(false)// 裁剪是否可旋转图片
                    .previewImage(false)//预览图片是否可长按保存
                    .maxSelectNum(maxCount)// 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(SELECT_PICTURE_PREVIEW);//结果回调onActivityResult code
        }
    }


    /**
     * Image-only picker like getMedia's image mode, but its result arrives under SELECT_PICTURE
     * and is answered as a plain url array.
     */
    private void getPhotos(boolean isCamera, int maxCount) {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isOpenStyleCheckNumMode(maxCount == 1 ? false : true)// 是否开启数字选择模式
                .isCamera(isCamera)// 是否显示拍照按钮
                .selectionMode(maxCount == 1 ? 1 : 2)// 1单选，2多选
                .isSingleDirectReturn(true)//单选模式下是否直接返回
                .isGif(true)// 是否显示gif图片
                .enableCrop(false)// 是否裁剪
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .previewImage(false)//预览图片是否可长按保存
                .maxSelectNum(maxCount)// 最大图片选择数量
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(SELECT_PICTURE);//结果回调onActivityResult code
    }

    /**
     * 个人首页
     *
     * @param accountId
     */
    private void goPersonal(String accountId) {
        Intent intent = new Intent(getActivity(), UserHomeActivity.class);
        intent.putExtra("accountId", accountId);
        startActivity(intent);
    }

    /**
     * Shows the confirmation dialog for the returned id; a null result shows nothing. On confirm,
     * the dialog is kept in mZmDialog and a CRC bind is sent with the id, the entered name and the
     * account's mobile number; cancel does nothing.
     */
    @Override
    public void testURlCompleted(ZmResultEntity data) {
        if (data != null) {
            final String id = data.getData();
            ZmUtils.showZmAlert(getActivity(), id, new OnZmConfirmListener() {
                @Override
                public void onConFirm(String value, Dialog dialog) {
                    mZmDialog = dialog;
                    mCrcBindPresenterImpl.beforeRequest();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("subjectProjectEnrollId", id);
                    params.put("crcName", value);
                    params.put("crcMobile", AppUtils.getMobile());
                    mCrcBindPresenterImpl.bindCrc(params);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void crdBindCompleted(BaseErrorEntity data) {
        // The kept dialog stays open until a non-null result arrives.
        if (data != null) {
            if (mZmDialog != null) {
                mZmDialog.dismiss();
            }
        }
    }

    /**
     * 扫描二维码
     */
    private void qrCode() {
        // Needs camera permission; the scan result returns under QR_CODE_REQUEST and goes to
        // afterScan.
        PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.CAMERA, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void allow() {
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                startActivityForResult(intent, QR_CODE_REQUEST);
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Bridge object exposed to the page as ReactNativeWebView.
     */
    public class JSApi {
        /**
         * Called by page script on a WebView background thread, with a JSON message whose action
         * field selects the handler. Only parsing happens here; the handling is posted to the UI
         * thread, where the page host is checked before anything runs. Parse errors are logged and
         * the message is dropped.
         */
        @JavascriptInterface
        public void postMessage(final String action) {
            if (TextUtils.isEmpty(action)) {
                return;
            }
            Log.i("Action", "action:" + action);
            //解析出Action中的action字段
            try {
                Gson gson = new Gson();
                OnlyActionEntity gotoActionEntity = gson.fromJson(action, new TypeToken<OnlyActionEntity>() {
                }.getType());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //单独处理一些特殊的action
                        String currentAction = gotoActionEntity.getAction();
                        // Checked on the UI thread, where onPageStarted writes pageUrl, so the
                        // check reflects the page showing when the message is handled.
                        if (currentAction == null || !isTrustedPage()) {
                            return;
                        }
                        // These two actions are parsed with their own entity types, so they return
                        // before the generic BaseActionEntity parse.
                        if ("saveSearchRecord".equals(currentAction)) {
                            saveSearchRecord(action);
                            return;
                        }
                        if ("lifeDiaryFilePreview".equals(currentAction)) {
                            lifeDiaryFilePreview(action);
                            return;
                        }
                        // Each remaining action reads its fields from this generic parse; an
                        // unknown action falls through the switch and does nothing.
                        BaseActionEntity baseActionEntity = gson.fromJson(action, new TypeToken<BaseActionEntity>() {
                        }.getType());
                        switch (currentAction) {
                            case "appCustomEvent":
                                appCustomEvent(baseActionEntity.getData().getArrSDK(), baseActionEntity.getData().getEventId(), baseActionEntity.getData().getEventData());
                                break;
                            case "openLogin":
                                AppUtils.doLogin(getActivity());
                                break;
                            case "goBack":
                                goBack();
                                break;
                            case "close":
                                finish();
                                break;
                            // Clears old login data, stores the page's token and closes the host
                            // activity with RESULT_OK. isRegister, set by an earlier
                            // registerSuccess message, tells checkNorms whether the account is
                            // new.
                            case "loginSuccess":
                                CacheUtils.clearLoginInfo(getActivity());//清除缓存
                                LoginSuccessEntity loginSuccessEntity = gson.fromJson(action, new TypeToken<LoginSuccessEntity>() {
                                }.getType());
                                //保存Token到本地
                                PreferenceUtils.setPrefString(Application.getInstances(), "token", loginSuccessEntity.getData().getToken());
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                                AppUtils.checkNorms(isRegister);//检查公约是否需要填写（新注册的账号随后邀请）
                                break;
                            case "share":
                                share(action);
                                break;
                            case "saveImage":
                                //保存图片
                                PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                                    @Override
                                    public void allow() {
                                        String type = baseActionEntity.getData().getType();
                                        String source = baseActionEntity.getData().getSource();
                                        saveImg(type, source);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                break;
                            // A missing callback id keeps the previous jsEventId instead of
                            // clearing it; getPhotos and imagesPreview follow the same rule.
                            case "getMedias":
                                if (!TextUtils.isEmpty(baseActionEntity.getData().getCallBackId())) {
                                    jsEventId = baseActionEntity.getData().getCallBackId();
                                }
                                getMedia(baseActionEntity.getData().getMedia());
                                break;
                            case "getPhotos":
                                if (!TextUtils.isEmpty(baseActionEntity.getData().getCallBackId())) {
                                    jsEventId = baseActionEntity.getData().getCallBackId();
                                }
                                getPhotos(baseActionEntity.getData().isCamera(), baseActionEntity.getData().getMaxCount());
                                break;
                            // Records that the coming loginSuccess belongs to a new account and
                            // reports registerAction. The flag stays set for the rest of the
                            // fragment's life.
                            case "registerSuccess":
                                isRegister = true;
                                //上传友盟
                                Map<String, Object> map = new HashMap<>();
                                AppUtils.umentReport(getActivity(), "registerAction", map);
                                break;
                            // Logs the user out locally, broadcasts LoginSuccessEvent(false) and
                            // offers a dialog to log in again; choosing login starts it and then
                            // closes the host activity.
                            case "LoginInvalid":
                                CacheUtils.clearLoginInfo(getActivity());
                                RxBus.getInstance().post(new LoginSuccessEvent(false));//退出登录，清除缓存
                                new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.hint)).setMessage(getString(R.string.login_invalid))
                                        .setCancelable(true)
                                        .setPositiveButton(getString(R.string.to_login), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AppUtils.doLogin(getActivity());
                                                finish();
                                            }
                                        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                                break;
                            case "videoPreview":
                                videoPreview(baseActionEntity.getData().getVideos(), baseActionEntity.getData().getPostsId());
                                break;
                            case "location":
                                // Unlike getMedias, this stores the callback id only after
                                // permission is granted, and stores it even when it is empty.
                                PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                                    @Override
                                    public void allow() {
                                        jsEventId = baseActionEntity.getData().getCallBackId();
                                        location(baseActionEntity.getData().getLocation());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });

                                break;
                            case "callPhone":
                                PhoneUtils.startCall(baseActionEntity.getData().getTitle(), getActivity());
                                break;
                            case "goPersonal":
                                goPersonal(baseActionEntity.getData().getAccountId());
                                break;
                            case "goPlanet":
                                goPlanet(baseActionEntity.getData().getId());
                                break;
                            case "detail":
                                // linkType 5 asks before leaving the app and opens the url with
                                // ACTION_VIEW, showing link_error if that fails. Type 6 plays the
                                // url as audio, and any other type opens it in a new
                                // WebViewActivity.
                                if (baseActionEntity.getData().getLinkType() == 5) {
                                    new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.hint_leave_app)).setCancelable(true).setPositiveButton(getString(R.string.to_continue), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(baseActionEntity.getData().getUrl()));
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                ToastUtils.showShortSafe(R.string.link_error);
                                            }
                                        }
                                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();
                                } else if (baseActionEntity.getData().getLinkType() == 6) {//6为音频连接
                                    String url = baseActionEntity.getData().getUrl();
                                    if (!TextUtils.isEmpty(url)) {
                                        // Example: ...?id=1&showHeader=1 becomes ...?id=1. A
                                        // showHeader written as the first parameter, right after
                                        // ?, is left in place.
                                        url = url.replace("&showHeader=1", "");
                                    }
                                    MusicPlayerUtils.showAlertAndPlay(getActivity(), url, "");
                                } else {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", baseActionEntity.getData().getUrl());
                                    startActivity(intent);
                                }
                                break;
                            case "download":
                                // A download started by the page passes no callback, so the toast
                                // in download is the only sign of completion.
                                PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                                    @Override
                                    public void allow() {
                                        String downloadUrl = baseActionEntity.getData().getUrl();
                                        String downloadFileName = baseActionEntity.getData().getName();
                                        download(downloadUrl, downloadFileName, null);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                break;
                            case "map":
                                PopUtils.showMapPop(getActivity(), baseActionEntity.getData().getTitle());
                                break;
                            case "checkLogin":
                                //检查登录并弹出登录提示
                                String message = "";
                                // getData() may be null here, so the message defaults to empty.
                                if (baseActionEntity.getData() != null && !TextUtils.isEmpty(baseActionEntity.getData().getMessage())) {
                                    message = baseActionEntity.getData().getMessage();
                                }
                                AppUtils.showLoginAlert(getActivity(), message, new AppUtils.CheckLoginEvent() {
                                    @Override
                                    public void onCheckLoginCompleted() {

                                    }
                                }, null);
                                break;
                            case "login":
                                //开启登录
                                if (hidden) return;
                                // Debounce: each call cancels the pending timer and starts a new
                                // 300 ms one. Taps at 0, 100 and 250 ms therefore cause a single
                                // checkLogin, 300 ms after the last tap.
                                RxBus.cancelSubscription(mActionTimer);//登录在这里会点多次。
                                mActionTimer = TimerUtils.delayWithResult(300, new TimerCallback() {
                                    @Override
                                    public void onTimerEnd() {
                                        AppUtils.checkLogin(getActivity(), new AppUtils.CheckLoginEvent() {
                                            @Override
                                            public void onCheckLoginCompleted() {

                                            }
                                        });
                                    }
                                });
                                break;
                            case "qrCode":
                                // The id is replaced even when empty, and afterScan answers
                                // whatever id is stored.
                                jsEventId = baseActionEntity.getData().getCallBackId();
                                qrCode();
                                break;
                            case "imagesPreview":
                                if (!TextUtils.isEmpty(baseActionEntity.getData().getCallBackId())) {
                                    jsEventId = baseActionEntity.getData().getCallBackId();
                                }
                                // The gallery opens at the given index; its return under
                                // IMAGES_PREVIEW answers the callback with an empty string.
                                int index = baseActionEntity.getData().getIndex();
                                Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
                                intent.putExtra("images", baseActionEntity.getData().getImgs());
                                intent.putExtra("position", index);
                                startActivityForResult(intent, IMAGES_PREVIEW);
                                break;
                            case "supplierChatWithTeacher":
                                // The supplier role is checked first; an account with neither role
                                // gets nothing.
                                if (AccountRoleInfoUtils.isRoleTypeSupplier(getActivity(), AppUtils.getAccountId())) {
                                    ChatUtils.chatSupplier(getActivity(), rxPermissions);
                                } else if (AccountRoleInfoUtils.isRoleTypePioneer(getActivity(), AppUtils.getAccountId())) {
                                    ChatUtils.chat(getActivity(), rxPermissions, null, null);
                                }
                                break;
                            case "supplierUploadFile":
                                String projectId = "";
                                if (baseActionEntity.getData() != null) {
                                    projectId = baseActionEntity.getData().getProjectId();
                                }
                                //供应商进行预览跳转至文件管理上传界面
                                RxBus.getInstance().post(new ToUploadFileEvent(projectId));
                                break;
                            case "openCourseCenter":
                                Intent intent1 = new Intent(getActivity(), ClassListActivity.class);
                                intent1.putExtra("vipCardId", baseActionEntity.getData().getVipCardId());
                                intent1.putExtra("vipCardName", baseActionEntity.getData().getVipCardName());
                                intent1.putExtra("id", baseActionEntity.getData().getCategoryId());
                                startActivity(intent1);
                                break;
                            case "openChatView":
                                //打开聊天页面
                                chat(baseActionEntity.getData().getHxGroupId());
                                break;
                            case "wxLogin"://登录微信
                                wxLogin();
                                break;
                            case "shareOnePlatform":
                                shareOnePlatform(action);
                                break;
                            case "videoStartPlay":
                                MusicPlayerUtils.dismiss(getActivity());
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                Log.i("Action", "Exception:" + e.getMessage());
            }
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Uses UMShare's TYPE_WEIXIN authorisation, and code 1 counts as success. uid and openid
        // are both required, while iconurl is optional. The token AuthUtils returns is stored and
        // the host activity finishes with RESULT_OK; a cancel there finishes it without setting a
        // result.
        UMShare.auth(getActivity(), UMShare.TYPE_WEIXIN, new OnWxAuthListener() {
            @Override
            public void onItemClick(int code, Map<String, String> data) {
                if (code == 1) {//授权成功
                    String iconUrl = "";
                    String userId = "";
                    String openId = "";
                    Iterator<String> keys = data.keySet().iterator();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key.equals("uid")) {
                            userId = data.get(key);
                        }
                        if (key.equals("openid")) {
                            openId = data.get(key);
                        }
                        if (key.equals("iconurl")) {
                            iconUrl = data.get(key);
                        }
                    }
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(openId)) {
                        AuthUtils.wxAuth(userId, openId, iconUrl, getActivity(), new AuthUtils.OnAuthCompletedListener() {
                            @Override
                            public void onCompleted(String token) {
                                PreferenceUtils.setPrefString(Application.getInstances(), "token", token);
                                //检查公约是否需要填写
                                AppUtils.checkNorms(false);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }

                            @Override
                            public void onCancel() {
                                getActivity().finish();
                            }

                            @Override
                            public void isShowLoading(boolean isShowLoading) {
                                if (isShowLoading) {
                                    showLoadingDialog();
                                } else {
                                    dismissLoadingDialog();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Fragment has no such callback, so this runs only when called directly. It only steps back in
     * page history, and does nothing when the fragment is hidden or the history is empty.
     */
    public void onBackPressed() {
        if (hidden) return;
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * Showing the fragment can start the deferred first load if the user has logged in since.
     * hidden is stored after that check; onActivityResult, onBackPressed and the login action read
     * it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isFirstLoad && isFirstLoadCheckLogin) {
            if (AppUtils.isLogin()) {
                isFirstLoad = false;
                initWebView();
            }
        }
        this.hidden = hidden;
    }
}
