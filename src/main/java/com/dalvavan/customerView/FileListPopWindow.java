/*
 * Shows a full-screen popup that lists the file categories of one subject under two tabs: all
 * entries, and entries still waiting for upload. The constructor builds the views, shows a loading
 * dialog and starts a two-step fetch. The first step is a POST with the subject and project ids,
 * which returns categories; the second is a request by subject id, which returns every file.
 * renderFileList flattens the category children into dataSource and attaches each child's matching
 * files. filter then builds both tab lists from dataSource and hands the one for mCurrentTab to
 * the adapter. While the popup is shown the host activity's window is dimmed, and every dismissal
 * goes through preDismiss to undo that.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.SubjectFileListEntity;
import com.tm.trialnet.entity.UploadFileListEntity;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.FileEntity;
import com.dalvavan.mvp.interactor.impl.SubjectFileInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectFileListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFileListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFilePresenterImpl;
import com.dalvavan.mvp.ui.adapter.UploadFileListAdapter;
import com.dalvavan.mvp.view.SubjectFileListView;
import com.dalvavan.mvp.view.SubjectFileView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class FileListPopWindow extends PopupWindow {

    private Activity context;
    private String subjectId;
    /**
     * Either "all" or "toUpload". It starts as "all", so the first tap on the all tab is ignored
     * by setCurrentTab.
     */
    private String mCurrentTab = "all";

    private View mMenuView;
    private ImageView mExit;
    private RecyclerView mRecycle;
    private TextView mAll, mToUpload, mUpload;
    private OnFileUpload mOnFileUploadListener;
    private UploadFileListAdapter mAdapter;

    /**
     * Created lazily by showLoadingDialog and set back to null by dismissLoadingDialog, so each
     * load after a dismissal gets a new dialog.
     */
    private DialogUtils mLoadDialog;
    private ArrayList<String> projectList = new ArrayList<>();
    /**
     * Flattened child categories built by renderFileList; filter reads it to build both tab lists.
     * It is replaced by a new list on each render, so the adapter only sees results through
     * setData.
     */
    private ArrayList<SubjectFileListEntity.DataEntity> dataSource = new ArrayList<>();
    private ArrayList<SubjectFileListEntity.DataEntity> subjectFileList = new ArrayList<>();
    private ArrayList<FileEntity.DataEntity> allFileList = new ArrayList<>();

    /**
     * The activity serves as the inflater's context, the window to dim and the context of the
     * loading dialog, so it must outlive the popup. Loading starts here, before the popup is
     * shown.
     */
    public FileListPopWindow(Activity context, String subjectId, ArrayList<String> projectList) {
        super(context);
        this.context = context;
        this.subjectId = subjectId;
        this.projectList = projectList;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = layoutInflater.inflate(R.layout.alert_file_win, null);
        mExit = mMenuView.findViewById(R.id.iv_exit);
        mRecycle = mMenuView.findViewById(R.id.recycle);
        mRecycle.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with the still-empty dataSource; results reach it later through
        // setData in filter.
        mAdapter = new UploadFileListAdapter(dataSource, context, subjectId);
        mRecycle.setAdapter(mAdapter);
        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                preDismiss();
            }
        });
        mAll = mMenuView.findViewById(R.id.tv_all);
        mToUpload = mMenuView.findViewById(R.id.tv_to_upload);
        mUpload = mMenuView.findViewById(R.id.tv_upload);
        // Uploading is left to the caller; the button does nothing if no listener is set.
        mUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mOnFileUploadListener != null) {
                    mOnFileUploadListener.upload();
                }
            }
        });
        mAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                setCurrentTab("all");
            }
        });
        mToUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                setCurrentTab("toUpload");
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // On the full-screen root, a finger lifted above the top edge of pop_layout dismisses the
        // popup. For example, with pop_layout at top 600 px, releasing at y=300 dismisses and
        // releasing at y=800 does not. Returning true consumes every event on the root.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                return true;
            }
        });
        // Dismissals not started by preDismiss, such as a back press, also pass through preDismiss
        // here and so restore the activity window.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
        // The fetch callbacks close this dialog, on success or error.
        showLoadingDialog(context);
        fetchFileList();
    }

    /**
     * tab切换
     *
     * @param tab
     */
    private void setCurrentTab(String tab) {
        // Tapping the current tab changes nothing. Otherwise both tabs are reset, the chosen one
        // is selected and highlighted, and filter re-derives the list from data already loaded,
        // with no refetch.
        if (mCurrentTab.equals(tab)) return;
        mCurrentTab = tab;
        mAll.setSelected(false);
        mToUpload.setSelected(false);
        mAll.setTextColor(Color.parseColor("#262626"));
        mToUpload.setTextColor(Color.parseColor("#262626"));
        switch (tab) {
            case "all":
                mAll.setSelected(true);
                mAll.setTextColor(Color.parseColor("#0A47ED"));
                break;
            case "toUpload":
                mToUpload.setSelected(true);
                mToUpload.setTextColor(Color.parseColor("#0A47ED"));
                break;
        }
        filter();
    }

    /**
     * Dims the host activity window to 40% opacity; showAtLocation calls this before the popup
     * appears.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Restores full opacity and clears the dim flag before dismissing, so the activity is not left
     * dimmed.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * Reuses the existing dialog if there is one, otherwise creates one for the given context.
     */
    public void showLoadingDialog(Context context) {
        if (null == mLoadDialog) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * Skips closing the dialog once the activity is destroyed, but drops the reference whenever a
     * dialog exists. The cast requires an Activity context.
     */
    public void dismissLoadingDialog(Context context) {
        if (null != mLoadDialog) {
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    /**
     * 获取subjectfile
     */
    private void fetchFileList() {
        // Two chained requests. The file query is only sent after the category query returns
        // non-null data, and rendering only happens once the file query returns non-null data. A
        // null response at either step leaves the shown list unchanged.
        SubjectFileListPresenterImpl presenter = new SubjectFileListPresenterImpl(new SubjectFileListInteractorImpl());
        presenter.attachView(new SubjectFileListView() {
            @Override
            public void getSubjectFileListCompleted(SubjectFileListEntity data) {
                if (null != data) {
                    subjectFileList = data.getData();
                    /**
                     * 获取所有文件
                     */
                    SubjectFilePresenterImpl presenter1 = new SubjectFilePresenterImpl(new SubjectFileInteractorImpl());
                    presenter1.attachView(new SubjectFileView() {
                        @Override
                        public void getSubjectFileCompleted(FileEntity data) {
                            if (null != data) {
                                allFileList = data.getData();
                                renderFileList();
                                dismissLoadingDialog(context);
                            }
                        }

                        @Override
                        public void showProgress(String reqType) {

                        }

                        @Override
                        public void hideProgress(String reqType) {

                        }

                        @Override
                        public void showErrorMsg(String reqType, String msg) {
                            dismissLoadingDialog(context);
                            ToastUtils.showShortSafe(msg);
                            Log.i("oooo", "err:" + msg);
                        }
                    });
                    presenter1.getSubjectFile(subjectId);
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                // Closes the loading dialog when the category query ends. The file query's
                // callbacks call dismissLoadingDialog again, which does nothing once the reference
                // is null.
                dismissLoadingDialog(context);
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                dismissLoadingDialog(context);
                ToastUtils.showShortSafe(msg);
            }
        });
        // Body of the category query: subjectId and the project id list given to the constructor.
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("projectIdList", projectList);
        presenter.getSubjectFileListPost(AppUtils.createRequestBody(map));
    }

    /**
     * 渲染
     */
    private void renderFileList() {
        Log.i("ooooo", "renderFileList");
        // A fresh list on each render, so repeated fetches from onResume do not append duplicates.
        dataSource = new ArrayList<>();
        if (null != subjectFileList && subjectFileList.size() > 0) {
            // Only the children of each top-level entry are listed. Top-level entries themselves,
            // null entries and entries without children add nothing.
            for (SubjectFileListEntity.DataEntity file : subjectFileList) {
                if (null == file) continue;
                if (null == file.getChildren()) continue;
                for (SubjectFileListEntity.DataEntity f : file.getChildren()) {
                    dataSource.add(f);
                }
            }

            // File lists are attached to the children only when the file query returned at least
            // one file; otherwise none are set here.
            if (null != allFileList && allFileList.size() > 0) {
                for (SubjectFileListEntity.DataEntity temp : dataSource) {
                    ArrayList<UploadFileListEntity> fileList = new ArrayList<>();
                    ArrayList<UploadFileListEntity> noDateList = new ArrayList<>();
                    ArrayList<UploadFileListEntity> notClearList = new ArrayList<>();
                    for (FileEntity.DataEntity file : allFileList) {
                        // A file belongs to a child category when its materialSubTagId equals the
                        // child's tagId.
                        if (temp.getTagId().equals(file.getMaterialSubTagId())) {
                            // A file with expand entries adds one row per entry, using the shown
                            // file id, URL and time; otherwise the file itself is one row. For
                            // example, a file with three expand entries adds three rows to
                            // fileList.
                            if (file.getFileExpandDTOList() != null && file.getFileExpandDTOList().size() > 0) {
                                for (FileEntity.DataEntity.FileExpandDTO item : file.getFileExpandDTOList()) {
                                    UploadFileListEntity one = new UploadFileListEntity();
                                    one.setFileId(item.getShowFileId());
                                    one.setFileUrl(item.getShowFileUrl());
                                    one.setCreateTime(item.getCreateTime());
                                    fileList.add(one);
                                }
                            } else {
                                UploadFileListEntity one = new UploadFileListEntity();
                                one.setFileId(file.getFileId());
                                one.setFileUrl(file.getFileUrl());
                                one.setCreateTime(file.getCreateTime());
                                fileList.add(one);
                            }
                            // The not-clear and no-date lists always get one row per file with the
                            // file's own id and URL, even when it was expanded. Any isClear other
                            // than 1 counts as not clear, and a null detection time counts as
                            // undated.
                            if (file.getIsClear() != 1) {
                                UploadFileListEntity one = new UploadFileListEntity();
                                one.setFileId(file.getFileId());
                                one.setFileUrl(file.getFileUrl());
                                one.setCreateTime(file.getCreateTime());
                                notClearList.add(one);
                            }
                            if (null == file.getDetectionTime()) {
                                UploadFileListEntity one = new UploadFileListEntity();
                                one.setFileId(file.getFileId());
                                one.setFileUrl(file.getFileUrl());
                                one.setCreateTime(file.getCreateTime());
                                noDateList.add(one);
                            }
                        }
                    }
                    Log.i("oooo", "json:" + new Gson().toJson(fileList));
                    // All three lists are sorted newest first by createTime, and equal times keep
                    // their order because Collections.sort is stable. For example, times 5, 9, 7
                    // become 9, 7, 5.
                    Collections.sort(fileList, new Comparator<UploadFileListEntity>() {
                        @Override
                        public int compare(UploadFileListEntity o1, UploadFileListEntity o2) {
                            if (o1.getCreateTime() < o2.getCreateTime()) {
                                return 1;
                            } else if (o1.getCreateTime() > o2.getCreateTime()) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    Collections.sort(notClearList, new Comparator<UploadFileListEntity>() {
                        @Override
                        public int compare(UploadFileListEntity o1, UploadFileListEntity o2) {
                            if (o1.getCreateTime() < o2.getCreateTime()) {
                                return 1;
                            } else if (o1.getCreateTime() > o2.getCreateTime()) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    Collections.sort(noDateList, new Comparator<UploadFileListEntity>() {
                        @Override
                        public int compare(UploadFileListEntity o1, UploadFileListEntity o2) {
                            if (o1.getCreateTime() < o2.getCreateTime()) {
                                return 1;
                            } else if (o1.getCreateTime() > o2.getCreateTime()) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    temp.setFileList(fileList);
                    temp.setNotClearList(notClearList);
                    temp.setNoDateList(noDateList);
                }
            }
        }
        filter();
    }

    /**
     * 根据条件过滤
     */
    private void filter() {
        Log.i("ooooo", "start");
        // An entry with any not-clear or undated file is left out of both tabs. All other entries
        // go to allArr, and those with no fileId or no upload time also go to toUploadArr. For
        // example, an entry with no fileId and empty flag lists goes to both, one with fileId and
        // upload time only to allArr, and one with a not-clear file to neither.
        ArrayList<SubjectFileListEntity.DataEntity> allArr = new ArrayList<>();
        ArrayList<SubjectFileListEntity.DataEntity> toUploadArr = new ArrayList<>();
        for (SubjectFileListEntity.DataEntity temp : dataSource) {
            if ((temp.getNoDateList().size() == 0 && temp.getNotClearList().size() == 0) &&
                    (TextUtils.isEmpty(temp.getFileId()) || temp.getFileUploadTime() == null)) {
                toUploadArr.add(temp);
                allArr.add(temp);
            } else if (temp.getNoDateList().size() == 0 && temp.getNotClearList().size() == 0) {
                allArr.add(temp);
            }
        }

        // The pending tab label carries the count, e.g. "待上传 3", and shows no number when it is
        // zero.
        if (toUploadArr.size() > 0) {
            mToUpload.setText("待上传 " + toUploadArr.size());
        } else {
            mToUpload.setText("待上传");
        }

        Log.i("ooooo", "allArr:" + allArr.size());
        // Entries still waiting for upload come first
        Collections.sort(allArr, new Comparator<SubjectFileListEntity.DataEntity>() {
            @Override
            public int compare(SubjectFileListEntity.DataEntity o1, SubjectFileListEntity.DataEntity o2) {
                // 0 marks a pending entry (empty fileId or no upload time) and 1 an uploaded one.
                // Pending entries sort first, and the stable sort keeps the flattened order within
                // each group.
                int b1 = TextUtils.isEmpty(o1.getFileId()) || (o1.getFileUploadTime() == null) ? 0 : 1;
                int b2 = TextUtils.isEmpty(o2.getFileId()) || (o2.getFileUploadTime() == null) ? 0 : 1;
                if (b1 == 0 && b2 != 0) {
                    return -1;
                } else if (b1 != 0 && b2 == 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        // Any tab other than "all" shows the pending list.
        if (mCurrentTab.equals("all")) {
            mAdapter.setData(allArr);
        } else {
            mAdapter.setData(toUploadArr);
        }
    }

    /**
     * Refetches and re-renders both lists without showing the loading dialog first. PopupWindow
     * has no lifecycle callbacks, so the host screen must call this itself.
     */
    public void onResume() {
        fetchFileList();
    }

    public void setOnFileUploadListener(OnFileUpload onFileUploadListener) {
        this.mOnFileUploadListener = onFileUploadListener;
    }

    /**
     * Callback for the upload button.
     */
    public interface OnFileUpload {
        public void upload();
    }

}
