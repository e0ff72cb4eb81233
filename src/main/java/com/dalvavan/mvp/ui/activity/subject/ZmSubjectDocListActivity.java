/*
 * Lists the patient files of one subject, loaded through SubjectFilePresenterImpl for the
 * subjectId from the intent. The list is reloaded on pull-down, after an edit is saved and after
 * an upload completes. Each load replaces fileDataSource with the entries whose suffix AppUtils
 * does not filter, expands the first one and hands the list to the adapter, which reports taps by
 * position back into that same list. A tap opens PdfPreviewActivity for a PDF, with a date line
 * and a tag path built from the entry, or SubjectFileGalleryActivity otherwise. For URL, suffix
 * and id, element 0 of the entry's expand list takes precedence over the entry's own fields.
 */
package com.dalvavan.mvp.ui.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.EditFileInfoPopWindow;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.FileEntity;
import com.dalvavan.mvp.interactor.impl.SubjectFileInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFilePresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.mine.SubjectFileGalleryActivity;
import com.dalvavan.mvp.ui.activity.preview.PdfPreviewActivity;
import com.dalvavan.mvp.ui.adapter.SubjectFileListAdapter;
import com.dalvavan.mvp.view.SubjectFileView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 患者资料文件列表
 */
public class ZmSubjectDocListActivity extends BaseActivity {

