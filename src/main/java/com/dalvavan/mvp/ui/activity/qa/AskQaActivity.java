/*
 * Composes a new post, or edits an existing one, with text, pictures (the picker stops at nine) or
 * a single video, links (the pickers stop at three), an optional location, a star body, and inline
 * @ and # tags. initViews reads the intent extras, wires the focus, text, keyboard and bus
 * listeners, then applies at most one prefill source: a project lookup, a preset topic, star or
 * user, or the loading of a post to edit. The tag lists, media lists, links and location are
 * shared fields that the pickers, the text watcher and the server callbacks all change. publish()
 * reads all of them to build either a new-post request or an edited copy of the loaded post. Media
 * are uploaded as soon as they are picked, so only the returned URLs are kept and sent.
 */
package com.dalvavan.mvp.ui.activity.qa;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.entity.base.BaseActionEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.LocationPopWindow;
import com.dalvavan.customerView.QaAtPopWindow;
import com.dalvavan.customerView.QaLinkView;
import com.dalvavan.customerView.QaZmLinkDialog;
import com.dalvavan.customerView.QaZmPopWindow;
import com.dalvavan.customerView.StarListPopWindow;
import com.dalvavan.customerView.TopicListPopWindow;
import com.dalvavan.customerView.imagePreview.ImagePreviewView;
import com.dalvavan.customerView.qaView.QaStarView;
import com.dalvavan.event.QaMediaDeleteEvent;
import com.dalvavan.event.QaStarListShowEvent;
import com.dalvavan.event.QaStarSelectEvent;
import com.dalvavan.event.RefreshQaEvent;
import com.dalvavan.listener.LocationChooseListener;
import com.dalvavan.listener.QaLinkResultListener;
import com.dalvavan.listener.SoftKeyBoardListener;
import com.dalvavan.listener.VideoQueryListener;
import com.dalvavan.mvp.entity.AskQuestionInfoEntity;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.entity.QaDetailEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.entity.TopicListEntity;
import com.dalvavan.mvp.entity.VideoApproveQueryEntity;
import com.dalvavan.mvp.interactor.impl.AskQuestionInfoInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectCombInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PublishInteractorImpl;
import com.dalvavan.mvp.interactor.impl.QaDetailInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AskQuestionInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectCombPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PublishPresenterImpl;
import com.dalvavan.mvp.presenter.impl.QaDetailPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.AskQuestionInfoView;
import com.dalvavan.mvp.view.ProjectCombView;
import com.dalvavan.mvp.view.PublishView;
import com.dalvavan.mvp.view.QaDetailView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.FilterUtils;
import com.dalvavan.utils.HtmlUtils;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TextClick;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Screen whose layout comes from getLayoutId and whose views are bound through the ButterKnife
 * annotations below; the title reads ask_qa when the type extra is 1 and news otherwise.
 */
