/*
 * Previews mPreviewFileTemp in a TbsReaderView placed inside mContainer. The first startPreview
 * call reports through a callback whether the file can be opened. On success, any earlier reader
 * is stopped, a new one is created and added to fill the container, and the file is opened in it.
 * onDestroy stops the reader if one was made.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.TbsReaderView;
import com.dalvavan.R;
import com.dalvavan.listener.OnPreOpenCompletedListener;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.utils.TbsUtils;

/**
 * 文件预览页面
 */
public class FilePreviewActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    FrameLayout mContainer;
    @BindView(R.id.midText)
    TextView midText;

    private TbsReaderView mtbsReaderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_preview;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {

        // mtbsReaderView is still null on this first call; the reader is created only once the
        // callback reports success.
        TbsUtils.startPreview(mPreviewFileTemp, this, mtbsReaderView, new OnPreOpenCompletedListener() {
            @Override
            public void onPreOpenCompleted(boolean isSuccess) {
                if (isSuccess) {
                    // Stops a reader from an earlier successful open before replacing the field.
                    if (mtbsReaderView != null) {
                        mtbsReaderView.onStop();
                    }
                    // The reader's callback actions are ignored.
                    mtbsReaderView = new TbsReaderView(FilePreviewActivity.this, new TbsReaderView.ReaderCallback() {
                        @Override
                        public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

                        }
                    });
                    mContainer.addView(mtbsReaderView, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    TbsUtils.startPreview(mPreviewFileTemp, FilePreviewActivity.this, mtbsReaderView);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader exists only after a successful open, hence the null check.
        if (mtbsReaderView != null) {
            mtbsReaderView.onStop();
        }
    }
}