    @BindView(R.id.v_top_separate)
    View mSeparate;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.midText)
    TextView mMidText;

    private SubjectFileListAdapter mSubjectFileListAdapter;
    /**
     * Replaced, not cleared, on each successful load; every listener reads it by adapter position,
     * so it must be the same list last passed to setData.
     */
    private ArrayList<FileEntity.DataEntity> fileDataSource = new ArrayList<>();

    /**
     * The upload button calls the inherited uploadSubjectFile; the list reloads through
     * uploadCompleted once the upload finishes.
     */
    @OnClick({R.id.back, R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_upload:
                uploadSubjectFile();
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
        mSeparate.setVisibility(View.GONE);

        mMidText.setText("患者资料");

        subjectId = getIntent().getStringExtra("subjectId");

        initFileRecycleView();
        // The loading dialog shown here is dismissed by hideProgress or showErrorMsg of the view
        // attached in getFileList.
        showLoadingDialog();
        getFileList();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initFileRecycleView() {
        mSubjectFileListAdapter = new SubjectFileListAdapter(fileDataSource, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        //刷新界面
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        // Only pull-down refresh is used: load-more is turned off in each of its forms here, and
        // onLoadMore does nothing.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // Shown or hidden by getSubjectFileCompleted, depending on whether the filtered list is
        // empty.
        xRefreshView.setEmptyView(R.layout.layout_data_empty_doc);

        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(this);
        xRefreshViewHeader.setBacGroundColor("#ffffff");
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reloads the whole list; there is no paging.
                getFileList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });

        mSubjectFileListAdapter.setEditListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup edits the tapped entry and, once saved, triggers a full reload rather
                // than an in-place row update.
                FileEntity.DataEntity dataEntity = fileDataSource.get(position);
                new EditFileInfoPopWindow(ZmSubjectDocListActivity.this, dataEntity, new EditFileInfoPopWindow.SaveSuccessListener() {
                    @Override
                    public void OnSaveSuccess() {
                        getFileList();
                    }
                }).showAtLocation(ZmSubjectDocListActivity.this.xRefreshView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        mSubjectFileListAdapter.setDeleteListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        mSubjectFileListAdapter.setExpandListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Entries whose id equals the tapped one's are expanded and all others collapsed;
                // tapping position 2 of 4 leaves only entry 2 expanded. Matching is by getId, not
                // by position.
                String fileId = fileDataSource.get(position).getId();
                for (FileEntity.DataEntity dataEntity : fileDataSource) {
                    if (!dataEntity.getId().equals(fileId)) {
                        dataEntity.setExpand(false);
                    } else {
                        dataEntity.setExpand(true);
                    }
                }
                // Passing the same list again makes the adapter redraw with the new expand flags.
                mSubjectFileListAdapter.setData(fileDataSource);
            }
        });

        mSubjectFileListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String showUrl = getFileUrl(position);
                Log.i("pppp", "showUrl:" + showUrl);

                // The suffix follows the same precedence as the URL, and lowercasing lets ".PDF"
                // match as well.
                if (getFileSuffix(position).toLowerCase().endsWith(".pdf")) {
                    Intent intent = new Intent(ZmSubjectDocListActivity.this, PdfPreviewActivity.class);
                    intent.putExtra("fileUrl", showUrl);

                    // The date label defaults to the detection date. An admission record (入院记录)
                    // shows the admission date instead, and a discharge record (出院记录) shows the
                    // discharge date. Each falls back to "--" when unset.
                    String timeText;
                    FileEntity.DataEntity dataEntity = fileDataSource.get(position);
                    timeText = "资料:" + getDetectionTime(dataEntity);
                    String subTagName = dataEntity.getMaterialSubTagName();
                    if (!TextUtils.isEmpty(subTagName)) {
                        if ("入院记录".equals(subTagName)) {
                            timeText = "入院:" + getEnterHospitalTime(dataEntity);
                        } else if ("出院记录".equals(subTagName)) {
                            timeText = "出院:" + getExitHospitalTime(dataEntity);
                        }
                    }
                    intent.putExtra("timeText", timeText);

                    // Builds a slash path from the tag name, then the sub-tag and the hospital
                    // name when each is non-empty; tag "T" with no sub-tag and hospital "H" gives
                    // "T/H".
                    String tagText = dataEntity.getMaterialTagName();
                    if (!TextUtils.isEmpty(dataEntity.getMaterialSubTagName())) {
                        tagText += "/";
                        tagText += dataEntity.getMaterialSubTagName();
                    }
                    if (!TextUtils.isEmpty(dataEntity.getHospitalName())) {
                        tagText += "/";
                        tagText += dataEntity.getHospitalName();
                    }
                    intent.putExtra("tagText", tagText);

                    startActivity(intent);
                    return;
                }

                // Any non-PDF entry opens the gallery, identified by subjectId and the file id
                // from getFileId.
                Intent intent = new Intent(ZmSubjectDocListActivity.this, SubjectFileGalleryActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("fileId", getFileId(position));
                startActivity(intent);
            }
        });

        mRecyclerView.setAdapter(mSubjectFileListAdapter);
    }

    /**
     * Formats the detection time as yy/MM/dd through DateUtils, or gives "--" when it is null; the
     * two helpers below do the same for admission and discharge time.
     */
    private String getDetectionTime(FileEntity.DataEntity dataEntity) {
        String timeText = "";
        if (dataEntity.getDetectionTime() != null) {
            Date date = new Date(dataEntity.getDetectionTime());
            timeText = DateUtils.getTimeByFormat(date, "yy/MM/dd");
        } else {
            timeText = "--";
        }
        return timeText;
    }

    private String getEnterHospitalTime(FileEntity.DataEntity dataEntity) {
        String timeText = "";
        if (dataEntity.getEnterHospitalTime() != null) {
            Date date = new Date(dataEntity.getEnterHospitalTime());
            timeText = DateUtils.getTimeByFormat(date, "yy/MM/dd");
        } else {
            timeText = "--";
        }
        return timeText;
    }

    private String getExitHospitalTime(FileEntity.DataEntity dataEntity) {
        String timeText = "";
        if (dataEntity.getExitHospitalTime() != null) {
            Date date = new Date(dataEntity.getExitHospitalTime());
            timeText = DateUtils.getTimeByFormat(date, "yy/MM/dd");
        } else {
            timeText = "--";
        }
        return timeText;
    }

    /**
     * Picks the desensitized suffix of the first expand entry, else its origin suffix, else the
     * entry's own suffix. Only element 0 of the expand list is looked at, and an empty string
     * there counts as unset.
     */
    private String getFileSuffix(int position) {
        FileEntity.DataEntity dataEntity = fileDataSource.get(position);

        String fileSuffix = dataEntity.getFileSuffix();
        if (dataEntity.getFileExpandDTOList() != null && dataEntity.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getDesensitizeFileSuffix())) {
                fileSuffix = dataEntity.getFileExpandDTOList().get(0).getDesensitizeFileSuffix();
            } else if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getOriginFileSuffix())) {
                fileSuffix = dataEntity.getFileExpandDTOList().get(0).getOriginFileSuffix();
            }

        }
        return fileSuffix;
    }

    /**
     * Same precedence as getFileSuffix, applied to URLs: desensitized, then origin, then the
     * entry's own fileUrl.
     */
    private String getFileUrl(int position) {
        FileEntity.DataEntity dataEntity = fileDataSource.get(position);

        String fileUrl = dataEntity.getFileUrl();
        if (dataEntity.getFileExpandDTOList() != null && dataEntity.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getDesensitizeFileUrl())) {
                fileUrl = dataEntity.getFileExpandDTOList().get(0).getDesensitizeFileUrl();
            } else if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getOriginFileUrl())) {
                fileUrl = dataEntity.getFileExpandDTOList().get(0).getOriginFileUrl();
            }

        }
        return fileUrl;
    }

    /**
     * Unlike the URL and suffix, no desensitized id is consulted. The origin id of the first
     * expand entry wins when non-empty, else the entry's fileId. This differs from getId, which
     * the expand toggle uses.
     */
    private String getFileId(int position) {
        FileEntity.DataEntity dataEntity = fileDataSource.get(position);

        String fileId = dataEntity.getFileId();
        if (dataEntity.getFileExpandDTOList() != null && dataEntity.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(dataEntity.getFileExpandDTOList().get(0).getOriginFileId())) {
                fileId = dataEntity.getFileExpandDTOList().get(0).getOriginFileId();
            }
        }
        return fileId;
    }

    /**
     * 获取文件列表信息
     */
    private void getFileList() {
        // A fresh presenter and anonymous view are built on every call, so each request reports to
        // its own callbacks.
        SubjectFilePresenterImpl mSubjectFilePresenter = new SubjectFilePresenterImpl(new SubjectFileInteractorImpl());
        mSubjectFilePresenter.attachView(new SubjectFileView() {
            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void getSubjectFileCompleted(FileEntity fileEntity) {
                // On a null response the refresh is stopped and the method returns before setData,
                // so the shown list is kept.
                if (fileEntity == null || fileEntity.getData() == null) {
                    xRefreshView.stopRefresh(false);
                    return;
                }

                // Filtering checks the entry's own suffix, not the one chosen by getFileSuffix; a
                // response of five entries with two filtered shows three rows.
                fileDataSource = new ArrayList<>();
                for (FileEntity.DataEntity dataEntity : fileEntity.getData()) {
                    if (!AppUtils.isNeedFilterFile(dataEntity.getFileSuffix())) {
                        //不需要过滤的。
                        fileDataSource.add(dataEntity);
                    }
                }

                // The first remaining entry starts expanded; the others keep the flag they arrived
                // with.
                if (fileDataSource != null && fileDataSource.size() > 0) {
                    fileDataSource.get(0).setExpand(true);
                }

                xRefreshView.stopRefresh(true);
                mSubjectFileListAdapter.setData(fileDataSource);
                // An empty or fully filtered response shows the empty layout set in
                // initFileRecycleView.
                if (fileDataSource.size() == 0) {
                    xRefreshView.enableEmptyView(true);
                } else {
                    xRefreshView.enableEmptyView(false);
                }
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                // On error the previous list stays on screen and the refresh header is stopped as
                // failed.
                xRefreshView.stopRefresh(false);
                dismissLoadingDialog();
            }
        });
        mSubjectFilePresenter.getSubjectFile(subjectId);
    }

    @Override
    protected void uploadCompleted() {
        // The base class runs first, then the list reloads so the uploaded file appears.
        super.uploadCompleted();
        getFileList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_subject_doc_list;
    }
}
