/*
 * Runs a full-screen composer for a reply: the ids of the post or comment being answered arrive as
 * intent extras, the user types text, may @-mention group members, may attach one uploaded image
 * and may tick a flag, and Publish sends all of it through a comment-publish presenter. Mentions
 * are kept in starAtDtos and stay in step with the text in two ways: the TextWatcher strips a
 * whole "@name" when an edit touches its end, and setAtAndTopicTextColor rebuilds the text with
 * coloured spans. Images go from the gallery picker to an upload in onActivityResult. Their URLs
 * in pictureUrlList drive the preview and the picture button through checkImageSelect. A bus
 * subscription, cancelled in onDestroy, drops images that were deleted from the preview.
 */
package com.dalvavan.mvp.ui.activity.qa;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.QaAtPopWindow;
import com.dalvavan.customerView.imagePreview.ImagePreviewView;
import com.dalvavan.event.CommentRefreshEvent;
import com.dalvavan.event.QaMediaDeleteEvent;
import com.dalvavan.listener.SoftKeyBoardListener;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.interactor.impl.CommentPublishInteractorImpl;
import com.dalvavan.mvp.presenter.impl.CommentPublishPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.CommentPublishView;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.FilterUtils;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TextClick;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

public class ReplyActivity extends BaseActivity {
    @BindView(R.id.tv_current_count)
    TextView mCurrentCount;
    @BindView(R.id.ll_shift)
    LinearLayout mShift;
    @BindView(R.id.ll_edit_container)
    LinearLayout mEditContainer;
    @BindView(R.id.et_text)
    EditText mEdit;
    @BindView(R.id.image_preview)
    ImagePreviewView mImagePreview;
    @BindView(R.id.iv_pic)
    ImageView mPic;
    @BindView(R.id.iv_check)
    ImageView mCheck;

    /**
     * Created in initViews and used only to ask for storage permission before the gallery opens.
     */
    private RxPermissions rxPermissions = null;
    /**
     * Written by the soft-keyboard listener and read by the ll_shift click, so that button shows
     * the keyboard when it is hidden and hides it when it is shown.
     */
    private boolean isKeyBoardShow = false;
    /**
     * URLs returned by the upload in onActivityResult. The picker, the ll_pic check and
     * checkImageSelect keep this to at most one entry. It is sent unchanged as "pictureUrlList".
     */
    private ArrayList<String> pictureUrlList = new ArrayList<>();
    private ArrayList<QaEntity.DataEntity.List.StarAtDTO> starAtDtos = new ArrayList<>();
    /**
     * Mirrors the selected state of mCheck and becomes "isDynamic" (1 or 0) in the publish
     * request.
     */
    private boolean isChecked = false;

    /**
     * These six are overwritten in initViews by getStringExtra, which returns null for a missing
     * extra, so the "" defaults do not guarantee non-null values afterwards.
     */
    private String postsId = "";
    private String parentId = "";
    private String beAccountId = "";
    private String beCommentId = "";
    private String replyAccountId = "";
    private String nickName = "";

    private Subscription mMediaDeleteSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        mIsStatusTranslucent = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        postsId = getIntent().getStringExtra("postsId");
        parentId = getIntent().getStringExtra("parentId");
        beAccountId = getIntent().getStringExtra("beAccountId");
        beCommentId = getIntent().getStringExtra("beCommentId");
        replyAccountId = getIntent().getStringExtra("replyAccountId");
        nickName = getIntent().getStringExtra("nickName");
        rxPermissions = new RxPermissions(this);

