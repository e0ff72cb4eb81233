/*
 * Base for the app's fragments. onCreate builds a per-fragment Dagger component. onCreateView
 * inflates the subclass layout once, runs the subclass injector, binds views, then calls
 * initViews, so presenters exist before subclass setup runs. The class also holds paging state
 * (page, hasMore) shared by list subclasses, a lazily created loading dialog, JSON request bodies
 * and temp-file helpers. Subject file uploads are handed to the host BaseActivity and finish
 * through refreshAfterUpload. Network-recovery events reach the refreshPage hook until onDestroy.
 */
package com.dalvavan.mvp.ui.fragment.base;

import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.app.Application;
import com.dalvavan.di.component.DaggerFragmentComponent;
import com.dalvavan.di.component.FragmentComponent;
import com.dalvavan.di.module.FragmentModule;
import com.dalvavan.event.NetWorkRecoverEvent;
import com.dalvavan.event.SubjectUpdateEvent;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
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
        // The component must exist before onCreateView, because initInjector in subclasses calls
        // inject on it.
        mFragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(((Application) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept while the fragment lives, so injection, binding, initViews and the
        // subscription run only on the first call. Later calls reuse the same tree and state.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            // Injection comes before bind and initViews so presenters used in initViews are
            // already set.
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
        // Only records visibility; nothing is loaded here.
        isVisible = isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here, matching the once-per-fragment subscription made in onCreateView.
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

    /**
     * There is no upper bound; list subclasses check hasMore before calling and step page back
     * when a request fails.
     */
    protected void nextPage() {
        page++;
    }

    /**
     * Serializes the map to JSON with Gson, e.g. pageNum 1 and pageSize 10 become
     * {"pageNum":1,"pageSize":10}.
     */
    protected RequestBody createRequestBody(Map<String, Object> map) {
        Gson gson = new Gson();
        String route = gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
    }

    protected void showLoadingDialog() {
        // Without an activity there is no window for a dialog, so the call is ignored.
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
            // Dismisses only while the activity is alive. The reference is cleared either way, so
            // the next show builds a new dialog.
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
        // The name is the current millisecond time plus .png; mFileTemp keeps the latest path for
        // the caller's later use.
        mFileTemp = temp + "/" + new Date().getTime() + ".png";
        return new File(mFileTemp);
    }

    protected void createPreviewFile(String fileType, String fileName) {
        // The host must be a BaseActivity, or the cast throws.
        mPreviewFileTemp = ((BaseActivity) getActivity()).createPreviewFileFor(fileType, fileName);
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
            // Removes the MediaStore row whose DATA column equals this absolute path before
            // deleting the file, so media listings drop it too.
            getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
            file.delete();
        }
    }

    // 宿主 BaseActivity 登记完本页发起的上传后调用
    private final Runnable mUploadDone = new Runnable() {
        @Override
        public void run() {
            refreshAfterUpload();
        }
    };

    /**
     * 先上传文件，再把文件批量登记到 subjectId 下：走宿主 BaseActivity 的同一段代码，登记完成后回到 refreshAfterUpload
     */
    protected void fileUpload(ArrayList<File> fileList) {
        ((BaseActivity) getActivity()).fileUpload(subjectId, fileList, mUploadDone);
    }

    protected void refreshAfterUpload() {
        ToastUtils.showShortSafe("上传成功");
        // Posts the current subjectId, so RxBus listeners for SubjectUpdateEvent can react to this
        // subject, then runs the subclass hook.
        RxBus.getInstance().post(new SubjectUpdateEvent(subjectId));
        uploadCompleted();
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void uploadCompleted() {

    }

    /**
     * 选图或微信聊天上传：宿主 BaseActivity 的选择窗口，用本页的 subjectId/projectId
     */
    protected void uploadSubjectFile() {
        ((BaseActivity) getActivity()).uploadSubjectFile(subjectId, projectId, mUploadDone);
    }
}
