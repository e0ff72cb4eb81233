package com.dalvavan.mvp.ui.fragment.base;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.PicTakerPopWindow;
import com.dalvavan.di.component.DaggerFragmentComponent;
import com.dalvavan.di.component.FragmentComponent;
import com.dalvavan.di.module.FragmentModule;
import com.dalvavan.event.NetWorkRecoverEvent;
import com.dalvavan.event.SubjectUpdateEvent;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.interactor.impl.SubjectFileBatchInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFileBatchPresenterImpl;
import com.dalvavan.mvp.view.SubjectFileBatchView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Fragment 基类，与 BaseActivity 对应：构建 FragmentComponent、绑定视图、分页、加载框、上传受试者文件。
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentComponent mFragmentComponent;
    protected DialogUtils mLoadDialog;
    protected Subscription mRefreshSubscription;
    protected Subscription mIdentityGetCompletedSubscription;
    private Subscription mNetWorkRecoverSubscription;
    protected RxPermissions mRxPermissions;

    protected View mRootView;

    protected int page = 1;
    protected boolean hasMore;

    // 懒加载：视图已创建 / 对用户可见 / 还未加载过
    protected boolean isLoaded = false;
    protected boolean isVisible = false;
    protected boolean isFirstLoaded = true;

    protected String mFileTemp;
    protected String mPreviewFileTemp;
    protected String subjectId = "";
    protected String projectId = "";

    public static final String temp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";

    public static final String offLineH5Folder = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/TrialOSApp/OfflineH5";

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initViews(View view);

    public FragmentComponent getFragmentComponent() {
        return mFragmentComponent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(((Application) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            initInjector();
            ButterKnife.bind(this, mRootView);
            mRxPermissions = new RxPermissions(this);
            isLoaded = true;
            initViews(mRootView);
            //监听 网络刷新
            mNetWorkRecoverSubscription = RxBus.getInstance().toObservable(NetWorkRecoverEvent.class).subscribe(new Action1<NetWorkRecoverEvent>() {
                @Override
                public void call(NetWorkRecoverEvent event) {
                    refreshPage();
                }
            });
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mNetWorkRecoverSubscription);
        RxBus.cancelSubscription(mRefreshSubscription);
        dismissLoadingDialog();
    }

    /**
     * Hook run on every NetWorkRecoverEvent; does nothing by default.
     */
    protected void refreshPage() {
    }

    /**
     * 分页从第1页开始（子类以 page == 1 判断首页）
     */
    protected void initPage() {
        page = 1;
    }

    protected void nextPage() {
        page++;
    }

    protected RequestBody createRequestBody(Map<String, Object> map) {
        Gson gson = new Gson();
        String route = gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
    }

    protected void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(getActivity());
        }
        mLoadDialog.showLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    /**
     * 获取设置在拍照或者视频临时目录
     */
    protected File createTempFile() {
        File tempDir = new File(temp);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        mFileTemp = temp + "/" + new Date().getTime() + ".png";
        return new File(mFileTemp);
    }

    protected void createPreviewFile(String fileType, String fileName) {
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
     * 删除缓存目录中指定文件
     */
    protected void deleteTempFile(String path) {
        if (TextUtils.isEmpty(path) || getActivity() == null) {
            return;
        }
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
            file.delete();
        }
    }

    // 选择图片弹出窗口
    private PicTakerPopWindow menuWindow;

    /**
     * 为弹出窗口实现监听类
     */
    protected View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    PermissionUtils.checkRequestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, mRxPermissions, new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void allow() {
                            PictureSelector.create(getActivity()).openGallery(PictureMimeType.ofImage())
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
                                            ArrayList<File> resultFileList = new ArrayList<>();
                                            if (result != null && result.size() > 0) {
                                                for (LocalMedia localMedia : result) {
                                                    String filePath = ImageModelUtils.getPath(getActivity(), localMedia);
                                                    resultFileList.add(new File(filePath));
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
                    AppUtils.uploadByMiniApp(getActivity(), subjectId, projectId);
                    break;
            }
        }
    };

    /**
     * 先上传文件，再把文件批量登记到 subjectId 下
     */
    protected void fileUpload(ArrayList<File> fileList) {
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
                    hashMap.put("isSupplierUpload", AccountRoleInfoUtils.isRoleTypeSupplier(getActivity(), AppUtils.getAccountId()) ? 1 : 0);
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

    protected void refreshAfterUpload() {
        ToastUtils.showShortSafe("上传成功");
        RxBus.getInstance().post(new SubjectUpdateEvent(subjectId));
        uploadCompleted();
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void uploadCompleted() {

    }

    protected void uploadSubjectFile() {
        menuWindow = new PicTakerPopWindow(getActivity(), itemsOnClick, "选择图片", "微信聊天上传");
        //显示窗口
        menuWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
