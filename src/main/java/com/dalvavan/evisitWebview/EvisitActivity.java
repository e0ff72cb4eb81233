/*
 * Hosts a web view fragment that loads an H5 page and bridges it to a TMH5Manager. Messages from
 * the page arrive through receiveWebViewMessage and go to the manager, and the manager answers
 * through its listener into the fragment's nativeTaskMessage. Activity results are forwarded into
 * the manager as well. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, pushes cached media lists back to the page or shows a confirm dialog. The back key
 * goes to the fragment first.
 */
package com.dalvavan.evisitWebview;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavebex.cameralibrary.TMH5Manager;
import com.quavebex.cameralibrary.util.CacheUtil;
import com.quavebex.cameralibrary.util.JsonUtil;
import com.quavebex.cameralibrary.view.NormalDialog;
import com.quavebex.cameralibrary.voice.VoiceManager;
import com.quavebex.cameralibrary.voice.VoiceUtils;
import com.dalvavan.R;
import com.dalvavan.evisitWebview.Utils.SPUtil;
import com.dalvavan.evisitWebview.Utils.URLUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EvisitActivity extends AppCompatActivity implements TMWebViewFragment.FragmentInActivity {
    private static final int REQUEST_CODE = 1009;
    /**
     * Static fields, so the last onCreate value is visible process-wide and is empty until the
     * first onCreate.
     */
    public static String baseH5Url = "";
    private static final String h5Path = "/evisit/home";
    public TMH5Manager tmh5Manager;
    public static String h5Url = "";
    private TMWebViewFragment tmWebViewFragment;
    private AlertDialog mDialog;
    /**
     * Requests, in a single batch with request code 1, every listed permission that is not yet
     * granted; INTERNET also gets its own earlier request.
     */
    private void myRequestPermission() {
        List<String> permissionList = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.INTERNET) != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.INTERNET
            }, 1);
            permissionList.add(Manifest.permission.INTERNET);
        }
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // An empty list means everything is granted, so no request is made.
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evisitwebview);
        SPUtil.initSP(this);
        //状态栏透明
        setStatusBarTranslucent();
        //注册广播
        IntentFilter intentFilter = new IntentFilter("REFRESH_CURRENT_VOICE");
        intentFilter.addAction("CLOSE_TOAST_DIALOG");
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocalBroadcastReceiver, intentFilter);
        TMH5Manager.init(getApplication());
        adapterCamera();
        myRequestPermission(); //权限申请

        // A missing extra gives null, and string concatenation then puts the literal text "null"
        // into the token parameter.
        String mToken = getIntent().getStringExtra("token");

        baseH5Url = URLUtil.getUrlByEnv(this, "hostUrl", "product");

        // The fragment comes from the layout; if the layout lacks it, the cast yields null and
        // loadUrl throws.
        tmWebViewFragment = (TMWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webFragment);
        // h5Url keeps the page address without the token, while the loaded URL appends it, for
        // example base + "/evisit/home?token=abc".
        h5Url = baseH5Url + h5Path;
        Log.d("URL===",h5Url);
        tmWebViewFragment.loadUrl(baseH5Url+h5Path+"?token="+mToken);
        // The listener closes over the fragment found above, so the manager's replies always go to
        // that same web view.
        tmh5Manager = new TMH5Manager(baseH5Url, URLUtil.getFileUrlByEnv("product"), new TMH5Manager.TMH5Listener() {
            @Override
            public void postMessage(String s) {
                tmWebViewFragment.nativeTaskMessage(s);
            }
        },60,1800);



    }

    /**
     * Replaces the process-wide StrictMode VM policy with the one built on the next line.
     */
    private void adapterCamera() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }
    /**
     * 状态栏透明实现
     */
    @TargetApi(19)
    public void setStatusBarTranslucent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 全透明实现
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 文字、图标深色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);// 全透明
        } else {
            // 半透明实现
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Passes the page's JSON to the manager as a string, with this activity as its context.
     */
    @Override
    public void receiveWebViewMessage(JSONObject object) {
        tmh5Manager.receiveH5Manager(EvisitActivity.this, object.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent stop here and never reach the manager.
        if(data == null) {
            return;
        }
        tmh5Manager.onActivityResult(requestCode, resultCode, data);
    }


    private static final int NOT_NOTICE = 2;
    private AlertDialog alertDialog;
    /**
     * Runs on the main thread via LocalBroadcastManager; its actions are registered in onCreate.
     */
    private final BroadcastReceiver mLocalBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Sends the page one JSON built from CacheUtil.picList, CacheUtil.videoList and
            // VoiceManager.voiceList, but only once both the fragment and the manager exist.
            if ("REFRESH_CURRENT_VOICE".equals(intent.getAction())){
                if (tmWebViewFragment != null){
                    if (tmh5Manager != null) {
                        tmWebViewFragment.nativeTaskMessage(JsonUtil.parseJson(CacheUtil.picList,
                                CacheUtil.videoList, VoiceManager.voiceList));
                    }

                }
            }else if ("CLOSE_TOAST_DIALOG".equals(intent.getAction())){
                NormalDialog mNormalDialog = NormalDialog.newInstance("确认关闭吗？",
                        "请到访视任务附件列表页上传已保存的录音");
                FragmentManager fragmentManager = getSupportFragmentManager();
                mNormalDialog.show(fragmentManager,"close_voice");
                VdsAgent.showDialogFragment(mNormalDialog, fragmentManager, "close_voice");
                // The listener is attached after showing; confirming hides the voice float, while
                // cancelling leaves it visible.
                mNormalDialog.setOnConfirmListener(new NormalDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        VoiceUtils.hideVoiceFloat();
                    }
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalBroadcastReceiver);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts on key up rather than key down; the event is consumed only when the fragment
        // reports that it handled the back press, otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tmWebViewFragment != null && tmWebViewFragment.onBackPressed()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

}
