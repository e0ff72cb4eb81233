/*
 * Edits the signed-in user's avatar, cover image and profile text. Picking an image uploads the
 * file first; the returned preview URL then goes to a second request chosen by isCover, and only
 * that request's callback updates the on-screen image, the stored value and RxBus listeners.
 * Profile text is saved directly, and the nickname is changed on another screen and re-read from
 * AppUtils in onResume. Presenters are attached in initViews and released in onDestroy.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.event.BacUpdateEvent;
import com.dalvavan.event.HeaderChangedEvent;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FileUploadPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateBackgroundImagePresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateLecturePhotoUrlPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdatePersonInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdatePersonProfilePresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.DeleteQaView;
import com.dalvavan.mvp.view.FileUploadView;
import com.dalvavan.mvp.view.UpdateBackgroundImageView;
import com.dalvavan.mvp.view.UpdateInfoView;
import com.dalvavan.mvp.view.UpdateLecturePhotoUrlView;
import com.dalvavan.mvp.view.UpdatePersonProfileView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @ClassName: UserInfoActivity
 * @Description: 编辑个人资料：头像（讲师另存讲师照片）、封面、昵称（EditNickNameActivity）、个人简介（extras: lectureId）
 */
public class UserInfoActivity extends BaseActivity implements FileUploadView,
        UpdatePersonProfileView, DeleteQaView, UpdateLecturePhotoUrlView, UpdateBackgroundImageView, UpdateInfoView {

    @Inject
    FileUploadPresenterImpl mFileUploadPresenterImpl;
    @Inject
    UpdatePersonInfoPresenterImpl mUpdatePersonInfoPresenterImpl; // 仍由 DaggerActivityComponent 注入，本页不再调用
    @Inject
    UpdatePersonProfilePresenterImpl mUpdatePersonProfilePresenterImpl;
    @Inject
    DeleteQaPresenterImpl mDeleteQaPresenterImpl;
    @Inject
    UpdateLecturePhotoUrlPresenterImpl mUpdateLecturePhotoUrlPresenterImpl;
    @Inject
    UpdateBackgroundImagePresenterImpl mUpdateBackgroundImagePresenterImpl;
    @Inject
    UpdateInfoPresenterImpl mUpdateInfoPresenterImpl;

    /**
     * Looked up by hand in initViews rather than bound by annotation, so they are null until
     * initViews has run.
     */
    private SimpleDraweeView mAvatar;
    private SimpleDraweeView mCover;
    private TextView mNickName;
    private EditText mProfile;
    /**
     * Optional extra; when non-empty, a new avatar URL is also sent as the lecture photo.
     */
    private String lectureId;
    /**
     * Set from the upload reply just before the follow-up request; the completion callbacks read
     * them back to update the screen and stored values.
     */
    private String mAvatarUrl;
    private String mCoverUrl;
    // 当前上传的是封面（否则是头像）
    private boolean isCover;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Each presenter gets this activity as its view, which implements every matching view
        // interface, so results return through the callbacks below.
        mFileUploadPresenterImpl.attachView(this);
        mUpdatePersonProfilePresenterImpl.attachView(this);
        mDeleteQaPresenterImpl.attachView(this);
        mUpdateLecturePhotoUrlPresenterImpl.attachView(this);
        mUpdateBackgroundImagePresenterImpl.attachView(this);
        mUpdateInfoPresenterImpl.attachView(this);
        lectureId = getIntent().getStringExtra("lectureId");

        ((TextView) findViewById(R.id.midText)).setText("个人资料");
        ((TextView) findViewById(R.id.tv_avatar_label)).setText("头像");
        mAvatar = findViewById(R.id.iv_avatar);
        mCover = findViewById(R.id.iv_bac);
        mNickName = findViewById(R.id.tv_nick_name);
        mProfile = findViewById(R.id.et_profile);
        mProfile.setHint("个人简介");
        // 个人主页加载时存下的简介与封面
        mProfile.setText(PreferenceUtils.getPrefString(this, "key_profile", ""));
        // An empty avatar or cover value leaves the layout's default image instead of parsing an
        // empty URI.
        if (!TextUtils.isEmpty(AppUtils.getAvatar())) {
            mAvatar.setImageURI(Uri.parse(AppUtils.getAvatar()));
        }
        if (!TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "key_bac_img", ""))) {
            mCover.setImageURI(Uri.parse(PreferenceUtils.getPrefString(this, "key_bac_img", "")));
        }

        // One listener serves five ids and is attached by hand below; any other id falls through
        // and does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside this anonymous class, this is the listener object, not the activity.
                VdsAgent.onClick(this, v);
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                    case R.id.ll_avatar:
                        pickImage(false);
                        break;
                    case R.id.ll_bac_container:
                        pickImage(true);
                        break;
                    case R.id.ll_nick_name:
                        startActivity(new Intent(UserInfoActivity.this, EditNickNameActivity.class));
                        break;
                    case R.id.tv_save:
                        saveProfile();
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.ll_avatar).setOnClickListener(listener);
        findViewById(R.id.ll_bac_container).setOnClickListener(listener);
        findViewById(R.id.ll_nick_name).setOnClickListener(listener);
        findViewById(R.id.tv_save).setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从修改昵称页返回时刷新
        mNickName.setText(AppUtils.getNickName());
    }

    private void pickImage(final boolean cover) {
        // The picker opens only after storage write permission is granted; a refusal ends the flow
        // with no message.
        PermissionUtils.checkRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, mRxPermissions, new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void allow() {
                // Single selection with camera allowed and direct return, so the result holds at
                // most one item.
                PictureSelector.create(UserInfoActivity.this).openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {
                                    // isCover changes only once a picture was actually chosen, so
                                    // a cancelled pick leaves it as it was; it must be set before
                                    // uploading because fileUploadCompleted reads it.
                                    isCover = cover;
                                    uploadImage(new File(ImageModelUtils.getPath(UserInfoActivity.this, result.get(0))));
                                }
                            }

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

    /**
     * Sends the file as multipart field file under its own name; the dialog opened here closes in
     * hideProgress, showErrorMsg, or directly when the reply has no data.
     */
    private void uploadImage(File file) {
        showLoadingDialog();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mFileUploadPresenterImpl.uploadFile(part);
    }

    /**
     * Sends accountId and the trimmed text; the locally stored profile changes only when the
     * server call completes.
     */
    private void saveProfile() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", AppUtils.getAccountId());
        params.put("personalProfile", mProfile.getText().toString().trim());
        showLoadingDialog();
        mUpdatePersonProfilePresenterImpl.updatePersonProfile(createRequestBody(params));
    }

    @Override
    public void fileUploadCompleted(FileUploadEntity data) {
        // A missing reply or data object stops here after closing the dialog, so no follow-up
        // request is made.
        if (data == null || data.getData() == null) {
            dismissLoadingDialog();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", AppUtils.getAccountId());
        // Cover path returns early, so a cover change never touches the avatar or the lecture
        // photo.
        if (isCover) {
            mCoverUrl = data.getData().getPreviewUrl();
            params.put("backgroundImageUrl", mCoverUrl);
            mUpdateBackgroundImagePresenterImpl.updateBackgroundImage(createRequestBody(params));
            return;
        }
        mAvatarUrl = data.getData().getPreviewUrl();
        params.put("fileUrl", mAvatarUrl);
        // For the avatar, updateInfo and, when lectureId is present, updateLecturePhotoUrl are
        // sent independently; the avatar on screen changes only when updateInfo completes.
        mUpdateInfoPresenterImpl.updateInfo(createRequestBody(params));
        // 讲师同时更新讲师照片
        if (!TextUtils.isEmpty(lectureId)) {
            HashMap<String, Object> lecture = new HashMap<>();
            lecture.put("lectureId", lectureId);
            lecture.put("photoUrl", mAvatarUrl);
            mUpdateLecturePhotoUrlPresenterImpl.updateLecturePhotoUrl(createRequestBody(lecture));
        }
    }

    @Override
    public void updateInfoCompleted(BaseErrorEntity data) {
        // Only a non-empty avatar URL updates the image, the cached avatar and posts
        // HeaderChangedEvent; the toast shows in both cases.
        if (!TextUtils.isEmpty(mAvatarUrl)) {
            mAvatar.setImageURI(Uri.parse(mAvatarUrl));
            AppUtils.setAvatar(mAvatarUrl);
            RxBus.getInstance().post(new HeaderChangedEvent());
        }
        ToastUtils.showShortSafe(R.string.save_success);
    }

    @Override
    public void updatePersonProfileCompleted(BaseErrorEntity data) {
        // Stores the current trimmed text under key_profile, the key initViews reads, then posts
        // BacUpdateEvent.
        PreferenceUtils.setPrefString(this, "key_profile", mProfile.getText().toString().trim());
        RxBus.getInstance().post(new BacUpdateEvent());
        ToastUtils.showShortSafe(R.string.save_success);
    }

    /**
     * The lecture photo result needs no screen update, so this callback is empty.
     */
    @Override
    public void updateLecturePhotoUrlCompleted(BaseErrorEntity data) {
    }

    @Override
    public void deleteQaCompleted(BaseErrorEntity data) {
    }

    @Override
    public void updateBackgroundImageCompleted(BaseErrorEntity data) {
        // Writes key_bac_img, the key initViews reads, so reopening the screen shows the new
        // cover.
        mCover.setImageURI(Uri.parse(mCoverUrl));
        PreferenceUtils.setPrefString(this, "key_bac_img", mCoverUrl);
        RxBus.getInstance().post(new BacUpdateEvent());
        ToastUtils.showShortSafe(R.string.save_success);
    }

    @Override
    public void showProgress(String reqType) {
    }

    /**
     * The usual place the loading dialog closes after a request; showProgress does nothing because
     * the callers open the dialog themselves.
     */
    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // Any failed request closes the dialog and shows the server's message as a toast.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the six presenters attached in initViews, after the base class's own teardown.
        mFileUploadPresenterImpl.onDestroy();
        mUpdatePersonProfilePresenterImpl.onDestroy();
        mDeleteQaPresenterImpl.onDestroy();
        mUpdateLecturePhotoUrlPresenterImpl.onDestroy();
        mUpdateBackgroundImagePresenterImpl.onDestroy();
        mUpdateInfoPresenterImpl.onDestroy();
    }
}
