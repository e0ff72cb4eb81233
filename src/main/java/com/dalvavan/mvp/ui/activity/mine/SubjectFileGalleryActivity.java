/*
 * Shows a subject's files as a swipeable full-screen gallery, fetched through the subject-file
 * presenter and optionally narrowed to the ids in the ruleFileIds extra. initViews reads the
 * intent extras, sets up the ViewPager, then requests the list. The completion callback drops
 * PDF-type entries, splits entries that carry expanded pages into one entry per page, filters and
 * orders them, and hands their URLs to the adapter. If the requested file is itself a PDF, the PDF
 * preview opens instead and this screen closes. mPosition is the fileDataSource index read by the
 * page listener, updateInfo and the OCR button.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.R;
import com.dalvavan.customerView.BigPhotoViewPager;
import com.dalvavan.mvp.entity.FileEntity;
import com.dalvavan.mvp.interactor.impl.SubjectFileInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFilePresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.preview.PdfPreviewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmOcrActivity;
import com.dalvavan.mvp.ui.adapter.GalleryAdapter;
import com.dalvavan.mvp.view.SubjectFileView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 1.全部病历下多文件预览
 * 2.多文件预览
 * 包含了图片和pdf（由于智能分类后pdf会拆成图片，因此需要平铺）
 *
 */

