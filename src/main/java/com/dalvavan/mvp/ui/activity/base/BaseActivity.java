/*
 * Sets up the app's screens. onCreate runs a fixed sequence: annotation flags, dependency
 * component, layout, injection, view binding, temp directory, status bar, then the subclass's
 * initViews. It then subscribes to app-wide RxBus events that refresh the page, finish it, or
 * start a norms-acceptance and identity flow on whichever instance is at the top of the task.
 * Subscriptions made in onCreate last until onDestroy. Those made in onResume last only until
 * onPause, so only the foreground screen handles post-window and re-login events. The isShowing
 * field is shared by the norms and re-login flows, so a second dialog cannot open while one is in
 * progress. Helpers cover loading dialogs, JSON request bodies, temp files, the keyboard, and a
 * pick, upload and register chain for subject files, which a fragment can borrow with a completion
 * callback.
 */
package com.dalvavan.mvp.ui.activity.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.annotation.BindValues;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.FileListPopWindow;
import com.dalvavan.customerView.PicTakerPopWindow;
import com.dalvavan.customerView.PostPopWindow;
import com.dalvavan.di.component.ActivityComponent;
import com.dalvavan.di.component.DaggerActivityComponent;
import com.dalvavan.di.module.ActivityModule;
import com.dalvavan.event.CheckNormsEvent;
import com.dalvavan.event.FinishActivityEvent;
import com.dalvavan.event.LoginCompletedEvent;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.event.NetWorkRecoverEvent;
import com.dalvavan.event.ReLoginEvent;
import com.dalvavan.event.ShowPostWindowEvent;
import com.dalvavan.event.SubjectUpdateEvent;
import com.dalvavan.event.WxUploadCompletedEvent;
import com.dalvavan.listener.IdentityListener;
import com.dalvavan.listener.OnDialogDismissListener;
import com.dalvavan.listener.OnNormsAgreeListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.entity.IdentityFlagEntity;
import com.dalvavan.mvp.entity.ShowNormsEntity;
import com.dalvavan.mvp.interactor.impl.AcceptNormsInteractorImpl;
import com.dalvavan.mvp.interactor.impl.IdentityFlagInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SharingInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ShowNormsInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectFileBatchInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenter;
import com.dalvavan.mvp.presenter.impl.AcceptNormsPresenterImpl;
import com.dalvavan.mvp.presenter.impl.IdentityFlagPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SharingPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShowNormsPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFileBatchPresenterImpl;
import com.dalvavan.mvp.view.AcceptNormsView;
import com.dalvavan.mvp.view.IdentityFlagView;
import com.dalvavan.mvp.view.SharingView;
import com.dalvavan.mvp.view.ShowNormsView;
import com.dalvavan.mvp.view.SubjectFileBatchView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.CacheUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.GetTicketUtils;
import com.dalvavan.utils.NormsUtils;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Subclasses supply the layout id, injection and view setup through the three abstract methods,
 * which onCreate calls in the order getLayoutId, initInjector, initViews.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    protected T mPresenter;
    private Subscription mNetWorkRecoverSubscription;
    /**
     * Shared by showLoadingDialog and showAudioDialog. dismissLoadingDialog closes whichever is
     * open and drops the instance, so the next show builds a new one.
     */
    protected DialogUtils mLoadDialog;
    protected ActivityComponent mActivityComponent;
    private Subscription mCheckNormsSubscription;
    private Subscription mShowPostWindowEventSubscription, mReloginSubscription;
    private Subscription mfinishActivitySubscription, mWxUploadCompletedSubscription;
    /**
     * Created in onCreate before the layout is set and used only by deleteTempFile().
     * mRxPermissions is a separate instance created after initViews.
     */
    private RxPermissions rxBasePermissions = null;

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    protected RxPermissions mRxPermissions;
    protected Subscription mRefreshSubscription;

    /**
     * Assigned to this only after initViews returns. The event handlers, isActivityTop and the
     * image picker use it as their context.
     */
    private Activity mActivity;

    /**
     * Path from the most recent createTempFile call; null until the first call.
     */
    protected String mFileTemp;
    protected String mPreviewFileTemp;
    /**
     * Resolved once, when the class loads, from the external storage root. initTemp copies it into
     * temp.
     */
    public static final String defaultTemp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";

    /**
     * Read from the BindValues annotation in initAnnotation, which runs before the status bar is
     * configured, so the annotation chooses between the translucent bar and the opaque white one.
     */
    protected boolean mIsStatusTranslucent = true; //状态栏是否沉浸
    protected int page;
    /**
     * Copied from the CheckNormsEvent that started the norms flow. When true, the invite dialog
     * opens once identity is confirmed, and the flag is then cleared.
     */
    private boolean isRegister = false;

    public static final String offLineH5Folder = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/TrialOSApp/OfflineH5";

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initViews();

    /**
     * 获取设置在拍照或者视频临时目录
     */
    protected File createTempFile() {
        // The file is named by the current time in milliseconds: a time of 12345 gives temp +
        // "/12345.png", the digits-plus-.png pattern that deleteTempFile() removes. Only the path
        // is built; the file itself is not created here.
        Date date = new Date();
        // Depends on onCreate having run, because temp is filled by initTemp there.
        File tempDir = new File(temp);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        mFileTemp = temp + "/" + date.getTime() + ".png";
        return new File(mFileTemp);
    }

    public String getFileTemp() {
        return mFileTemp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. The annotation must be read before the status-bar branch below, the
        // Dagger component must exist before initInjector, and setContentView must come before
        // ButterKnife.bind and setStatusBarTranslucent, which both look up views in the layout.
        initAnnotation();
        initActivityComponent();
        int layoutId = getLayoutId();
        rxBasePermissions = new RxPermissions(this);
        setContentView(layoutId);
        initInjector();
        ButterKnife.bind(this);
        // Runs before initViews so that subclasses can build temp or preview paths during view
        // setup.
        initTemp();
        // Without BindValues the flag stays true and the layout draws under a transparent status
        // bar. With mIsStatusTranslucent false the bar becomes opaque white with dark icons.
        if (mIsStatusTranslucent) {
            setStatusBarTranslucent();
        } else {
            // 设置状态栏字体黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //取消状态栏透明
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为白色

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.WHITE);
            }
        }
        // mActivity and mRxPermissions are assigned only after this call, so neither is available
        // while initViews runs.
        initViews();
        mActivity = this;
        mRxPermissions = new RxPermissions(this);
        //监听 网络刷新 前台通知
        mNetWorkRecoverSubscription = RxBus.getInstance().toObservable(NetWorkRecoverEvent.class).subscribe(new Action1<NetWorkRecoverEvent>() {
            @Override
            public void call(NetWorkRecoverEvent event) {
                // refreshPage is an empty hook here; subclasses override it to reload when a
                // NetWorkRecoverEvent is posted.
                refreshPage();
            }
        });

        mfinishActivitySubscription = RxBus.getInstance().toObservable(FinishActivityEvent.class).subscribe(new Action1<FinishActivityEvent>() {
            @Override
            public void call(FinishActivityEvent event) {
                // Every live instance subscribed here finishes, not only the top one, because this
                // handler has no isActivityTop check.
                finish();
            }
        });

        mWxUploadCompletedSubscription = RxBus.getInstance().toObservable(WxUploadCompletedEvent.class).subscribe(new Action1<WxUploadCompletedEvent>() {
            @Override
            public void call(WxUploadCompletedEvent event) {
                // uploadCompleted is an empty hook that refreshAfterUpload also calls.
                uploadCompleted();
            }
        });

        mCheckNormsSubscription = RxBus.getInstance().toObservable(CheckNormsEvent.class).subscribe(new Action1<CheckNormsEvent>() {
            @Override
            public void call(CheckNormsEvent event) {

                // Every instance receives the event, but only one whose class is top of the task
                // and which has no norms or re-login dialog in progress handles it; the others
                // just log.
                if (isActivityTop(mActivity) && !isShowing) {
                    isShowing = true;
                    isRegister = event.isRegister();
                    ShowNormsPresenterImpl presenter = new ShowNormsPresenterImpl(new ShowNormsInteractorImpl());
                    presenter.attachView(new ShowNormsView() {
                        @Override
                        public void showNorms(ShowNormsEntity data) {

                            // A non-empty data string means the norms were already accepted: the
                            // guard is released and identity is checked directly. Otherwise the
                            // norms alert opens, and the guard stays set until acceptNorms
                            // finishes or fails.
                            if (data != null && !TextUtils.isEmpty(data.getData())) {
                                isShowing = false;

                                checkIdentity();
                            } else {
                                NormsUtils.showNormsAlert(mActivity, new OnNormsAgreeListener() {
                                    @Override
                                    public void onAgree() {
                                        showLoadingDialog();
                                        acceptNorms();
                                    }
                                });
                            }
                        }

                        @Override
                        public void hideProgress(String reqType) {

                            dismissLoadingDialog();
                        }

                        @Override
                        public void showErrorMsg(String reqType, String msg) {

                            // On a request error the guard is released, so a later CheckNormsEvent
                            // can try again.
                            isShowing = false;
                            dismissLoadingDialog();
                        }

                        @Override
                        public void showProgress(String reqType) {

                        }
                    });

                    // The result comes back through the view callbacks attached above.
                    presenter.showNorms();
                } else {
                    Log.i("CheckNormsEvent", "不是栈顶:" + mActivity.getClass().getName());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These two subscriptions are re-created in every onResume. Cancelling them here limits
        // post-window and re-login handling to the foreground instance and keeps duplicates from
        // piling up.
        RxBus.cancelSubscription(mShowPostWindowEventSubscription);
        RxBus.cancelSubscription(mReloginSubscription);
    }

    /**
     * Shows the invite-code dialog and sends each submitted code through a fresh
     * SharingPresenterImpl. The dialog closes only on success; on error the message is toasted and
     * the dialog stays open for another try.
     */
    private void sendInvite() {
        DialogUtils.create(this).showSendInviteAlert(new GetTicketUtils.OnPasswordInputListener() {
            @Override
            public void onPasswordInput(String code, Dialog dialog) {

                SharingPresenterImpl presenter = new SharingPresenterImpl(new SharingInteractorImpl());
                presenter.attachView(new SharingView() {
                    @Override
                    public void fissionSharingCompleted(UpperBaseEntity data) {

                        // 关闭对话框
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void showErrorMsg(String reqType, String msg) {
                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void hideProgress(String reqType) {

                    }

                    @Override
                    public void showProgress(String reqType) {

                    }
                });

                // For example, code "A1" produces the body {"fissionCode":"A1"}.
                HashMap<String, Object> body = new HashMap<>();
                body.put("fissionCode", code);
                presenter.sharing(createRequestBody(body));
            }
        });
    }

    // region check identity
    private void checkIdentity() {

        // Requests the account's identity flag. If true, it sends the pending invite when the flow
        // came from registration, then posts LoginCompletedEvent. If false, it opens the identity
        // picker first and does the same after a choice. A null result or an error ends the flow
        // with no message.
        IdentityFlagPresenterImpl presenter = new IdentityFlagPresenterImpl(new IdentityFlagInteractorImpl());
        presenter.attachView(new IdentityFlagView() {
            @Override
            public void getIdentityFlagCompleted(IdentityFlagEntity data) {
                if (data != null) {
                    if (data.isData()) {
                        if (isRegister) {
                            sendInvite();
                            // Cleared so the invite dialog appears at most once for a registering
                            // flow.
                            isRegister = false;
                        }
                        RxBus.getInstance().post(new LoginCompletedEvent());
                    } else {
                        AppUtils.startIdentityActivity(mActivity, "", new IdentityListener() {
                            @Override
                            public void onIdentitySelected(String identity, String name) {
                                if (isRegister) {
                                    sendInvite();
                                    isRegister = false;
                                }
                                RxBus.getInstance().post(new LoginCompletedEvent());
                            }
                        });
                    }
                }
            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void showProgress(String reqType) {

            }
        });
        presenter.getIdentityFlag();
    }

    private void acceptNorms() {

        // Reports acceptance after the user agrees. A non-null result releases the guard and
        // continues to checkIdentity. On error the guard is released, the loading dialog opened by
        // onAgree is closed, and the message is toasted.
        AcceptNormsPresenterImpl presenter = new AcceptNormsPresenterImpl(new AcceptNormsInteractorImpl());
        presenter.attachView(new AcceptNormsView() {
            @Override
            public void acceptNormsCompleted(BaseErrorEntity data) {

                if (data != null) {
                    isShowing = false;
                    checkIdentity();
                }
            }

            @Override
            public void hideProgress(String reqType) {

                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

                isShowing = false;
                dismissLoadingDialog();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void showProgress(String reqType) {

            }
        });
        presenter.acceptNorms();
    }

    // end region

    private void initAnnotation() {
        if (this.getClass().isAnnotationPresent(BindValues.class)) { // 查看是否有注解
            BindValues bindValues = this.getClass().getAnnotation(BindValues.class); // 获取注解
            // Without the annotation, mIsStatusTranslucent keeps its default of true.
            mIsStatusTranslucent = bindValues.mIsStatusTranslucent(); // 获取注解的value变量值
        }
    }

    private void initActivityComponent() {
        // Builds the per-activity component from the application-wide one. getApplication() must
        // return the app's Application subclass, or the cast fails.
        mActivityComponent = DaggerActivityComponent.builder()
                .applicationComponent(((Application) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribed again on every resume and cancelled in onPause, so only the visible screen
        // opens the post window.
        mShowPostWindowEventSubscription = RxBus.getInstance().toObservable(ShowPostWindowEvent.class).subscribe(new Action1<ShowPostWindowEvent>() {
            @Override
            public void call(ShowPostWindowEvent event) {
                showPostPopWindow(event.getLinkId(), event.getPostsType());
            }
        });

        mReloginSubscription = RxBus.getInstance().toObservable(ReLoginEvent.class).subscribe(new Action1<ReLoginEvent>() {
            @Override
            public void call(ReLoginEvent event) {

                // Besides the top-of-task check, the shared isShowing guard stops a second alert
                // from opening while a norms or login dialog is already up.
                if (isActivityTop(mActivity) && !isShowing) {

                    isShowing = true;
                    // Login data is cleared and LoginSuccessEvent(false) is posted before the
                    // alert appears, whatever the user then does with it.
                    CacheUtils.clearLoginInfo(mActivity);

                    RxBus.getInstance().post(new LoginSuccessEvent(false));

                    AppUtils.showLoginAlert(mActivity, getString(R.string.to_relogin), new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {
                        }
                    }, new OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The guard is released only when the alert closes, not when login
                            // completes.
                            isShowing = false;
                        }
                    });
                } else {
                    Log.i("ReLoginEvent", "不是栈顶:" + mActivity.getClass().getName());
                }
            }
        });
    }

    /**
     * Not the same as isShowing(), which reports the loading dialog. This field guards the norms
     * and re-login flows on this instance.
     */
    private boolean isShowing = false;

    @Override
    protected void onDestroy() {
        // Only the onCreate subscriptions are cancelled here; the onResume ones are cancelled in
        // onPause.
        super.onDestroy();
        RxBus.cancelSubscription(mNetWorkRecoverSubscription);
        RxBus.cancelSubscription(mCheckNormsSubscription);
        RxBus.cancelSubscription(mfinishActivitySubscription);
        RxBus.cancelSubscription(mWxUploadCompletedSubscription);
    }


    /**
     * If the layout has R.id.toolbar, the toolbar is padded by the status-bar height and made
     * taller by the same amount: a 72 px status bar at density 3 gives 132 + 72 = 204 px. Screens
     * without that id only get the window flags.
     */
    public void setStatusBarTranslucent() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            int statusBarHeight = DimenUtil.getStatusBarHeight();
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = (int) DimenUtil.dp2px(44) + statusBarHeight;
            toolbar.setLayoutParams(layoutParams);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later, the translucent flag added here is cleared a few lines down. What
            // remains is layout under the bar, dark status icons and a transparent bar colour
            // drawn by the window.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  //设置状态栏字体黑色
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置layout全屏layout范围在状态栏区域
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //设置透明的状态栏可绘制
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏透明
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KITKAT up to M, only the translucent flag is set, without dark icons.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // Below KITKAT the layout cannot draw under the bar, so the extra padding is removed
            // and the height goes back to 44 dp.
            if (toolbar != null) {
                toolbar.setPadding(0, 0, 0, 0);
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = (int) DimenUtil.dp2px(44);
                toolbar.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * Looks up a window-manager class and flag by name through reflection and applies it to the
     * activity's window: darkmode true sets the flag, false clears it. Where the class or method
     * is absent, the exception is printed and nothing changes.
     */
    public void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField =
                    clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After storage permission is granted, this deletes the temp files createTempFile names
     * (millisecond stamp + ".png") directly inside defaultTemp, and removes each file's MediaStore
     * image row first. Other files and subdirectories stay. Nothing happens if permission is denied.
     */
    protected void deleteTempFile() {
        // rxBasePermissions is created in onCreate, so before that this does nothing.
        if (rxBasePermissions != null) {
            rxBasePermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            File tempDirFile = new File(defaultTemp);
                            File[] files = tempDirFile.listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    // For example, "12345.png" is removed, while "a12.png",
                                    // "12345.PNG" and "12345.jpg" stay.
                                    if (file.isFile() && file.getName().matches("\\d+\\.png")) {
                                        // The MediaStore row whose DATA column equals the absolute
                                        // path is deleted before the file, so the gallery keeps no
                                        // entry pointing at a missing file.
                                        BaseActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
                                        file.delete();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 删除缓存目录中指定文件
     */
    protected void deleteTempFile(String path) {
        File file = new File(path);
        // A missing path or a directory is ignored.
        if (file.isFile() && file.exists()) {
            this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
            file.delete();
        }
    }


    protected void setFullScreen() {
        // Hides both system bars. With IMMERSIVE_STICKY a swipe shows them briefly before they
        // hide again, and the LAYOUT flags keep the content from shifting when they appear.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    protected void initPage() {
        // page counts from zero: initPage resets it before a fresh load, and nextPage advances it
        // by one.
        page = 0;
    }

    protected void nextPage() {
        page++;
    }

    /**
     * Empty hook, run for each NetWorkRecoverEvent while this instance is alive.
     */
    protected void refreshPage() {
    }

    protected String getFileName(String url) {

        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileName = "";
        String[] splits = url.split("\\.");
        if (splits.length > 1) {
            String[] splits1 = splits[splits.length - 2].split("/");
            if (splits1.length > 0) {
                fileName = splits1[splits1.length - 1];
            }
        }

        return fileName;
    }

    protected RequestBody createRequestBody(Map<String, Object> map) {
        // Serialises the map with Gson and wraps it as a request body with a UTF-8 JSON content
        // type.
        Gson gson = new Gson();
        String route = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                route);
        return body;
    }

    protected RequestBody createRequestBody(ArrayList<String> idList) {
        // Same as the map version, but produces a JSON array of strings, such as ["a","b"].
        Gson gson = new Gson();
        String route = gson.toJson(idList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                route);
        return body;
    }

    protected boolean isShowing() {
        // Reports only the loading dialog: false when none has been created or after
        // dismissLoadingDialog.
        if (mLoadDialog != null) {
            return mLoadDialog.isShowing();
        }
        return false;
    }

    protected void showLoadingDialog() {
        // Reuses the dialog already held, so repeated calls do not stack several dialogs.
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(this);
        }
        mLoadDialog.showLoadingDialog();
    }

    protected void showAudioDialog() {
        // Shares mLoadDialog with the loading dialog, so dismissLoadingDialog closes this one too.
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(this);
        }
        mLoadDialog.showAudioRecognizerDialog();
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            // After destruction only the reference is dropped, and no dismiss is attempted on the
            // destroyed window.
            if (!isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    // 判断当前页面是否位于任务栈顶
    protected boolean isActivityTop(Context context) {
        // Compares the full class name of the top activity of the most recent task with this
        // instance's class, so another instance of the same class on top also counts. context is
        // used only to reach the activity service, and mActivity must already be set.
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String currentClassName = cn.getClassName();
        if (currentClassName.equals(mActivity.getClass().getName())) {
            return true;
        }
        return false;
    }

    /**
     * Base directory for createTempFile and createPreviewFile; filled by initTemp during onCreate.
     */
    public String temp = "";

    protected void createPreviewFile(String fileType, String fileName) {
        // An empty fileType leaves mPreviewFileTemp empty without touching the disk. An empty
        // fileName does the same, but after the directory is created. Otherwise the path is temp +
        // "/" + fileName and any existing file there is deleted: "a.pdf" yields temp + "/a.pdf"
        // with nothing at that path.
        if (TextUtils.isEmpty(fileType)) {
            mPreviewFileTemp = "";
            return;
        }
        File tempDir = new File(temp);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        if (TextUtils.isEmpty(fileName)) {
            mPreviewFileTemp = "";
            return;
        }
        mPreviewFileTemp = temp + "/" + fileName;
        if (new File(mPreviewFileTemp).exists()) {
            new File(mPreviewFileTemp).delete();
        }
    }

    /**
     * createPreviewFile for a fragment on this activity (BaseFragment); returns the path it set.
     */
    public String createPreviewFileFor(String fileType, String fileName) {
        createPreviewFile(fileType, fileName);
        return mPreviewFileTemp;
    }

    protected boolean hideKeyboard(IBinder token) {
        // Returns false for a null token, otherwise the input method manager's result.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // True only for an EditText when the touch falls outside its bounds; any other view, or
        // null, gives false. An EditText at (100, 200) sized 300×50 spans x 100–400 and y 200–250,
        // exclusive. A touch at (150, 220) returns false, one at (500, 220) returns true, and a
        // touch exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            // 点击输入框不需要隐藏
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 用户是否有内容提交操作,默认没有判定为用户无意提交而离开该页面
     */
    protected boolean hasEditContent = false;

    /**
     * 打开输入法键盘
     */
    public void openKeyBoard(final EditText editText) {
        // Focus is taken first; the keyboard is shown and the cursor moved to the end on the UI
        // thread, posted by a one-shot Timer task 200 ms later.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    InputMethodManager inputManager = (InputMethodManager) Application.getInstances()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, 0);
                    // Moves the cursor to the end of the current text, so after "abc" it sits at
                    // index 3.
                    editText.setSelection(editText.getText().length());
                });
            }
        };
        timer.schedule(task, 200);

    }

    private void initTemp() {
        // Sets temp to defaultTemp. It must run before anything builds a temp or preview path.
        if (this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) != null) {
            temp = defaultTemp;
        } else {
            temp = defaultTemp;
        }
    }

    protected boolean hasMore;

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Runs on every resource lookup and resets the configuration to defaults each time, so the
        // font scale is always 1.0.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    // 显示产品评论区域
    private void showPostPopWindow(String fileId, int postsType) {
        // Creates a new window for each ShowPostWindowEvent, anchored at the bottom centre of the
        // decor view.
        PostPopWindow postPopWindow = new PostPopWindow(this, fileId, postsType);
        postPopWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Used by the picker's second option and by fileUpload's batch registration. Uploads started
     * from a fragment overwrite subjectId and projectId.
     */
    protected String subjectId = "";
    protected String projectId = "";
    protected boolean hasPer;
    protected boolean isHasMore = false;

    // 文件列表窗口
    FileListPopWindow fileListPopWindow;

    // 选择图片弹出窗口
    private PicTakerPopWindow menuWindow;

    /**
     * 为弹出窗口实现监听类
     */
    protected View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The click goes to VdsAgent.onClick first. The picker window is then closed and
            // dropped, so each menu click opens at most one follow-up action.
            VdsAgent.onClick(this, v);
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // The btn_take_photo option asks for storage write permission, then opens the
                    // gallery with a camera button. It allows multi-selection of up to 99 images,
                    // GIFs included, with no cropping.
                    PermissionUtils.checkRequestPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, mRxPermissions, new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void allow() {
                            PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                                    .isOpenStyleCheckNumMode(true)// 是否开启数字选择模式
                                    .isCamera(true)// 是否显示拍照按钮
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                                    .isSingleDirectReturn(true)// 单选模式下是否直接返回
                                    .isGif(true)// 是否显示gif图片
                                    .enableCrop(false)// 是否裁剪
                                    .rotateEnabled(false) // 裁剪是否可旋转图片
                                    .previewImage(true)// 是否可预览图片
                                    .maxSelectNum(99)// 最大选择数量
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {

                                            // Each selected item is resolved to a file path. The
                                            // list goes to fileUpload even when nothing came back.
                                            ArrayList<File> resultFileList = new ArrayList<>();
                                            if (result != null && result.size() > 0) {
                                                for (LocalMedia localMedia : result) {
                                                    String filePath = ImageModelUtils.getPath(mActivity, localMedia);
                                                    File file = new File(filePath);
                                                    resultFileList.add(file);
                                                }
                                            }

                                            fileUpload(resultFileList);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }

                        @Override
                        public void cancel() {

                            Log.i("BBBB", "cancel");
                        }
                    });
                    break;
                case R.id.btn_pick_photo:
                    // The btn_pick_photo option hands off to AppUtils.uploadByMiniApp with the
                    // current subject and project ids; no upload runs here.
                    AppUtils.uploadByMiniApp(mActivity, subjectId, projectId);
                    break;
            }
        }
    };

    protected void fileUpload(ArrayList<File> fileList) {
        // Opens the loading dialog, uploads the raw files through FileUtils, then registers the
        // returned entries in one batch against subjectId. On success refreshAfterUpload runs and
        // hideProgress closes the dialog. Registration errors are not shown.
        showLoadingDialog();
        FileUtils.uploadExtendFiles(fileList, new FileUtils.OnUploadExtendListener() {
            @Override
            public void onUploadCompleted(ArrayList<FileUploadEntity.DataEntity> resultFileList) {

                SubjectFileBatchPresenterImpl presenter = new SubjectFileBatchPresenterImpl(new SubjectFileBatchInteractorImpl());
                presenter.attachView(new SubjectFileBatchView() {
                    @Override
                    public void subjectFileBatchCompleted(BaseErrorEntity data) {
                        refreshAfterUpload();
                    }

                    @Override
                    public void hideProgress(String reqType) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void showErrorMsg(String reqType, String msg) {

                    }

                    @Override
                    public void showProgress(String reqType) {

                    }
                });

                // Builds one map per uploaded file, then serialises them into a JSON array.
                // isSupplierUpload is 1 when the current account has the supplier role, otherwise
                // 0.
                ArrayList<HashMap<String, Object>> requestData = new ArrayList<>();
                for (FileUploadEntity.DataEntity dataEntity : resultFileList) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("pioneerId", AppUtils.getPioneerId());
                    hashMap.put("subjectId", subjectId);
                    hashMap.put("fileId", dataEntity.getId());
                    hashMap.put("fileName", dataEntity.getFileName());
                    hashMap.put("fileSize", dataEntity.getFileSize());
                    hashMap.put("fileSuffix", dataEntity.getFileType());
                    hashMap.put("fileUrl", dataEntity.getPreviewUrl());
                    hashMap.put("isSupplierUpload", AccountRoleInfoUtils.isRoleTypeSupplier(mActivity, AppUtils.getAccountId()) ? 1 : 0);
                    hashMap.put("fileSource", 1);
                    requestData.add(hashMap);
                }
                Gson gson = new Gson();
                String json = gson.toJson(requestData);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                presenter.subjectFileBatch(requestBody);
            }
        });
    }

    /**
     * Shows a toast, posts SubjectUpdateEvent for subjectId, then runs the uploadCompleted hook,
     * which WxUploadCompletedEvent also triggers.
     * An upload a fragment started (see uploadSubjectFile(String, String, Runnable)) goes back to it instead.
     */
    public void refreshAfterUpload() {
        // The callback is cleared before it runs. A later upload started by the activity itself is
        // then not routed to the fragment, and the callback can register a new one without it
        // being wiped.
        if (mFragmentUploadDone != null) {
            Runnable done = mFragmentUploadDone;
            mFragmentUploadDone = null;
            done.run();
            return;
        }

        // Reached only for uploads the activity started itself: a toast, a SubjectUpdateEvent,
        // then the hook.
        ToastUtils.showShortSafe("上传成功");
        RxBus.getInstance().post(new SubjectUpdateEvent(subjectId));

        uploadCompleted();
    }

    /**
     * Empty here; subclasses override it to react once files are registered.
     */
    protected void uploadCompleted() {

    }

    protected void uploadSubjectFile() {
        // Kept in menuWindow so that itemsOnClick can dismiss it before acting on the click.
        menuWindow = new PicTakerPopWindow(BaseActivity.this, itemsOnClick, "选择图片", "微信聊天上传");
        //显示窗口
        menuWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    // 由 Fragment（BaseFragment）发起的上传：选图、上传、登记都走上面的代码，用 Fragment 的受试者，登记完成后交回给它
    private Runnable mFragmentUploadDone;

    public void uploadSubjectFile(String subjectId, String projectId, Runnable done) {
        // Copies the fragment's subject and project ids onto the activity before showing the
        // picker. They stay set after the upload, and done replaces any pending fragment callback.
        this.subjectId = subjectId;
        this.projectId = projectId;
        mFragmentUploadDone = done;
        uploadSubjectFile();
    }

    public void fileUpload(String subjectId, ArrayList<File> fileList, Runnable done) {
        // Skips the picker and uploads fileList directly; projectId keeps its previous value.
        this.subjectId = subjectId;
        mFragmentUploadDone = done;
        fileUpload(fileList);
    }

    protected void showFileWin(ArrayList<String> subjectList) {
        // The window is built once, with the subjectId and subjectList of the first call; later
        // calls show that same window again.
        if (fileListPopWindow == null) {
            fileListPopWindow = new FileListPopWindow(this, subjectId, subjectList);
            fileListPopWindow.setOnFileUploadListener(new FileListPopWindow.OnFileUpload() {
                @Override
                public void upload() {

                    fileListPopWindow.dismiss();
                    // The list window is dismissed first and the picker shown 200 ms later, so the
                    // picker opens after the list window has closed.
                    TimerUtils.delay(200, new TimerCallback() {
                        @Override
                        public void onTimerEnd() {
                            uploadSubjectFile();
                        }
                    });
                }
            });
        }
        fileListPopWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
