/*
 * Adds a close button, a hint label and a pick-from-gallery button to the inherited QR capture
 * screen. The picture button first asks for storage write permission. It then opens a single-image
 * picker and decodes the chosen file with decodeBarcodeRGB on a background thread. The text goes
 * back to the caller in a RESULT_OK intent, and the screen finishes. The hint comes from the
 * "hintText" intent extra and is pushed below the scan area by a top margin computed from the
 * screen width. setStatusBarTranslucent lets content draw under the status bar and stretches the
 * toolbar to sit beneath it.
 */
package com.dalvavan.mvp.ui.activity.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.zxingqr.activity.CaptureActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.R;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.PermissionUtils;

import java.util.List;

public class ScanActivity extends CaptureActivity {

    private TextView mTvHint;
    private LinearLayout mPicture;
    /**
     * Overwritten in onCreate by the "hintText" extra, which is null when the caller sets none;
     * TextUtils.isEmpty later treats null and empty alike.
     */
    private String hintText = "";
    /**
     * Created once in onCreate and reused for every permission request made from the picture
     * button.
     */
    private RxPermissions rxPermissions = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setStatusBarTranslucent and the findViewById calls, which all look up
        // views in activity_scan.
        setContentView(R.layout.activity_scan);
        setStatusBarTranslucent();
        ImageView closeBtn = findViewById(R.id.close_btn);
        hintText = getIntent().getStringExtra("hintText");
        mTvHint = findViewById(R.id.tv_hint);
        mPicture = findViewById(R.id.ll_picture);
        rxPermissions = new RxPermissions(this);
        mPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The picker opens only from allow; cancel does nothing, so a refused request
                // leaves the user on the scan screen.
                PermissionUtils.checkRequestPermission(ScanActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                    @Override
                    public void allow() {
                        // Configured for exactly one still or GIF image, with no camera, crop or
                        // preview; single direct return means the callback fires as soon as one
                        // image is tapped.
                        PictureSelector.create(ScanActivity.this)
                                .openGallery(PictureMimeType.ofImage()) // 全部PictureMimeType.ofAll()、图片PictureMimeType.ofImage()、视频PictureMimeType.ofVideo()、音频PictureMimeType.ofAudio()
                                .isWeChatStyle(false)// 是否是微信图片选择风格
                                .isOpenStyleCheckNumMode(false)
                                .isCamera(false) // 是否显示拍摄按钮
                                .selectionMode(1)// 单选
                                .isSingleDirectReturn(true) // 单选情况下是否直接返回，不需要确认按钮
                                .isGif(true) // 是否显示gif图片
                                .enableCrop(false)// 是否裁剪
                                .rotateEnabled(false) // 裁剪是否可旋转图片
                                .previewImage(false)// 是否可预览图片
                                .maxSelectNum(1)
                                .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // A null or empty selection does nothing, and only the
                                        // first entry is read because maxSelectNum is 1.
                                        if (null != result && result.size() > 0) {
                                            final String filePath = ImageModelUtils.getPath(ScanActivity.this, result.get(0));
                                            // If no path can be resolved for the pick, the
                                            // activity stays open and sets no result.
                                            if (!TextUtils.isEmpty(filePath)) {
                                                // 在子线程中解析图片中的二维码，再回到主线程返回结果
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        super.run();
                                                        // The decoded text is passed back unchecked, so
                                                        // whatever decodeBarcodeRGB returns for an image
                                                        // without a code reaches the caller.
                                                        final String text = decodeBarcodeRGB(filePath);
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Intent resultIntent = new Intent();
                                                                Bundle bundle = new Bundle();
                                                                // The caller reads result_type and result_string;
                                                                // this gallery path always sets type 1.
                                                                bundle.putInt("result_type", 1);
                                                                bundle.putString("result_string", text);
                                                                resultIntent.putExtras(bundle);
                                                                // setResult has to come before finish so the result
                                                                // reaches the launching activity.
                                                                setResult(Activity.RESULT_OK, resultIntent);
                                                                finish();
                                                            }
                                                        });
                                                    }
                                                }.start();
                                            }
                                        }
                                    }

                                    // Closing the picker without choosing leaves the scan screen
                                    // open and sets no result.
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });
        // The cast assumes tv_hint's parent is a RelativeLayout; under any other parent this line
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvHint.getLayoutParams();
        // Places the hint below the scan frame: for a 1080 px wide screen with 224 dp = 672 px,
        // the margin is 1080 * 3 / 4 + 672 = 810 + 672 = 1482 px.
        layoutParams.topMargin = (int) (DimenUtil.getScreenWidth() * 3 / 4 + DimenUtil.dp2px(224));
        mTvHint.setLayoutParams(layoutParams);
        // With no extra, the text set in the layout stays.
        if (!TextUtils.isEmpty(hintText)) {
            mTvHint.setText(hintText);
        }
    }

    /**
     * Pads the toolbar by the status bar height and raises its height to match, then chooses
     * window flags by API level; below API 19 the padding is undone.
     */
    public void setStatusBarTranslucent() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            // 计算状态栏的高度
            int statusBarHeight = DimenUtil.getStatusBarHeight();
            //设置状态栏高度给Toolbar
            mToolbar.setPadding(0, statusBarHeight, 0, 0);
            //实际高度为状态栏高度加上ActionBar高度
            final ViewGroup.LayoutParams lp = mToolbar.getLayoutParams();
            // For example, a 72 px status bar plus 44 dp at density 3 (132 px) gives a toolbar 204
            // px tall.
            lp.height = statusBarHeight + (int) DimenUtil.dp2px(44);
            mToolbar.setLayoutParams(lp);
        }
        // From API 23 the translucent flag is added and then cleared, so the end state is an
        // opaque-flag-free transparent bar; LAYOUT_FULLSCREEN lets content draw under it, and
        // LIGHT_STATUS_BAR gives dark icons.
        if (Build.VERSION.SDK_INT >= 23) {
            // M之后
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//更改状态栏文字颜色（黑色）
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//状态栏设为透明色
        } else if (Build.VERSION.SDK_INT >= 19) {
            // M之前的版本
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // With neither flag branch taken, content does not extend under the status bar, so the
            // padding and extra height set above are reverted to a plain 44 dp toolbar.
            if (mToolbar != null) {
                mToolbar.setPadding(0, 0, 0, 0);
                //只保留toolbar高度，不适配状态栏高度
                final ViewGroup.LayoutParams lp = mToolbar.getLayoutParams();
                lp.height = (int) DimenUtil.dp2px(44);
                mToolbar.setLayoutParams(lp);
            }
        }
    }


}