public class SubjectFileGalleryActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.v_top_separate)
    View mTopSeparate;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.view_pager)
    BigPhotoViewPager mViewPager;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_page)
    TextView mPage;
    @BindView(R.id.tv_tag)
    TextView mTag;

    /**
     * Created in initViewPager before getFileList runs, so it already exists when the list
     * callback calls setData.
     */
    private GalleryAdapter mAdapter;
    /**
     * Starts as the "position" extra, which is only used to bound-check the loaded list. After
     * loading it is replaced by the index matching fileId, and it then follows page swipes.
     */
    private int mPosition;
    /**
     * Id of the file to open first; it is matched against both a tiled entry's fileId and its
     * pdfFileId.
     */
    private String fileId;
    private String subjectId;
    /**
     * Entries shown by the pager, in page order; images holds their URLs at the same indices.
     */
    private ArrayList<FileEntity.DataEntity> fileDataSource = new ArrayList<>();
    /**
     * May be null when the extra is absent; every use checks for null and empty before filtering.
     */
    private ArrayList<String> ruleFileIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_file_gallery;
    }

    /**
     * URLs handed to the adapter, one per fileDataSource entry at the same index.
     */
    private List<String> images = new ArrayList<>();
    private RxPermissions rxPermissions = null;

    /**
     * Back returns RESULT_OK just as onBackPressed does. The AI button opens OCR for the entry on
     * the current page.
     */
    @OnClick({R.id.back, R.id.tv_ai})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back:
                setResult(RESULT_OK);
                this.finish();
                break;
            case R.id.tv_ai:
                // Before the list loads, fileDataSource is empty, so any position breaks out here
                // instead of throwing.
                if (mPosition >= fileDataSource.size()) {
                    break;
                }
                // Passes the current entry's own fileId; for a tiled page this is the page's
                // origin id, not the parent's id, which is in pdfFileId.
                Intent intent = new Intent(this, ZmOcrActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("fileId", fileDataSource.get(mPosition).getFileId());
                intent.putExtra("detectionTime", fileDataSource.get(mPosition).getDetectionTime());
                intent.putExtra("materialTagName", fileDataSource.get(mPosition).getMaterialTagName());
                intent.putExtra("materialSubTagName", fileDataSource.get(mPosition).getMaterialSubTagName());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Order matters: the pager and adapter must exist before getFileList, because its callback
     * fills the adapter and moves the pager.
     */
    @Override
    public void initViews() {
        rxPermissions = new RxPermissions(this);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.black));
        mPosition = getIntent().getIntExtra("position", 0);
        fileId = getIntent().getStringExtra("fileId");
        subjectId = getIntent().getStringExtra("subjectId");
        // Null if the caller sent no list; every later use checks for that.
        ruleFileIds = getIntent().getStringArrayListExtra("ruleFileIds");
        mBack.setImageResource(R.drawable.ico_white_back);
        mTopSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTopSeparate, View.GONE);
        mMidText.setTextColor(getResources().getColor(R.color.white));
        mMidText.setText(R.string.picture_preview);
        initViewPager();
        // On API 23 and above the light-status-bar flag is cleared, so status bar icons draw light
        // against the black toolbar.
        View decorView = getWindow().getDecorView();
        int option = decorView.getSystemUiVisibility() | 256;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            option = option & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(option);

        getFileList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The listener keeps mPosition and the caption texts in step with the page the user swipes to.
     */
    private void initViewPager() {
        mAdapter = new GalleryAdapter(this);
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                mPosition = i;
                updateInfo();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Builds the page counter, the date line and the tag line for the entry at mPosition. It
     * expects a non-empty list and a valid mPosition, which the load path checks before its first
     * call.
     */
    private void updateInfo() {
        // The counter is one-based; for example, mPosition 2 of 5 entries shows "3/5".
        mPage.setText(mPosition + 1 + "/" + fileDataSource.size());
        FileEntity.DataEntity data = fileDataSource.get(mPosition);
        // The default label uses the detection date. Admission-record and discharge-record sub
        // tags swap in the enter or exit hospital date with their own label.
        String timeText = "资料:";
        timeText = timeText + getDetectionTime(data);
        String midClassificationName = data.getMaterialSubTagName();
        if (!TextUtils.isEmpty(midClassificationName)) {
            if ("入院记录".equals(midClassificationName)) {
                timeText = "入院:";
                timeText = timeText + getEnterHospitalTime(data);
            } else if ("出院记录".equals(midClassificationName)) {
                timeText = "出院:";
                timeText = timeText + getExitHospitalTime(data);
            }
        }
        mTime.setText(timeText);

        // Non-empty parts are joined by "/"; for example, tag "A", an empty sub tag and hospital
        // "H" give "A/H".
        String tagStr = data.getMaterialTagName();
        if (!TextUtils.isEmpty(data.getMaterialSubTagName())) {
            tagStr = tagStr + "/";
            tagStr = tagStr + data.getMaterialSubTagName();
        }
        if (!TextUtils.isEmpty(data.getHospitalName())) {
            tagStr = tagStr + "/";
            tagStr = tagStr + data.getHospitalName();
        }
        mTag.setText(tagStr);


    }

    /**
     * Formats the timestamp, read as epoch milliseconds by new Date, as yy/MM/dd, or returns "--"
     * when it is null. The two methods below do the same for the enter and exit hospital times.
     */
    private String getDetectionTime(FileEntity.DataEntity data) {
        String forTime = "--";
        if (data.getDetectionTime() != null) {
            forTime = DateUtils.getTimeByFormat(new Date(data.getDetectionTime()), "yy/MM/dd");
        }
        return forTime;
    }

    private String getEnterHospitalTime(FileEntity.DataEntity data) {
        String forTime = "--";
        if (data.getEnterHospitalTime() != null) {
            forTime = DateUtils.getTimeByFormat(new Date(data.getEnterHospitalTime()), "yy/MM/dd");
        }
        return forTime;
    }

    private String getExitHospitalTime(FileEntity.DataEntity data) {
        String forTime = "--";
        if (data.getExitHospitalTime() != null) {
            forTime = DateUtils.getTimeByFormat(new Date(data.getExitHospitalTime()), "yy/MM/dd");
        }
        return forTime;
    }

    /**
     * Flattens the list. An entry with no expanded pages is kept as it is. An entry with N
     * expanded pages is replaced by N new entries, one per page, in page order.
     */
    private ArrayList<FileEntity.DataEntity> getTiledFiles(ArrayList<FileEntity.DataEntity> originFiles) {
        ArrayList<FileEntity.DataEntity> tiledFiles = new ArrayList<>();
        for (FileEntity.DataEntity entity : originFiles) {
            if (entity.getFileExpandDTOList() == null || entity.getFileExpandDTOList().size() == 0) {
                tiledFiles.add(entity);
            } else {
                List<FileEntity.DataEntity.FileExpandDTO> fileExpandList = entity.getFileExpandDTOList();
                // 补匹配id
                for (FileEntity.DataEntity.FileExpandDTO fileDto : fileExpandList) {
                    // Each page entry records the parent's id as pdfFileId, so a lookup by the
                    // parent id still finds its pages. It copies the parent's dates, hospital and
                    // tags, so the captions match the parent.
                    FileEntity.DataEntity tileFile = new FileEntity.DataEntity();
                    tileFile.setPdfFileId(entity.getFileId());
                    tileFile.setFileId(fileDto.getOriginFileId());
                    // Prefers the desensitized URL and falls back to the origin URL when it is
                    // empty.
                    tileFile.setFileUrl(TextUtils.isEmpty(fileDto.getDesensitizeFileUrl()) ? fileDto.getOriginFileUrl() : fileDto.getDesensitizeFileUrl());
                    tileFile.setExitHospitalTime(entity.getExitHospitalTime());
                    tileFile.setDetectionTime(entity.getDetectionTime());
                    tileFile.setEnterHospitalTime(entity.getEnterHospitalTime());
                    tileFile.setHospitalName(entity.getHospitalName());
                    tileFile.setMaterialTagId(entity.getMaterialTagId());
                    tileFile.setMaterialSubTagId(entity.getMaterialSubTagId());
                    tileFile.setMaterialTagName(entity.getMaterialTagName());
                    tileFile.setMaterialSubTagName(entity.getMaterialSubTagName());
                    tiledFiles.add(tileFile);
                }
            }
        }
        return tiledFiles;
    }

    /**
     * When expanded pages exist, the first page's suffix wins, desensitized before origin;
     * otherwise the entry's own suffix is used. An entry whose first page is an image therefore
     * counts as an image even if its own suffix does not.
     */
    private String getFileSuffix(FileEntity.DataEntity data) {
        String fileSuffixStr = data.getFileSuffix();
        if (data.getFileExpandDTOList() != null && data.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(data.getFileExpandDTOList().get(0).getDesensitizeFileSuffix())) {
                fileSuffixStr = data.getFileExpandDTOList().get(0).getDesensitizeFileSuffix();
            } else if (!TextUtils.isEmpty(data.getFileExpandDTOList().get(0).getOriginFileSuffix())) {
                fileSuffixStr = data.getFileExpandDTOList().get(0).getOriginFileSuffix();
            }
        }
        return fileSuffixStr;
    }

    /**
     * Resolves the URL the same way getFileSuffix resolves the suffix: the first expanded page,
     * desensitized first, then the entry's own URL.
     */
    private String getFileUrl(FileEntity.DataEntity data) {
        String fileUrl = data.getFileUrl();
        if (data.getFileExpandDTOList() != null && data.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(data.getFileExpandDTOList().get(0).getDesensitizeFileUrl())) {
                fileUrl = data.getFileExpandDTOList().get(0).getDesensitizeFileUrl();
            } else if (!TextUtils.isEmpty(data.getFileExpandDTOList().get(0).getOriginFileUrl())) {
                fileUrl = data.getFileExpandDTOList().get(0).getOriginFileUrl();
            }
        }
        return fileUrl;
    }

    /**
     * Passes the PDF preview the resolved URL plus the same date and tag captions that updateInfo
     * builds for the gallery.
     */
    private void startPdfPreview(FileEntity.DataEntity fileEntity) {
        Intent intent = new Intent(this, PdfPreviewActivity.class);
        intent.putExtra("fileUrl", getFileUrl(fileEntity));
        String timeText = "资料:";
        timeText = timeText + getDetectionTime(fileEntity);
        String midClassificationName = fileEntity.getMaterialSubTagName();
        if (!TextUtils.isEmpty(midClassificationName)) {
            if ("入院记录".equals(midClassificationName)) {
                timeText = "入院:";
                timeText = timeText + getEnterHospitalTime(fileEntity);
            } else if ("出院记录".equals(midClassificationName)) {
                timeText = "出院:";
                timeText = timeText + getExitHospitalTime(fileEntity);
            }
        }
        intent.putExtra("timeText", timeText);

        String tagStr = fileEntity.getMaterialTagName();
        if (!TextUtils.isEmpty(fileEntity.getMaterialSubTagName())) {
            tagStr = tagStr + "/";
            tagStr = tagStr + fileEntity.getMaterialSubTagName();
        }
        if (!TextUtils.isEmpty(fileEntity.getHospitalName())) {
            tagStr = tagStr + "/";
            tagStr = tagStr + fileEntity.getHospitalName();
        }
        intent.putExtra("tagText", tagStr);
        startActivity(intent);
    }

    private void getFileList() {
        SubjectFilePresenterImpl subjectFilePresenter = new SubjectFilePresenterImpl(new SubjectFileInteractorImpl());
        // Progress and error callbacks change nothing on screen; only a completed result fills the
        // gallery or closes it.
        subjectFilePresenter.attachView(new SubjectFileView() {
            @Override
            public void showProgress(String requestTypeTag) {

            }

            @Override
            public void hideProgress(String requestTypeTag) {

            }

            @Override
            public void showErrorMsg(String requestTypeTag, String errorMsg) {

            }

            @Override
            public void getSubjectFileCompleted(FileEntity entity) {
                if (entity != null && entity.getData() != null) {
                    ArrayList<FileEntity.DataEntity> dataSource = new ArrayList<>();
                    for (FileEntity.DataEntity data : entity.getData()) {
                        String fileUrl = getFileUrl(data);
                        // PDF-type entries are never added to the gallery. Those whose URL also
                        // ends in .pdf may instead open the PDF preview below.
                        if (getFileSuffix(data).toLowerCase().endsWith(".pdf") || AppUtils.isNeedFilterFile(data.getFileSuffix())) {
                            if (fileUrl.toLowerCase().endsWith(".pdf")) {
                                //pdf单独处理
                                if (!TextUtils.isEmpty(fileId) && fileId.equals(data.getFileId())) {
                                    startPdfPreview(data);
                                    SubjectFileGalleryActivity.this.finish();
                                    return;
                                }
                                //处理从全部病历获取的出现多文件预览  需排除掉pdf文件，因此在这里处理
                                if (ruleFileIds != null && ruleFileIds.size() > 0) {
                                    for (String idCompare : ruleFileIds) {
                                        if (data.getFileId().equals(idCompare)) {
                                            //初始图片是pdf的情况下
                                            startPdfPreview(data);
                                            SubjectFileGalleryActivity.this.finish();
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Only entries that are not PDF-type reach the gallery; they are tiled
                            // next.
                            dataSource.add(data);
                        }
                    }
                    ArrayList<FileEntity.DataEntity> tiledFiles = getTiledFiles(dataSource);
                    // With ruleFileIds, the output follows the order of those ids, and each id
                    // pulls in every tile whose fileId or pdfFileId equals it. For example, ids
                    // [B, A] list B's pages before A's. An id given twice adds its entries twice.
                    if (ruleFileIds != null && ruleFileIds.size() > 0) {
                        fileDataSource = new ArrayList<>();
                        for (String idCompare : ruleFileIds) {
                            for (FileEntity.DataEntity data : tiledFiles) {
                                String fileIdCheck = data.getFileId();
                                String pdfFileIdCheck = data.getPdfFileId();
                                if ((!TextUtils.isEmpty(pdfFileIdCheck) && idCompare.equals(pdfFileIdCheck)) || idCompare.equals(fileIdCheck)) {
                                    fileDataSource.add(data);
                                }
                            }
                        }
                    } else {
                        fileDataSource = tiledFiles;
                    }
                    // Closes the screen when nothing is left to show. It also closes when the
                    // "position" extra is beyond the filtered list.
                    if (fileDataSource == null || fileDataSource.size() == 0 || mPosition >= fileDataSource.size()) {
                        //没有可预览的文件
                        finish();
                        return;
                    }

                    // Rebuilds the URL list from the tiles, so a tiled page shows its own page
                    // URL.
                    images = new ArrayList<>();
                    if (fileDataSource != null && fileDataSource.size() > 0) {
                        for (FileEntity.DataEntity data : fileDataSource) {
                            String fileUrl = data.getFileUrl();
                            images.add(fileUrl);
                        }
                    }
                    mAdapter.setData(images);
                    mAdapter.notifyDataSetChanged();
                    // The start page comes from fileId, not from the "position" extra.
                    // setCurrentItem with false jumps there without a scroll animation.
                    mPosition = getInitPositionByFileId();
                    mViewPager.setCurrentItem(mPosition, false);
                    updateInfo();
                }
            }
        });
        // The request runs after the view is attached, so its result reaches the callback above.
        subjectFilePresenter.getSubjectFile(subjectId);
    }

    /**
     * Returns the first index whose pdfFileId or fileId equals fileId, or 0 when none matches or
     * fileId is null. For example, fileId P matches the first page tiled from parent P.
     */
    private int getInitPositionByFileId() {
        int initPosition = 0;
        for (int i = 0; i < fileDataSource.size(); i++) {
            String pdfFileIdCheck = fileDataSource.get(i).getPdfFileId();
            String fileIdCheck = fileDataSource.get(i).getFileId();
            if ((!TextUtils.isEmpty(pdfFileIdCheck) && pdfFileIdCheck.equals(fileId)) || fileIdCheck.equals(fileId)) {
                initPosition = i;
                break;
            }
        }
        return initPosition;
    }
}
