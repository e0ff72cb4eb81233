/*
 * Shows a PDF named by the fileUrl extra, with an optional time line and tag line. initViews wires
 * the back button and title, reveals the time and tag views only when their extras are non-empty,
 * then closes the screen if fileUrl is empty and otherwise hands the URL and a local file name to
 * PdfPreview.
 */
package com.dalvavan.mvp.ui.activity.preview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.PdfPreview;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;

import java.util.Date;

/**
 * @ClassName: PdfPreviewActivity
 * @Description: 预览PDF文件（extras: fileUrl，可选 timeText、tagText）
 */
public class PdfPreviewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        TextView midText = findViewById(R.id.midText);
        TextView timeView = findViewById(R.id.tv_time);
        TextView tagView = findViewById(R.id.tv_tag);
        PdfPreview pdfPreview = findViewById(R.id.pdf_preview);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        midText.setText("文件预览");

        String fileUrl = getIntent().getStringExtra("fileUrl");
        String timeText = getIntent().getStringExtra("timeText");
        String tagText = getIntent().getStringExtra("tagText");
        if (!TextUtils.isEmpty(timeText)) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(timeText);
        }
        if (!TextUtils.isEmpty(tagText)) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(tagText);
        }
        // The time and tag views are filled before this check, so they are set even on the path
        // that finishes at once.
        if (TextUtils.isEmpty(fileUrl)) {
            finish();
            return;
        }
        // 下载后按文件名缓存在 Download 目录
        String fileName = getFileName(fileUrl);
        // Falls back to the current time in milliseconds, so the file name is never just ".pdf"; a
        // name of "report" becomes "report.pdf".
        if (TextUtils.isEmpty(fileName)) {
            fileName = String.valueOf(new Date().getTime());
        }
        pdfPreview.getFile(fileUrl, fileName + ".pdf");
    }
}
