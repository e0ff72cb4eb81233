/*
 * Shows a swipeable full-screen preview of the life diary files passed in the intent, opening at
 * the file index the entity carries, and lets the user share or save the file on screen. initViews
 * reads the "data" extra, builds the pager and keeps mPosition in step with the selected page, so
 * the click handler can use mPosition to pick the file. Downloads go through a ThinDownloadManager
 * that initViews creates and onDestroy releases, and each runs only after a storage permission
 * check. When a download finishes, a toast reports the result, and finished images are also
 * announced to the media scanner.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.BigPhotoViewPager;
import com.dalvavan.listener.DownloadSuccessCallback;
import com.dalvavan.mvp.entity.LifeDiaryFilePreviewEntity;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.chat.GroupSelectActivity;
import com.dalvavan.mvp.ui.adapter.LifeDiaryPreviewAdapter;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

public class LifeDailyPreviewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.tv_number)
    TextView mNumber;
    @BindView(R.id.view_pager)
    BigPhotoViewPager mViewPager;
    @BindView(R.id.v_top_separate)
    View mTopSeparate;
    @BindView(R.id.rl_right)
    RelativeLayout mRightContainer;
    @BindView(R.id.ib_inner_right)
    ImageButton mRightImg1;
    @BindView(R.id.ib_inner_right2)
    ImageButton mRightImg2;
    /**
     * Pager adapter; exists only when initViewPager ran, i.e. the intent carried at least one
     * file.
     */
    private LifeDiaryPreviewAdapter mAdapter;
    /**
     * Index of the page on screen: starts at the entity's file index, is updated in
     * onPageSelected, and is read by the share and download buttons.
     */
    private int mPosition;

    /**
     * Entity from the "data" intent extra; may be null, in which case both action buttons do
     * nothing.
     */
    private LifeDiaryFilePreviewEntity.DataEntity mData;
    /**
     * Created in initViews and released in onDestroy, so any download queued from this screen is
     * tied to the activity's lifetime.
     */
    private ThinDownloadManager downloadManager;
    private RxPermissions rxPermissions = null;

    /**
     * Single handler for the three toolbar buttons; the bindings route every click here after
     * their own debouncing.
     */
    @OnClick({R.id.back,R.id.ib_inner_right, R.id.ib_inner_right2})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ib_inner_right:
                // Share and download both need a non-empty file list, because they index it with
                // mPosition.
                if (mData != null && mData.getLifeDiaryFiles() != null && mData.getLifeDiaryFiles().size()>0){
                    Intent intent = new Intent(this, GroupSelectActivity.class);
                    // Hands the entry on screen to the group picker under the same "data" key this
                    // activity reads its own input from.
                    intent.putExtra("data",mData.getLifeDiaryFiles().get(mPosition));
                    startActivity(intent);
                }

                break;
            case R.id.ib_inner_right2:
                if (mData != null && mData.getLifeDiaryFiles() != null && mData.getLifeDiaryFiles().size()>0) {
                    // The save runs only once write access to external storage is granted; the
                    // rxPermissions instance built in initViews is reused here.
                    PermissionUtils.checkRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void allow() {
                            LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles entity = mData.getLifeDiaryFiles().get(mPosition);
                            // Images get a success callback that adds them to the gallery; other
                            // file types are only saved, and the toast shows their path instead.
                            if(FileUtils.isImage(entity.getFileName())) {
                                download(entity.getFileUrl(), entity.getFileName(), new DownloadSuccessCallback() {
                                    @Override
                                    public void onDownloadSuccess(File comparePath) {
                                        notifyGallery(comparePath);
                                    }
                                });
                            }else{
                                download(entity.getFileUrl(), entity.getFileName(), null);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mToolBar.setBackgroundColor(getResources().getColor(R.color.black));
        mBack.setImageResource(R.drawable.ico_exit_white);
        mTopSeparate.setVisibility(View.GONE);
        mRightContainer.setVisibility(View.VISIBLE);
        mRightImg1.setVisibility(View.VISIBLE);
        mRightImg2.setVisibility(View.VISIBLE);
        mRightImg1.setImageResource(R.drawable.ico_white_share);
        mRightImg2.setImageResource(R.drawable.ico_white_download);
        mData = (LifeDiaryFilePreviewEntity.DataEntity) getIntent().getSerializableExtra("data");
        // With no files the pager gets no adapter, and the title and counter keep their layout
        // text.
        if(mData!=null && mData.getLifeDiaryFiles()!=null && mData.getLifeDiaryFiles().size()>0){
            initViewPager();
        }
        downloadManager = new ThinDownloadManager();
        rxPermissions = new RxPermissions(this);

        // The share button, made visible just above, is hidden again until the server confirms the
        // user is in at least one group.
        mRightImg1.setVisibility(View.INVISIBLE);
        //只有当前用户加入了群组时才显示分享按钮
        EMClient.getInstance().groupManager().asyncGetJoinedGroupsFromServer(new EMValueCallBack<List<EMGroup>>() {
            @Override
            public void onSuccess(List<EMGroup> value) {
                if (value!=null && value.size()>0){
                    // Switches back to the main thread before touching the view, since the group
                    // callback can arrive on another thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRightImg1.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_daily_preview;
    }


    private void initViewPager(){
        // The pager opens on the file the caller chose, and the title and counter are set here for
        // it because onPageSelected does not fire for the first page shown.
        mPosition = mData.getLifeDiaryFileIndex();
        mAdapter = new LifeDiaryPreviewAdapter(this, mViewPager);
        mAdapter.setData(mData.getLifeDiaryFiles());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mPosition);
        LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles item = mData.getLifeDiaryFiles().get(mPosition);
        // Formats the file's detection time, taken as epoch milliseconds, as a day-level date in
        // the title.
        mMidText.setText(DateUtils.getTimeByFormat(new Date(item.getDetectionTime()), "yyyy年MM月dd日"));
        mMidText.setTextColor(getResources().getColor(R.color.white));
        // Counter is 1-based: index 2 of a 5-file list shows "3/5".
        mNumber.setText((mPosition+1)+"/"+mData.getLifeDiaryFiles().size());


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPosition in step with the pager so share and download act on the file the
                // user swiped to.
                mPosition = position;
                LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles item = mData.getLifeDiaryFiles().get(mPosition);
                mMidText.setText(DateUtils.getTimeByFormat(new Date(item.getDetectionTime()), "yyyy年MM月dd日"));
                mNumber.setText((position+1)+"/"+mData.getLifeDiaryFiles().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is null if initViews never ran, so it is only released when it exists.
        if (downloadManager != null) {
            downloadManager.release();
        }
    }



    /**
     * Queues one download of downloadPath into the file prepared by createPreviewFile and reports
     * the outcome with toasts; callback may be null when nothing needs to happen after success.
     */
    private void download(String downloadPath, String fileName,DownloadSuccessCallback callback) {
        createPreviewFile(downloadPath, fileName);
        // Copies the destination path into a local, because the listener below runs later and
        // mPreviewFileTemp can change if another download starts first.
        final String savedPath = mPreviewFileTemp;
        // The stored login token is sent both as a cookie and as a custom header.
        String token = PreferenceUtils.getPrefString(Application.getInstances(), "token", "");
        Uri download_uri = Uri.parse(downloadPath);
        Uri destination_uri = Uri.parse(mPreviewFileTemp);
        Log.i("download","mPreviewFileTemp:"+mPreviewFileTemp);
        // 60-second timeout, one retry and a backoff multiplier of 1.0, so the retry uses the same
        // timeout.
        DownloadRequest downloadRequest = new DownloadRequest(download_uri)
                .setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f))
                .addCustomHeader("Cookie", "token=" + token)
                .addCustomHeader("TM-Header-Token", token)
                .setDestinationURI(destination_uri).setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(this)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        // For images the toast says only that the save worked; for other files it
                        // includes savedPath so the user can find the file.
                        if(FileUtils.isImage(fileName)) {
                            ToastUtils.showShortSafe(R.string.save_success);
                        }else{
                            ToastUtils.showShortSafe(String.format(getString(R.string.save_to),savedPath));
                        }
                        if(callback!=null){
                            // Uses the path captured when this download started.
                            callback.onDownloadSuccess(new File(savedPath));
                        }
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        // Any failure, whatever its errorCode, shows the same download-failed
                        // toast.
                        ToastUtils.showShortSafe(R.string.download_failed);
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                    }
                });
        try {
            // Errors while queuing are swallowed, so the user then sees neither a success nor a
            // failure toast.
            downloadManager.add(downloadRequest);
        } catch (Exception e) {
        }
    }

    /**
     * Broadcasts a media-scanner scan request for the file so a saved image can show up in the
     * device gallery.
     */
    private void notifyGallery(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
    }


}