public class AskQaActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_text)
    EditText mEdit;
    /**
     * Its rotation is animated between 0 and 180 degrees as the keyboard shows and hides, and
     * clicking it toggles the keyboard.
     */
    @BindView(R.id.ll_shift)
    LinearLayout mShift;
    /**
     * Shows the length of the whole text, so inserted @ and # tags count toward it.
     */
    @BindView(R.id.tv_current_count)
    TextView mCurrentCount;
    /**
     * Its selected state mirrors whether the edit box has focus, and it is the anchor view for
     * each bottom popup window this screen opens.
     */
    @BindView(R.id.ll_edit_container)
    LinearLayout mEditContainer;
    /**
     * checkImageSelect disables this button once nine pictures or one video are held, and the
     * click handler checks its enabled state before opening the gallery.
     */
    @BindView(R.id.iv_pic)
    ImageView mPic;
    @BindView(R.id.image_preview)
    ImagePreviewView mImagePreview;
    @BindView(R.id.qa_star_view)
    QaStarView mQaStarView;
    /**
     * Rebuilt from the links list by addLink on every change.
     */
    @BindView(R.id.ll_link_container)
    LinearLayout mLinkContainer;
    @BindView(R.id.tv_location)
    TextView mLocation;


    /**
     * Sent as starBodyId on publish; setStar overwrites it, and it may become null when a server
     * response has no star.
     */
    private String starBodyId = "";
    /**
     * Kept in step by the keyboard listener; the shift row uses it to decide whether to hide or
     * show the keyboard.
     */
    private boolean isKeyBoardShow = false;
    /**
     * Read from the extras with a default of 1 and sent unchanged as "type" when a new post is
     * published.
     */
    private int type = 1;
    private RxPermissions rxPermissions = null;
    /**
     * Links attached to the post. checkLinkNumber enforces the cap of three only before the link
     * dialog or search popup is opened; the project link and the loaded post's links are added
     * without that check.
     */
    private ArrayList<QaEntity.DataEntity.List.Link> links = new ArrayList<>();
    /**
     * Null means no location is chosen, and publish then leaves starLocation out of a new post and
     * clears it on an edited one.
     */
    private BaseActionEntity.DataEntity.Location location;
    /**
     * The three bus subscriptions are opened in initViews and released in onDestroy.
     */
    private Subscription mStarSelectSubscription;
    private Subscription mStarListShowSubscription;
    private Subscription mMediaDeleteSubscription;
    private String projectId, topicId, starId, userId;
    private String topicName, starName, userName;
    /**
     * A non-empty value selects the edit path: the post is loaded by getData and publish sends an
     * edit instead of a new post.
     */
    private String editId;
    /**
     * Set only by getData's success callback; the edit path of publish writes the current form
     * state into this object before sending it.
     */
    private QaEntity.DataEntity.List mEditEntity;

    /**
     * Holds URLs returned by the upload, not local paths; onClick and getMedia keep it at nine or
     * fewer.
     */
    private ArrayList<String> pictureUrlList = new ArrayList<>();
    /**
     * At most one video; each new video replaces the list rather than being appended.
     */
    private ArrayList<QaEntity.DataEntity.List.StarVideo> starVideoList = new ArrayList<>();
    /**
     * One entry per inserted @ tag; the text watcher removes an entry when its tag is deleted, and
     * setAtAndTopicTextColor colours every occurrence of each name.
     */
    private ArrayList<QaEntity.DataEntity.List.StarAtDTO> starAtDtos = new ArrayList<>();
    /**
     * One entry per inserted # tag, handled the same way as the @ entries.
     */
    private ArrayList<QaEntity.DataEntity.List.TopicDTO> topicDtos = new ArrayList<>();


    /**
     * A new window is created for each star-list event; only the latest one is kept here.
     */
    private StarListPopWindow mStarListPopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_qa;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // The extras decide the title, the prefill chosen below, and whether publish creates or
        // edits.
        projectId = getIntent().getStringExtra("projectId");
        topicId = getIntent().getStringExtra("topicId");
        topicName = getIntent().getStringExtra("topicName");
        starId = getIntent().getStringExtra("starId");
        starName = getIntent().getStringExtra("starName");
        editId = getIntent().getStringExtra("editId");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        type = getIntent().getIntExtra("type", 1);
        rxPermissions = new RxPermissions(this);
        if (type == 1) {
            mTitle.setText(R.string.ask_qa);
        } else {
            mTitle.setText(R.string.news);
        }
        // Syncs the container's selected state with the current focus once, since the focus
        // listener only reports later changes.
        mEditContainer.setSelected(mEdit.hasFocus());
        mImagePreview.setEditMode(true);
        mEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mEditContainer.setSelected(hasFocus);
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the length of the full text after the change, e.g. "hi @Ann " gives
                // 8.
                mCurrentCount.setText(s.toString().length() + "");
                if (!TextUtils.isEmpty(s)){
                    // Only deletions (before > 0) are handled. If the text in front of the cursor
                    // still ends with a tagged name, the rest of that @ or # token is removed at
                    // once. For "hi @Ann " with the trailing space deleted: start = 7, prefix = "hi
                    // @Ann", and the cursor goes to 7 - 3 - 1 = 3, leaving "hi ".
                    if (before > 0) {
                        // Both tag loops below can run on the same deletion. The isEmpty(prefix)
                        // test also stops re-entry: setAtAndTopicTextColor calls setText, which
                        // fires this watcher again with start 0, so the prefix is empty and
                        // nothing further is removed.
                        String prefix = s.toString().substring(0, start);
                        if (starAtDtos != null && starAtDtos.size() > 0) {
                            for (int i = 0; i < starAtDtos.size(); i++) {
                                String beName = starAtDtos.get(i).getBeName();
                                if (!TextUtils.isEmpty(prefix) && prefix.endsWith(beName)) {
                                    // Only the "@name" occurrence that ends at the cursor is
                                    // removed from the current text.
                                    // The extra 1 covers the "@" sign in front of the name.
                                    int tagStart = mEdit.getSelectionStart() - beName.length() - 1;
                                    String newText = mEdit.getText().toString();
                                    newText = newText.substring(0, tagStart) + newText.substring(mEdit.getSelectionStart());
                                    setAtAndTopicTextColor(newText);
                                    mEdit.setSelection(tagStart);
                                    // Removing by index is safe here only because the loop breaks
                                    // right after, so at most one @ entry goes per change.
                                    starAtDtos.remove(i);
                                    break;
                                }
                            }
                        }
                        if (topicDtos != null && topicDtos.size() > 0) {
                            for (int i = 0; i < topicDtos.size(); i++) {
                                String topicName = topicDtos.get(i).getTopicName();
                                if (!TextUtils.isEmpty(prefix) && prefix.endsWith(topicName)) {
                                    // The extra 1 here covers the "#" sign in front of the topic
                                    // name.
                                    int tagStart = mEdit.getSelectionStart() - topicName.length() - 1;
                                    String newText = mEdit.getText().toString();
                                    newText = newText.substring(0, tagStart) + newText.substring(mEdit.getSelectionStart());
                                    setAtAndTopicTextColor(newText);
                                    mEdit.setSelection(tagStart);
                                    // As above, at most one topic entry is dropped per change, and
                                    // the loop breaks right after removing it.
                                    topicDtos.remove(i);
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

        // Both callbacks run a fresh 200 ms linear animation over the shift row's rotation and
        // update isKeyBoardShow for the shift button.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoardShow = true;
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 180);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        mShift.setRotation(value);
                    }
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(200);
                valueAnimator.start();
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardShow = false;
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(180, 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        mShift.setRotation(value);
                    }
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(200);
                valueAnimator.start();
            }
        });
        // A star chosen elsewhere replaces the current star body through setStar.
        mStarSelectSubscription = RxBus.getInstance().toObservable(QaStarSelectEvent.class).subscribe(new Action1<QaStarSelectEvent>() {
            @Override
            public void call(QaStarSelectEvent qaStarSelectEvent) {
                setStar(qaStarSelectEvent.getStarBodyId(), qaStarSelectEvent.getStarBodyName());
            }
        });
        // Clears focus first so the keyboard is hidden before the star list window opens at the
        // bottom of the screen.
        mStarListShowSubscription = RxBus.getInstance().toObservable(QaStarListShowEvent.class).subscribe(new Action1<QaStarListShowEvent>() {
            @Override
            public void call(QaStarListShowEvent event) {
                removeFocus();
                mStarListPopWindow = new StarListPopWindow(AskQaActivity.this);
                mStarListPopWindow.showAtLocation(mEditContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });

        // An "image" event removes the picture at the given position, and only when that position
        // is in range; any other type drops the video by replacing the list with an empty one.
        // checkImageSelect then re-enables the picture button and hides the preview if nothing is
        // left.
        mMediaDeleteSubscription = RxBus.getInstance().toObservable(QaMediaDeleteEvent.class).subscribe(new Action1<QaMediaDeleteEvent>() {
            @Override
            public void call(QaMediaDeleteEvent mediaDeleteEvent) {
                if (mediaDeleteEvent.getType().equals("image")) {
                    if (pictureUrlList != null && pictureUrlList.size() > mediaDeleteEvent.getPosition()) {
                        pictureUrlList.remove(mediaDeleteEvent.getPosition());
                        mImagePreview.setDataSource(pictureUrlList, null);
                    }
                } else {
                    starVideoList = new ArrayList<>();
                }
                checkImageSelect();
            }
        });
        // Only the first non-empty extra in this chain is used; e.g. with both topicId and starId
        // set, only the topic tag is inserted.
        if (!TextUtils.isEmpty(projectId)) {
            getAskQuestionInfo();
        } else if (!TextUtils.isEmpty(topicId)) {
            setTopic(topicId, topicName);
        } else if (!TextUtils.isEmpty(starId)) {
            setStar(starId, starName);
        } else if (!TextUtils.isEmpty(userId)) {
            setStarAt(userId, userName);
        } else if (!TextUtils.isEmpty(editId)) {
            // In edit mode the video review status is queried alongside loading the post, and a
            // status of 3 shows the video-refused alert.
            AppUtils.isVideoQuery(new VideoQueryListener() {
                @Override
                public void onVideoQuery(VideoApproveQueryEntity.DataEntity data) {
                    if (data.getVideoReviewStatus()==3){
                        DialogUtils.create(AskQaActivity.this).showVideoRefusedAlert();
                    }
                }
            });
            getData(editId);
        }
        // Starts with the prompt text; getData replaces it later if the loaded post has a
        // location.
        mLocation.setText(R.string.where_are_you);
        // With both media lists empty, this hides the preview and enables the picture button.
        checkImageSelect();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_publish, R.id.ll_dong, R.id.ll_at, R.id.ll_link,R.id.ll_location,R.id.ll_pic,R.id.ll_search,R.id.ll_shift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // An empty text blocks publishing, but text made only of spaces passes because isEmpty
            // only tests the length.
            case R.id.tv_publish:
                if (TextUtils.isEmpty(mEdit.getText().toString())) {
                    ToastUtils.showShortSafe("内容不能为空");
                    return;
                }
                // The loading dialog opened here is dismissed either by the filter's failure
                // callback or by the publish presenter's hideProgress.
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
            case R.id.ll_at:
                // The keyboard is hidden before the member popup is shown so the popup is not
                // covered.
                SoftKeyBoardListener.hideKeyBoard(this, mEdit);
                showAtUserWindow();

                break;
            case R.id.ll_dong:
                SoftKeyBoardListener.hideKeyBoard(this, mEdit);
                showTopicWindow();
                break;
            case R.id.ll_link:
                // The cap of three is checked before focus is cleared, so at the limit only the
                // toast appears.
                if (checkLinkNumber()){
                    removeFocus();
                    showLinkWindow();
                }
                break;
            case R.id.ll_location:
                removeFocus();
                location();
                break;
            case R.id.ll_pic:
                // Nine pictures or one video already held block the gallery with a toast; the mPic
                // enabled test below covers the same state as set by checkImageSelect.
                if (pictureUrlList.size() == 9) {
                    ToastUtils.showShortSafe(R.string.max_pic_number_9);
                    return;
                }
                if (starVideoList.size() == 1) {
                    ToastUtils.showShortSafe(R.string.max_video_number_1);
                    return;
                }
                if (mPic.isEnabled()) {
                    removeFocus();
                    // Storage permission is needed before the gallery opens; a refusal does
                    // nothing.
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
            case R.id.ll_search:
                if (checkLinkNumber()){
                    removeFocus();
                    search();
                }
                break;
            case R.id.ll_shift:
                // The row toggles the keyboard: hides it when shown, otherwise focuses the edit
                // box and shows it.
                if (isKeyBoardShow){
                    removeFocus();
                }else {
                    getFocus();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the three bus subscriptions opened in initViews.
        RxBus.cancelSubscription(mStarSelectSubscription);
        RxBus.cancelSubscription(mStarListShowSubscription);
        RxBus.cancelSubscription(mMediaDeleteSubscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The field is set before super.onCreate so its value is in place while the base class's
        // onCreate runs.
        mIsStatusTranslucent=false;
        super.onCreate(savedInstanceState);
    }

    /**
     * Focus is requested before showing the keyboard so the keyboard targets the edit box.
     */
    private void getFocus(){
        mEdit.requestFocus();
        SoftKeyBoardListener.showKeyBoard(this,mEdit);
    }
    private void removeFocus(){
        mEdit.clearFocus();
        SoftKeyBoardListener.hideKeyBoard(this,mEdit);
    }

    /**
     * The id is stored even when the name is empty, but the star view shows an entry only when
     * both are non-empty and is emptied otherwise.
     */
    private void setStar(String starId, String starName) {
        starBodyId = starId;
        if (!TextUtils.isEmpty(starId) && !TextUtils.isEmpty(starName)) {
            ArrayList<QaEntity.DataEntity.List> list = new ArrayList<>();
            QaEntity.DataEntity.List entity = new QaEntity.DataEntity.List();
            entity.setStarBodyId(starId);
            entity.setStarBodyName(starName);
            list.add(entity);
            mQaStarView.setData(list);
        } else {
            mQaStarView.setData(new ArrayList<>());
        }
    }

    /**
     * Used only when projectId is present. On success it sets the star, may insert one @ tag, and
     * chains into getProjectInfo, whose hideProgress dismisses the loading dialog; the other
     * success branches and the error callback dismiss it here.
     */
    private void getAskQuestionInfo() {
        showLoadingDialog();
        AskQuestionInfoPresenterImpl askQuestionInfoPresenter = new AskQuestionInfoPresenterImpl(new AskQuestionInfoInteractorImpl());
        askQuestionInfoPresenter.attachView(new AskQuestionInfoView() {
            @Override
            public void askQuestionInfoCompleted(AskQuestionInfoEntity data) {
                if (data != null && data.getData() != null) {
                    setStar(data.getData().getStarBodyId(), data.getData().getStarBodyName());
                    // The @ tag is inserted only when the response carries a non-empty account id.
                    if (data.getData().getStarAt() != null && !TextUtils.isEmpty(data.getData().getStarAt().getBeAccountId())) {
                        setStarAt(data.getData().getStarAt().getBeAccountId(), data.getData().getStarAt().getBeName());
                    }
                    if (!TextUtils.isEmpty(data.getData().getProjectId())) {
                        getProjectInfo(data.getData().getProjectId());
                    } else {
                        dismissLoadingDialog();
                    }
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void showProgress(String reqId) {

            }

            @Override
            public void hideProgress(String reqId) {

            }

            @Override
            public void showErrorMsg(String reqId, String msg) {
                dismissLoadingDialog();
            }
        });
        // projectId and type 2 are added only when projectId is non-empty, which the caller in
        // initViews already ensures.
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(projectId)) {
            map.put("projectId", projectId);
            map.put("type", 2);
        }
        askQuestionInfoPresenter.askQuestionInfo(createRequestBody(map));
    }


    /**
     * A link from the dialog whose URL equals an existing link's URL is refused with a toast; the
     * comparison uses TextUtils.equals, so null URLs compare without throwing.
     */
    private void showLinkWindow() {
        QaZmLinkDialog.create(this).initView(this, new QaLinkResultListener() {
            @Override
            public void onResolution(QaEntity.DataEntity.List.Link entity) {
                if (links != null && links.size() > 0) {
                    for (QaEntity.DataEntity.List.Link link : links) {
                        if (TextUtils.equals(link.getLinkUrl(), entity.getLinkUrl())) {
                            ToastUtils.showShortSafe(R.string.link_has_exist);
                            return;
                        }
                    }
                }
                links.add(entity);
                addLink();
            }
        });
    }

    /**
     * The container is cleared and rebuilt from the whole list each time, and stays visible even
     * when the last link has been removed.
     */
    private void addLink() {
        mLinkContainer.setVisibility(View.VISIBLE);
        mLinkContainer.removeAllViews();
        for (int i = 0; i < links.size(); i++) {
            QaLinkView linkView = new QaLinkView(this);
            linkView.setDeleteAble(true);
            linkView.setData(links.get(i));
            // Each view reports deletion by URL or by id, and either path removes the matching
            // link and rebuilds the container.
            linkView.setOnDeleteListener(new QaLinkView.OnDeleteLinkListener() {
                @Override
                public void onDeleteByUrl(String url) {
                    deleteLinkByUrl(url);

                }

                @Override
                public void onDeleteById(String id) {
                    deleteLinkById(id);
                }
            });
            mLinkContainer.addView(linkView);
        }
    }

    /**
     * Removes the first link whose URL matches. The break is required because removing from the
     * list inside a for-each loop and then continuing would throw ConcurrentModificationException.
     */
    private void deleteLinkByUrl(String url) {
        if (links != null && links.size() > 0) {
            for (QaEntity.DataEntity.List.Link link : links) {
                if (link.getLinkUrl().equals(url)) {
                    links.remove(link);
                    break;
                }
            }
            addLink();
        }
    }

    /**
     * Same as deleteLinkByUrl but matched on the link id, with the break for the same reason.
     */
    private void deleteLinkById(String id) {
        if (links != null && links.size() > 0) {
            for (QaEntity.DataEntity.List.Link link : links) {
                if (link.getLinkId().equals(id)) {
                    links.remove(link);
                    break;
                }
            }
            addLink();
        }
    }



    /**
     * Returns false with a toast only at exactly three links; e.g. two links give true, three give
     * false.
     */
    private boolean checkLinkNumber() {
        if (links != null && links.size() == 3) {
            ToastUtils.showShortSafe(R.string.max_link_number);
            return false;
        }
        return true;
    }

    /**
     * The current location is handed to the popup. A chosen location whose name equals the
     * hide_position string, or a null choice, clears the location and restores the prompt text.
     */
    private void location() {
        new LocationPopWindow(this, location, new LocationChooseListener() {
                @Override
                public void onLocation(BaseActionEntity.DataEntity.Location location) {
                    if (location != null && !location.getLocationName().equals(getString(R.string.hide_position))) {
                        AskQaActivity.this.location = location;
                        mLocation.setText(location.getLocationName());
                    } else {
                        AskQaActivity.this.location = null;
                        mLocation.setText(R.string.where_are_you);
                    }
                }
            }).showAtLocation(mEditContainer,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * Links from the search popup are checked for duplicates by id rather than by URL.
     */
    private void search() {
        new QaZmPopWindow(this,new QaZmPopWindow.OnLinkSelectedListener() {
            @Override
            public void onSelected(QaEntity.DataEntity.List.Link entity) {
                if (links != null && links.size() > 0) {
                    for (QaEntity.DataEntity.List.Link link : links) {
                        if (link.getLinkId().equals(entity.getLinkId())) {
                            ToastUtils.showShortSafe(R.string.link_has_exist);
                            return;
                        }
                    }
                }
                links.add(entity);
                addLink();
            }
        }).showAtLocation(mEditContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Adds the project as a link of type 3 built from its name, id and picture, with no duplicate
     * or cap check. hideProgress here closes the dialog opened in getAskQuestionInfo.
     */
    private void getProjectInfo(String projectId) {
        ProjectCombPresenterImpl projectCombPresenter = new ProjectCombPresenterImpl(new ProjectCombInteractorImpl());
        projectCombPresenter.attachView(new ProjectCombView() {
            @Override
            public void getProjectCompCompleted(ProjectCombEntity data) {
                if (data != null) {
                    QaEntity.DataEntity.List.Link link = new QaEntity.DataEntity.List.Link();
                    link.setLinkType(3);
                    link.setLinkName(data.getData().getProjectBaseInfo().getProjectName(AskQaActivity.this));
                    link.setLinkId(data.getData().getProjectBaseInfo().getId());
                    link.setLinkCoverUrl(data.getData().getProjectBaseInfo().getProjectPicUrl());
                    links.add(link);
                    addLink();
                }

            }

            @Override
            public void showProgress(String reqId) {

            }

            @Override
            public void hideProgress(String reqId) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqId, String msg) {

            }
        });
        projectCombPresenter.getProjectComb(projectId, "");
    }

    /**
     * With no pictures yet, the gallery offers images and videos with up to 9 items and at most
     * one video; with pictures already held, only images are offered and the limit is what
     * remains. E.g. 4 pictures give maxSelectNum 5, and 8 pictures give 1, which switches to
     * single selection.
     */
    private void getMedia() {
        String mediaType;
        int maxSelectNum = 9;
        if (pictureUrlList.size() > 0) {
            maxSelectNum = 9 - pictureUrlList.size();
            mediaType = "image";
        } else {
            mediaType = "all";
        }
        if ("all".equals(mediaType)) {
            // Request code 189 is what onActivityResult matches on.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isOpenStyleCheckNumMode(maxSelectNum == 1 ? false : true)// 是否开启数字选择模式
                    .isCamera(true)// 是否显示拍照按钮
                    // 1: single selection, 2: multiple selection
                    .selectionMode(maxSelectNum == 1 ? 1 : 2)
                    .isSingleDirectReturn(true)
                    .isGif(true)// 是否显示gif图片
                    .maxVideoSelectNum(1)// 视频最大选择数量
                    .isSingleVideo(true)
                    .enableCrop(false)// 是否裁剪
                    .maxFileSize(1024 * 512000)
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .previewImage(false)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .forResult(189);
        } else if ("image".equals(mediaType)) {
            // This image-only variant sets no video limit or file size limit, as videos cannot be
            // chosen here.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .isOpenStyleCheckNumMode(maxSelectNum == 1 ? false : true)// 是否开启数字选择模式
                    .isCamera(true)// 是否显示拍照按钮
                    // 1: single selection, 2: multiple selection
                    .selectionMode(maxSelectNum == 1 ? 1 : 2)
                    .isSingleDirectReturn(true)
                    .isGif(true)// 是否显示gif图片
                    .enableCrop(false)// 是否裁剪
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .previewImage(false)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .forResult(189);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the gallery started in getMedia with code 189 are handled.
        if (requestCode == 189 && resultCode == RESULT_OK
                && data != null) {
            final ArrayList<LocalMedia> images = data.getParcelableArrayListExtra("extra_result_media");
            if (images != null && images.size() > 0) {
                showLoadingDialog();
                // File paths are resolved and uploads are started on a new thread; each view
                // update is posted back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final ArrayList<File> fileList = new ArrayList<>();
                        boolean hasVideo = false;
                        for (int i = 0; i < images.size(); i++) {
                            String path = ImageModelUtils.getPath(AskQaActivity.this, images.get(i));
                            // Any selected item whose MIME type contains "video" sends the whole
                            // selection down the video path.
                            if (images.get(i).getMimeType().contains("video")) {
                                hasVideo = true;
                            }
                            File file = new File(path);
                            fileList.add(file);
                        }
                        if (hasVideo) {
                            // The cover thumbnail and the duration are both taken from the first
                            // selected item. The cover is uploaded first, its temporary file is
                            // deleted whether that upload succeeds or not, and a null result ends
                            // the flow with the dialog dismissed.
                            createTempFile();
                            FileUtils.getVideoThumb(ImageModelUtils.getPath(AskQaActivity.this, images.get(0)), mFileTemp);
                            FileUtils.uploadFile(new File(mFileTemp), new FileUtils.OnUploadSingleListener() {
                                @Override
                                public void onUploadCompleted(FileUploadEntity.DataEntity data) {
                                    if (data == null) {
                                        deleteTempFile(mFileTemp);
                                        dismissLoadingDialog();
                                        return;
                                    }
                                    final String cover = data.getPreviewUrl();
                                    deleteTempFile(mFileTemp);
                                    // The duration is converted from milliseconds to whole
                                    // seconds, e.g. 12500 ms gives 12.
                                    final long duration = images.get(0).getDuration() / 1000;
                                    // After the cover, all selected files are uploaded and the
                                    // first returned URL becomes the video; an empty or null
                                    // result leaves the video list unchanged.
                                    FileUtils.uploadFiles(fileList, new FileUtils.OnUploadListener() {
                                        @Override
                                        public void onUploadCompleted(final ArrayList<String> urls) {
                                            dismissLoadingDialog();
                                            if (urls != null && urls.size() > 0) {
                                                AskQaActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        QaEntity.DataEntity.List.StarVideo video = new QaEntity.DataEntity.List.StarVideo();
                                                        video.setVideoUrl(urls.get(0));
                                                        video.setVideoDuration(String.valueOf(duration));
                                                        video.setVideoCoverUrl(cover);
                                                        starVideoList = new ArrayList<>();
                                                        starVideoList.add(video);
                                                        mImagePreview.setVideoEdit(starVideoList);
                                                        checkImageSelect();
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            FileUtils.uploadFiles(fileList, new FileUtils.OnUploadListener() {
                                @Override
                                public void onUploadCompleted(final ArrayList<String> urls) {
                                    dismissLoadingDialog();
                                    if (urls != null) {
                                        AskQaActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // An empty list is replaced by the returned list
                                                // itself, otherwise the new URLs are appended, e.g.
                                                // 3 held plus 2 uploaded gives 5.
                                                if (pictureUrlList.size() == 0) {
                                                    pictureUrlList = urls;
                                                } else {
                                                    pictureUrlList.addAll(urls);
                                                }
                                                mImagePreview.setDataSource(pictureUrlList, null);
                                                checkImageSelect();
                                            }
                                        });

                                    }
                                }
                            });
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Keeps the preview visibility and the picture button state in step with the two media lists;
     * it is called after every media change.
     */
    private void checkImageSelect() {
        if (pictureUrlList.size() == 0 && starVideoList.size() == 0) {
            mImagePreview.setVisibility(View.GONE);
        } else {
            mImagePreview.setVisibility(View.VISIBLE);
        }
        if (pictureUrlList.size() == 9 || starVideoList.size() == 1) {
            mPic.setEnabled(false);
        }else {
            mPic.setEnabled(true);
        }
    }

    /**
     * The selected member is inserted as an @ tag at the cursor.
     */
    private void showAtUserWindow() {
        new QaAtPopWindow(this, new QaAtPopWindow.OnMemberSelectedListener() {
            @Override
            public void onSelected(GroupMemberListEntity.DataEntity.List selectedMember) {
                setStarAt(selectedMember.getAccountId(), selectedMember.getNickName());
            }
        }).showAtLocation(mEditContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The selected topic is inserted as a # tag at the cursor.
     */
    private void showTopicWindow() {
        new TopicListPopWindow(this, new TopicListPopWindow.OnTopicSelectedListener() {
            @Override
            public void onSelected(TopicListEntity.DataEntity.List topic) {
                setTopic(topic.getTopicId(), topic.getTopicName());
            }
        }).showAtLocation(mEditContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Selecting the same topic twice adds two entries and inserts the tag twice.
     */
    private void setTopic(String topicId, String topicName) {
        QaEntity.DataEntity.List.TopicDTO topicDTO = new QaEntity.DataEntity.List.TopicDTO();
        topicDTO.setTopicId(topicId);
        topicDTO.setTopicName(topicName);
        topicDtos.add(topicDTO);
        // The new cursor position is worked out before inserting, because setAtAndTopicTextColor
        // replaces the text and moves the cursor. E.g. cursor 5 and topic "News" insert "#News "
        // at 5 and put the cursor at 5 + 4 + 2 = 11, just after the space.
        int selectionStart = mEdit.getSelectionStart() + topicName.length() + 2;
        insertText("#" + topicName + " ");
        setAtAndTopicTextColor(mEdit.getText().toString());
        mEdit.setSelection(selectionStart);
    }

    /**
     * Same flow as setTopic with "@" and the user name, so the 2 again covers the sign and the
     * trailing space.
     */
    private void setStarAt(String accountId, String userName) {
        QaEntity.DataEntity.List.StarAtDTO starAtDTO = new QaEntity.DataEntity.List.StarAtDTO();
        starAtDTO.setBeAccountId(accountId);
        starAtDTO.setBeName(userName);
        starAtDtos.add(starAtDTO);
        int selectionStart = mEdit.getSelectionStart() + userName.length() + 2;
        insertText("@" + userName + " ");
        setAtAndTopicTextColor(mEdit.getText().toString());
        mEdit.setSelection(selectionStart);
    }

    /**
     * Inserts at the selection start without replacing any selected text.
     */
    private void insertText(String src) {
        int index = mEdit.getSelectionStart();
        Editable editable = mEdit.getEditableText();
        editable.insert(index, src);
    }

    private void setAtAndTopicTextColor(String text) {
        SpannableString ss = new SpannableString(text);
        if (starAtDtos != null && starAtDtos.size() > 0) {
            for (int i = 0; i < starAtDtos.size(); i++) {
                String at = "@" + starAtDtos.get(i).getBeName();
                int start = text.indexOf(at);
                while (start > -1) {
                    int end = at.length() + start;
                    ss.setSpan(new TextClick(this, R.color.colorPrimaryDark, false) {
                        @Override
                        public void onClick(View v) {

                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = text.indexOf(at, end);
                }
            }
        }
        if (topicDtos != null && topicDtos.size() > 0) {
            for (int i = 0; i < topicDtos.size(); i++) {
                String topic = "#" + topicDtos.get(i).getTopicName();
                int start = text.indexOf(topic);
                while (start > -1) {
                    int end = topic.length() + start;
                    ss.setSpan(new TextClick(this, R.color.colorPrimaryDark, false) {
                        @Override
                        public void onClick(View v) {
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = text.indexOf(topic, end);
                }
            }
        }
        mEdit.setText(ss);
    }

    /**
     * A new post sends the field map; an edit copies the same state onto the loaded entity and
     * sends it as JSON. On success a RefreshQaEvent is posted on the bus and the screen closes; an
     * error only shows its message, and hideProgress dismisses the dialog in both cases.
     */
    private void publish() {
        PublishPresenterImpl publishPresenter = new PublishPresenterImpl(new PublishInteractorImpl());
        publishPresenter.attachView(new PublishView() {
            @Override
            public void publishCompleted(BaseErrorEntity data) {
                // A null result neither shows the success toast nor closes the screen.
                if (data != null) {
                    TmToast.showSuccess(AskQaActivity.this, getString(R.string.publish_succeed));
                    RxBus.getInstance().post(new RefreshQaEvent());
                    finish();
                }
            }

            @Override
            public void showProgress(String reqId) {

            }

            @Override
            public void hideProgress(String reqId) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqId, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });
        HashMap<String, Object> map = new HashMap();
        map.put("type", type);
        map.put("topicList", topicDtos);
        map.put("starBodyId", starBodyId);
        map.put("projectId", projectId);
        map.put("pictureUrlList", pictureUrlList);
        map.put("starVideoList", starVideoList);
        map.put("starAtList", starAtDtos);
        map.put("isShowProduct", 0);
        map.put("content", mEdit.getText().toString());
        map.put("postsLinkList", links);
        if (location != null) {
            map.put("starLocation", location);
        }
        // An empty editId selects the new-post request; otherwise mEditEntity, set by getData,
        // receives the current fields.
        if (TextUtils.isEmpty(editId)) {
            publishPresenter.publish(createRequestBody(map));
        } else {
            mEditEntity.setStarBodyId(starBodyId);
            mEditEntity.setTopicList(topicDtos);
            mEditEntity.setStarAtList(starAtDtos);
            mEditEntity.setContent(mEdit.getText().toString());
            mEditEntity.setPictureUrlList(pictureUrlList);
            mEditEntity.setStarVideoList(starVideoList);
            mEditEntity.setPostsLinkList(links);
            mEditEntity.setPostsId(editId);
            // With no location chosen, the entity's location is cleared.
            if (location != null) {
                // The chosen location is copied field by field into the entity's own location
                // type.
                QaEntity.DataEntity.List.StarLocation starLocation = new QaEntity.DataEntity.List.StarLocation();
                starLocation.setLocationName(location.getLocationName());
                starLocation.setLocationAddress(location.getLocationAddress());
                starLocation.setLocationLongitude(location.getLocationLongitude());
                starLocation.setLocationLatitude(location.getLocationLatitude());
                mEditEntity.setStarLocation(starLocation);
            } else {
                mEditEntity.setStarLocation(null);
            }

            publishPresenter.edit(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mEditEntity)));
        }
    }


    /**
     * Loads the post being edited and fills the shared state from it. The @ and # lists are filled
     * before setText, so the tags in the loaded text are coloured, and the watcher sees start 0
     * with an empty prefix and removes nothing.
     */
    public void getData(String editId) {
        showLoadingDialog();
        QaDetailPresenterImpl qaDetailPresenter = new QaDetailPresenterImpl(new QaDetailInteractorImpl());
        qaDetailPresenter.attachView(new QaDetailView() {
            @Override
            public void getQaDetailCompleted(QaDetailEntity data) {
                if (data != null && data.getData() != null) {
                    mEditEntity = data.getData();
                    setStar(data.getData().getStarBodyId(), data.getData().getStarBodyName());
                    if (data.getData().getStarAtList() != null && data.getData().getStarAtList().size() > 0) {
                        starAtDtos.addAll(data.getData().getStarAtList());
                    }

                    if (data.getData().getTopicList() != null && data.getData().getTopicList().size() > 0) {
                        topicDtos.addAll(data.getData().getTopicList());
                    }
                    if (data.getData().getPostsLinkList() != null && data.getData().getPostsLinkList().size() > 0) {
                        links.addAll(data.getData().getPostsLinkList());
                        addLink();
                    }
                    // A stored location is converted to the picker's location type so publish and
                    // the location popup can use it.
                    if (data.getData().getStarLocation() != null) {
                        location = new BaseActionEntity.DataEntity.Location();
                        location.setLocationName(data.getData().getStarLocation().getLocationName());
                        location.setLocationAddress(data.getData().getStarLocation().getLocationAddress());
                        location.setLocationLongitude(data.getData().getStarLocation().getLocationLongitude());
                        location.setLocationLatitude(data.getData().getStarLocation().getLocationLatitude());
                        mLocation.setText(location.getLocationName());
                    }
                    // The content is converted from HTML to plain text before the spans are
                    // applied.
                    mEdit.setText(getQaRichText(HtmlUtils.getTextFromHtml(data.getData().getContent()), data.getData()));

                    // Video and pictures are both loaded when present, each followed by
                    // checkImageSelect to update the preview and the picture button.
                    if (data.getData().getStarVideoList() != null && data.getData().getStarVideoList().size() > 0) {
                        starVideoList.addAll(data.getData().getStarVideoList());
                        mImagePreview.setVideoEdit(starVideoList);
                        checkImageSelect();
                    }
                    if (data.getData().getPictureUrlList() != null && data.getData().getPictureUrlList().size() > 0) {
                        pictureUrlList.addAll(data.getData().getPictureUrlList());
                        mImagePreview.setDataSource(pictureUrlList, null);
                        checkImageSelect();
                    }
                }
            }

            @Override
            public void showProgress(String reqId) {

            }

            @Override
            public void hideProgress(String reqId) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqId, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("postsId", editId);
        qaDetailPresenter.getQaDetail(AppUtils.createRequestBody(map));
    }

    /**
     * Colours the marked time point, each topic and each @ name found in the text; failures inside
     * are caught and logged, so the text is returned even if some spans are missing.
     */
    private SpannableString getQaRichText(String text, QaEntity.DataEntity.List qa) {
        SpannableString ss = new SpannableString(text);
        try {
            // The time point is formatted with DateUtils and only its first occurrence is marked;
            // errors while formatting or searching are ignored.
            if (!TextUtils.isEmpty(qa.getMarkTimePoint())) {
                try {
                    String time = DateUtils.getVideoTimeMark(qa.getMarkTimePoint());
                    int start = text.indexOf(time);
                    if (start > -1) {
                        int end = start + time.length();
                        ss.setSpan(new TextClick(this, R.color.colorPrimaryDark, true) {
                            @Override
                            public void onClick(View v) {
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                }
            }
            if (qa.getTopicList() != null && qa.getTopicList().size() > 0) {
                for (int i = 0; i < qa.getTopicList().size(); i++) {
                    String topicName = "#" + qa.getTopicList().get(i).getTopicName();
                    String topicId = qa.getTopicList().get(i).getTopicId();
                    Log.i("getQaRichText", "topicName:" + topicName);
                    int start = text.indexOf(topicName);
                    Log.i("getQaRichText", "start:" + start);
                    // Every occurrence is marked, each search resuming at the end of the previous
                    // match.
                    while (start > -1) {
                        int end = start + topicName.length();
                        ss.setSpan(new TextClick(this, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View v) {

                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Log.i("getQaRichText", "end:" + start);
                        start = text.indexOf(topicName, end);
                        Log.i("getQaRichText", "nextStart:" + start);
                    }
                }
            }
            if (qa.getStarAtList() != null && qa.getStarAtList().size() > 0) {
                for (int i = 0; i < qa.getStarAtList().size(); i++) {
                    String userName = "@" + qa.getStarAtList().get(i).getBeName();
                    String userId = qa.getStarAtList().get(i).getBeAccountId();
                    int start = text.indexOf(userName);
                    // Every occurrence of the @ name is marked in the same way as the topics.
                    while (start > -1) {
                        int end = start + userName.length();
                        ss.setSpan(new TextClick(this, R.color.colorPrimaryDark, false) {
                            @Override
                            public void onClick(View v) {

                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = text.indexOf(userName, end);
                    }
                }
            }
        } catch (Exception e) {
            Log.i("getQaRichText", "e:" + e.getMessage());
        }
        return ss;
    }
}