        // The hint is only personalised when a nickname was passed; otherwise the layout's own
        // hint stays.
        if (!TextUtils.isEmpty(nickName))
            mEdit.setHint(String.format(getString(R.string.reply_to_sb), nickName));
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character of the current text, including mention text and spaces.
                mCurrentCount.setText(s.toString().length() + "");
                if (!TextUtils.isEmpty(s)) {
                    // before > 0 means characters were removed or replaced at start. textStr is
                    // the text ahead of that point; if it ends with "@" and a mentioned name, the edit
                    // touched the end of that mention and the whole "@name" is taken out.
                    if (before > 0) {
                        String editStr = s.toString();
                        String textStr = editStr.substring(0, start);
                        if (starAtDtos != null && starAtDtos.size() > 0) {
                            for (int i = 0; i < starAtDtos.size(); i++) {
                                String tempName = starAtDtos.get(i).getBeName();
                                if (!TextUtils.isEmpty(textStr) && textStr.endsWith("@" + tempName)) {
                                    // By the time onTextChanged runs, the edit is already applied,
                                    // so this holds the same text as s.
                                    String editStr2 = mEdit.getText().toString();
                                    // Example: with "hi @Ann " and a backspace on the trailing
                                    // space, start is 7 and the text becomes "hi @Ann"; the cut
                                    // keeps substring(0, 7 - 3 - 1) = "hi " plus everything from
                                    // index 7, leaving "hi ".
                                    editStr2 = editStr2.substring(0, start - tempName.length() - 1) + editStr2.substring(start);
                                    // Computed before the text is replaced, because setText resets
                                    // the cursor; in the example the cursor 7 becomes 7 - 4 = 3.
                                    int index = mEdit.getSelectionStart() - tempName.length() - 1;
                                    // Its setText fires this watcher again, but with start 0, so
                                    // textStr is empty and nothing is stripped twice; the entry is
                                    // only removed afterwards.
                                    setAtAndTopicTextColor(editStr2);
                                    mEdit.setSelection(index);
                                    // Only the first matching mention is removed; the break also
                                    // avoids using indices shifted by the removal.
                                    starAtDtos.remove(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mImagePreview.setEditMode(true);

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
                // Turns mShift half a turn, from 0 to 180 degrees, over 200 ms at constant speed
                // while the keyboard opens; keyBoardHide plays the same turn back to 0.
                ValueAnimator animator = ValueAnimator.ofFloat(0, 180);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float change_value = (Float) animation.getAnimatedValue();
                        mShift.setRotation(change_value);
                    }
                });
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(200);
                animator.start();
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
                ValueAnimator animator = ValueAnimator.ofFloat(180, 0);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float change_value = (Float) animation.getAnimatedValue();
                        mShift.setRotation(change_value);
                    }
                });
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(200);
                animator.start();
            }
        });

        // Deletions made inside the image preview come back as bus events, because the preview
        // owns the delete control while this activity owns the URL list.
        mMediaDeleteSubscription = RxBus.getInstance().toObservable(QaMediaDeleteEvent.class).subscribe(new Action1<QaMediaDeleteEvent>() {
            @Override
            public void call(QaMediaDeleteEvent qaMediaDeleteEvent) {
                if (qaMediaDeleteEvent.getType().equals("image")) {
                    // The bounds check ignores a position that is out of range for the current
                    // list instead of throwing.
                    if (pictureUrlList != null && pictureUrlList.size() > qaMediaDeleteEvent.getPosition()) {
                        pictureUrlList.remove(qaMediaDeleteEvent.getPosition());
                        mImagePreview.setDataSource(pictureUrlList, null);
                    }
                }
                // Runs for every event, including non-image types, so the preview visibility and
                // button state are always re-derived from the list.
                checkImageSelect();
            }
        });

        // With the list still empty at start, this hides the preview and enables the picture
        // button.
        checkImageSelect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel, the bus would keep delivering events to this activity after it is
        // destroyed.
        RxBus.cancelSubscription(mMediaDeleteSubscription);
    }

    private void getFocus() {
        mEdit.requestFocus();
        SoftKeyBoardListener.showKeyBoard(this, mEdit);
    }

    private void removeFocus() {
        mEdit.clearFocus();
        SoftKeyBoardListener.hideKeyBoard(this, mEdit);
    }

    @OnClick({R.id.tv_cancel, R.id.ll_at, R.id.ll_pic, R.id.tv_publish, R.id.ll_check, R.id.ll_shift})
    public void onClick(View view) {
        // Each click is first passed to VdsAgent.onClick, then dispatched by view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_at:
                SoftKeyBoardListener.hideKeyBoard(this, mEdit);
                showAtUserWindow();
                break;
            case R.id.ll_pic:
                // At most one picture: a second pick is refused with a toast instead of opening
                // the gallery.
                if (pictureUrlList.size() == 1) {
                    ToastUtils.showShortSafe(R.string.max_pic_number_1);
                    return;
                }
                if (mPic.isEnabled()) {
                    removeFocus();
                    // The gallery opens only once storage write permission is granted; a refusal
                    // does nothing.
                    PermissionUtils.checkRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void allow() {
                            getMedia();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
                break;
            case R.id.tv_publish:
                // Only a completely empty text is rejected; text made only of spaces or only of
                // mentions still goes through.
                if (mEdit.getText().toString().length() == 0) {
                    ToastUtils.showShortSafe(R.string.reply_no_empty);
                    return;
                }
                // The loading dialog stays up during the picture check; a failure closes it here,
                // while success moves on to publish(), which closes it through hideProgress.
                showLoadingDialog();
                FilterUtils.pictureFilter(pictureUrlList, new FilterUtils.onFilterCompletedListener() {
                    @Override
                    public void onFilterCompleted() {
                        publish();
                    }

                    @Override
                    public void onFilterFailed() {
                        dismissLoadingDialog();
                    }
                });
                break;
            case R.id.ll_check:
                // Flips both the visible check mark and the isChecked value, keeping them in step.
                if (isChecked) {
                    mCheck.setSelected(false);
                } else {
                    mCheck.setSelected(true);
                }
                isChecked = !isChecked;
                break;
            case R.id.ll_shift:
                if (isKeyBoardShow)
                    removeFocus();
                else
                    getFocus();
                break;
        }
    }

    private void publish() {
        showLoadingDialog();
        // A new presenter and an anonymous view are made for each publish, so one publish's
        // callbacks never reach another.
        CommentPublishPresenterImpl presenter = new CommentPublishPresenterImpl(new CommentPublishInteractorImpl());
        presenter.attachView(new CommentPublishView() {
            @Override
            public void showProgress(String reqCode) {

            }

            @Override
            public void hideProgress(String reqCode) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqCode, String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void commentPublishCompleted(BaseErrorEntity entity) {
                // Success only counts with a non-null entity. The screen closes first, and then
                // CommentRefreshEvent is posted so other listeners can reload comments.
                if (entity != null) {
                    TmToast.showSuccess(ReplyActivity.this, getString(R.string.comment_successful));
                    finish();
                    RxBus.getInstance().post(new CommentRefreshEvent());
                }
            }
        });

        // Optional ids are sent only when non-empty. beAccountId, the mention list and the picture
        // list are always sent, even when null or empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", mEdit.getText().toString());
        if (!TextUtils.isEmpty(postsId))
            params.put("postsId", postsId);
        if (!TextUtils.isEmpty(parentId))
            params.put("parentId", parentId);
        if (!TextUtils.isEmpty(beCommentId))
            params.put("beCommentId", beCommentId);
        if (!TextUtils.isEmpty(replyAccountId))
            params.put("replyAccountId", replyAccountId);
        params.put("starAtList", starAtDtos);
        params.put("beAccountId", beAccountId);
        params.put("pictureUrlList", pictureUrlList);
        if (isChecked)
            params.put("isDynamic", 1);
        else
            params.put("isDynamic", 0);

        presenter.commentPublish(createRequestBody(params));
    }

    /**
     * 展示按人员@弹框
     */
    private void showAtUserWindow() {
        // The member picker opens anchored to the bottom of the edit container. Each selection is
        // turned into an inline mention by setStarAt.
        new QaAtPopWindow(this, new QaAtPopWindow.OnMemberSelectedListener() {
            @Override
            public void onSelected(GroupMemberListEntity.DataEntity.List selectedMember) {
                setStarAt(selectedMember.getAccountId(), selectedMember.getNickName());
            }
        }).showAtLocation(mEditContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 手动@人展示
     *
     * @param bedAccountId
     * @param username
     */
    private void setStarAt(String bedAccountId, String username) {
        // Records the mention before inserting the text, so the recolouring pass below already
        // knows about it.
        QaEntity.DataEntity.List.StarAtDTO starAtDto = new QaEntity.DataEntity.List.StarAtDTO();
        starAtDto.setBeAccountId(bedAccountId);
        starAtDto.setBeName(username);
        starAtDtos.add(starAtDto);
        int selectIndex = mEdit.getSelectionStart();
        // The +2 covers the "@" and the trailing space added on the next line. Example: cursor 3
        // and name "Ann" insert "@Ann " at 3, so the cursor moves to 3 + 3 + 2 = 8.
        int editIndex = selectIndex + username.length() + 2;
        username = "@" + username + " ";
        insertText(username);
        // The text is rebuilt with spans, which resets the cursor, so the selection is restored
        // afterwards.
        setAtAndTopicTextColor(mEdit.getText().toString());
        mEdit.setSelection(editIndex);
    }

    private void insertText(String insertText) {
        // Inserts at the start of the selection without replacing any selected range.
        int index = mEdit.getSelectionStart();
        mEdit.getEditableText().insert(index, insertText);
    }

    /**
     * 添加@ 选中效果
     *
     * @param content
     */
    private void setAtAndTopicTextColor(String content) {

        // Every occurrence of each "@name" gets a coloured clickable span. Its onClick only
        // reports the click through VdsAgent.onClick. The trailing space is left unstyled.
        SpannableString keywords = new SpannableString(content);
        if (starAtDtos != null && starAtDtos.size() > 0) {
            for (int i = 0; i < starAtDtos.size(); i++) {
                QaEntity.DataEntity.List.StarAtDTO starAtDTO = starAtDtos.get(i);
                String mention = "@" + starAtDTO.getBeName();
                // A plain substring search, so "@Ann" also colours the first part of "@Anna" when
                // both appear.
                int startIndex = content.indexOf(mention);

                while (startIndex > -1) {
                    final int end = startIndex + mention.length();
                    keywords.setSpan(new TextClick(this, R.color.colorPrimaryDark, false) {
                        @Override
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                        }
                    }, startIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex = content.indexOf(mention, end);
                }
            }

        }
        // Replaces the whole text and its spans, which also fires the TextWatcher with start 0.
        mEdit.setText(keywords);
    }

    /**
     * 获取图片
     */
    private void getMedia() {
        // Opens the image gallery, with the camera option, for a single image that returns as soon
        // as it is chosen. GIFs are allowed, and there is no crop, rotation or preview step.
        // Request code 189 ties the result to onActivityResult.
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(false)
                .isOpenStyleCheckNumMode(false)
                .isCamera(true)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isGif(true)
                .enableCrop(false)
                .rotateEnabled(false)
                .previewImage(false)
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(189);
    }

    /**
     * 判断是否已经选择照片
     */
    private void checkImageSelect() {
        // Derives the UI from the list alone: the preview shows only when there is at least one
        // URL, and the picture button is disabled at exactly one.
        if (pictureUrlList.size() == 0) {
            mImagePreview.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) mImagePreview, View.GONE);
        } else {
            mImagePreview.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) mImagePreview, View.VISIBLE);
        }
        if (pictureUrlList.size() == 1)
            mPic.setEnabled(false);
        else
            mPic.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 189 is handled, and only when the picker returned
        // successfully.
        if (requestCode == 189 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<LocalMedia> images = data.getParcelableArrayListExtra("extra_result_media");
                if (images != null && images.size() > 0) {
                    showLoadingDialog();

                    // Resolving the file paths and uploading them run off the main thread, while
                    // list and view updates go back through runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<File> fileList = new ArrayList<>();

                            for (int i = 0; i < images.size(); i++) {
                                String path = ImageModelUtils.getPath(ReplyActivity.this, images.get(i));
                                File file = new File(path);
                                fileList.add(file);
                            }

                            FileUtils.uploadFiles(fileList, new FileUtils.OnUploadListener() {
                                @Override
                                public void onUploadCompleted(ArrayList<String> list) {
                                    // The dialog is closed on whichever thread delivers the
                                    // callback, and it is closed even when the upload returns a
                                    // null list.
                                    dismissLoadingDialog();
                                    if (list != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // An empty list is replaced by the returned list
                                                // itself; otherwise the returned URLs are appended.
                                                if (pictureUrlList.size() == 0)
                                                    pictureUrlList = list;
                                                else
                                                    pictureUrlList.addAll(list);
                                                mImagePreview.setDataSource(pictureUrlList, null);
                                                checkImageSelect();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        }
    }
}
