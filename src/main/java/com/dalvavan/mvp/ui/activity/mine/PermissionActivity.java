/*
 * Shows whether five runtime permissions are granted and lets the user act on each. getStatus
 * reads every grant into the has* flags and sets the matching label. It runs from initViews, from
 * onResume and after every request result, so the labels follow changes made in system settings.
 * Tapping a granted row opens this app's settings page; tapping an ungranted row requests that
 * permission. A denial that comes back with no rationale within 500 ms of the tap also opens the
 * settings page.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;

import java.util.Date;

public class PermissionActivity extends BaseActivity {


    /**
     * Created in initViews against this activity; every ungranted row tap uses it.
     */
    private RxPermissions rxPermissions;

    @BindView(R.id.tv_status_galley)
    TextView mStatusGallery;

    @BindView(R.id.tv_status_camera)
    TextView mStatusCamera;

    @BindView(R.id.tv_status_device)
    TextView mStatusDevice;

    @BindView(R.id.tv_status_audio)
    TextView mStatusAudio;
    @BindView(R.id.tv_status_location)
    TextView mStatusLocation;
    @BindView(R.id.midText)
    TextView mMidText;

    /**
     * Flags hold the result of the last getStatus; onClick chooses between opening settings and
     * requesting by reading them.
     */
    private boolean hasGallery;

    private boolean hasCamera;

    private boolean hasDevice;

    private boolean hasAudio;
    private boolean hasLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        rxPermissions = new RxPermissions(this);
        mMidText.setText(R.string.system_permission);
        getStatus();
    }


    private void getStatus() {
        // The gallery row is backed by the external storage write permission, so its label follows
        // that grant.
        hasGallery = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        hasCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        hasDevice = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        hasAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        hasLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        mStatusGallery.setText(hasGallery ? R.string.has_promised : R.string.go_to_setting);
        mStatusCamera.setText(hasCamera ? R.string.has_promised : R.string.go_to_setting);
        mStatusDevice.setText(hasDevice ? R.string.has_promised : R.string.go_to_setting);
        mStatusAudio.setText(hasAudio ? R.string.has_promised : R.string.go_to_setting);
        mStatusLocation.setText(hasLocation ? R.string.has_promised : R.string.go_to_setting);
    }

    @OnClick({R.id.back, R.id.ll_galley, R.id.ll_camera, R.id.ll_device, R.id.ll_audio, R.id.ll_location})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Taken at the tap and captured by each callback, so checkTime measures the time from tap
        // to result.
        long current = new Date().getTime();
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.ll_galley://文件访问
                if (hasGallery) {
                    goToSetting();
                } else {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        // Not granted and no rationale means the system reports a refusal without
                        // asking again; only then is the timing checked.
                        if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                            checkTime(current);
                        }
                        // Labels and flags are refreshed whatever the result was.
                        getStatus();
                    });
                }
                break;
            case R.id.ll_camera://相机
                if (hasCamera) {
                    goToSetting();
                } else {
                    rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                        if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                            checkTime(current);
                        }
                        getStatus();
                    });
                }
                break;
            case R.id.ll_device://设备信息
                if (hasDevice) {
                    goToSetting();
                } else {
                    rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE).subscribe(permission -> {
                        if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                            checkTime(current);
                        }
                        getStatus();
                    });
                }
                break;
            case R.id.ll_audio://录音
                if (hasAudio) {
                    goToSetting();
                } else {
                    rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(permission -> {
                        if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                            checkTime(current);
                        }
                        getStatus();
                    });
                }
                break;
            case R.id.ll_location:
                if (hasLocation) {
                    goToSetting();
                } else {
                    rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permission -> {
                        if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                            checkTime(current);

                        }
                        getStatus();
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到设置
     */
    private void goToSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI picks this app's details page in system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Opens the app settings if the denial came back within 500 ms of the tap.
     *
     * @param current time of the tap in milliseconds
     */
    private void checkTime(long current) {
        long now = new Date().getTime();
        // Example: tap at 1000 ms and result at 1300 ms gives 300, which opens settings; a result
        // at 1700 ms gives 700, which does nothing.
        long d = now - current;
        Log.i("permission", "间隔:" + d + "ms");
        if (d < 500) {
            goToSetting();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes after returning, for example from the settings page, where grants may have
        // changed.
        getStatus();
    }
}
