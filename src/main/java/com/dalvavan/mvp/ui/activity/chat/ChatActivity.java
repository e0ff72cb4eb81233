/*
 * Runs one group chat screen. It embeds EaseChatFragment in R.id.container, passes it the
 * launching Intent's extras, and trades RxBus events with it and other screens, filtered by the
 * group id read from the "conversationId" extra. initViews attaches the presenters, subscribes the
 * two long-lived listeners and starts the pioneer QR lookup. Each onResume reloads group data from
 * the Hyphenate server and the app backend and subscribes the screen-level listeners, which
 * onPause cancels again. Picked images, videos and files become custom messages that are saved
 * locally as in progress and then handed to HuanXinUtils upload helpers, whose presenters are kept
 * until onDestroy.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.event.HuanXinAddLifeEvent;
import com.hyphenate.easeui.event.HuanXinAtListEvent;
import com.hyphenate.easeui.event.HuanXinAtSelectEvent;
import com.hyphenate.easeui.event.HuanXinClearAtListEvent;
import com.hyphenate.easeui.event.HuanXinEnrollEvent;
import com.hyphenate.easeui.event.HuanXinExtendEvent;
import com.hyphenate.easeui.event.HuanXinFilePreUploadEvent;
import com.hyphenate.easeui.event.HuanXinFilePreviewEvent;
import com.hyphenate.easeui.event.HuanXinGetHistoryCompletedEvent;
import com.hyphenate.easeui.event.HuanXinGetHistoryPreEvent;
import com.hyphenate.easeui.event.HuanXinGoEnrollEvent;
import com.hyphenate.easeui.event.HuanXinMenuChangedEvent;
import com.hyphenate.easeui.event.HuanXinMultiEditEvent;
import com.hyphenate.easeui.event.HuanXinMultiSelectEvent;
import com.hyphenate.easeui.event.HuanXinPersonEvent;
import com.hyphenate.easeui.event.HuanXinProjectCardEvent;
import com.hyphenate.easeui.event.HuanXinReSendEvent;
import com.hyphenate.easeui.event.HuanXinRefreshLastEvent;
import com.hyphenate.easeui.event.HuanXinReplyTextPreviewEvent;
import com.hyphenate.easeui.event.HuanXinSendPatientEvent;
import com.hyphenate.easeui.event.HuanXinTagSelectEvent;
import com.hyphenate.easeui.model.MultiSelectEntity;
import com.hyphenate.easeui.model.RemarkListEntity;
import com.hyphenate.easeui.model.RoamEntity;
import com.hyphenate.easeui.model.TraceMessageEntity;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.RxBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.nbsp.materialfilepicker.MaterialFilePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.AtUserPopWindow;
import com.dalvavan.customerView.EnrollPopWindow;
import com.dalvavan.customerView.LinkProjectPopWindow;
import com.dalvavan.customerView.PicTakerPopWindow;
import com.dalvavan.customerView.SubjectEnrollPopWindow;
import com.dalvavan.event.ExitChatEvent;
import com.dalvavan.event.GroupInfoUpdateEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.entity.MarkListEntity;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.PioneerAccountInfoEntity;
import com.dalvavan.mvp.entity.SubjectListByEnrollEntity;
import com.dalvavan.mvp.interactor.impl.ChatMessageListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.HxGroupInteractorImpl;
import com.dalvavan.mvp.interactor.impl.LinkProjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.MsgMarkListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PioneerAccountInfoInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectListByEnrollInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ChatMessageListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FileUploadPresenterImpl;
import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.LinkProjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.MsgMarkListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.PioneerAccountInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.RemarkListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectListByEnrollPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.view.ChatMessageListView;
import com.dalvavan.mvp.view.HxGroupView;
import com.dalvavan.mvp.view.LinkProjectView;
import com.dalvavan.mvp.view.MsgMarkListView;
import com.dalvavan.mvp.view.PersonHomeView;
import com.dalvavan.mvp.view.PioneerAccountInfoView;
import com.dalvavan.mvp.view.RemarkListView;
import com.dalvavan.mvp.view.SubjectListByEnrollView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.MessageCenterUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PioneerUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity implements PersonHomeView, HxGroupView, RemarkListView {

    /**
     * Title-bar views bound by ButterKnife. mBack and mLeftText swap visibility when multi-select
     * editing is switched on or off by HuanXinMultiEditEvent.
     */
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.rl_right)
    RelativeLayout mRight;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.iv_mid_image)
    ImageView mMidImg;
    /**
     * Opens GroupSettingActivity. onResume hides it, and it is shown again only by
     * getRemarkCompleted, and only when not in edit mode.
     */
    @BindView(R.id.ib_inner_right)
    ImageButton mRightButton;
    @BindView(R.id.v_top_separate)
    View mTopSeparate;
    @BindView(R.id.v_topic_separate)
    View mTopicSeparate;
    @BindView(R.id.ll_topic_container)
    LinearLayout mTopicContainer;
    @BindView(R.id.tv_left_text)
    TextView mLeftText;
    /**
     * Container handed to PioneerUtils.createPioneerQrCode, which draws the pioneer QR code into
     * it.
     */
    @BindView(R.id.ll_bac_qr_container)
    LinearLayout mBacQrContainer;
    /**
     * Shown when HuanXinUtils holds a last @ message for this group. A tap clears that record, so
     * it shows once per @.
     */
    @BindView(R.id.tv_at_float)
    TextView mAtFloat;
    /**
     * Created once in initViews and never replaced, so it outlives each onResume/onPause cycle.
     */
    private EaseChatFragment chatFragment;
    /**
     * Taken from the "conversationId" extra. It serves as the Hyphenate group id, the message
     * recipient and part of several preference keys. The event filters call equals on it, so it
     * must not be null.
     */
    private String groupId;
    /**
     * Subscribed in initViews and cancelled only in onDestroy, so exit and clear-@ events for this
     * group are handled even while the screen is paused.
     */
    private Subscription mExitChatSubscription;
    private Subscription mClearAtSubscription;
    /**
     * This field and the others down to mHuanXinSendPatientSubscription are subscribed in every
     * onResume and cancelled in onPause. Their events are handled only while this screen is in
     * front, and repeated resumes never stack duplicate handlers.
     */
    private Subscription mFilePreUploadSubscription;
    private Subscription mFilePreviewSubscription;
    private Subscription mGroupInfoUpdateSubscription;
    private Subscription mReplyTextPreview;
    private Subscription mPersonSubscription;
    private Subscription mHxExtendSubscription;
    private Subscription mHxGoEnrollSubscription;
    private Subscription mHxProjectCardSubscription;
    private Subscription mGetChatHistorySubscription;
    private Subscription mAddLifeSubscription;
    private Subscription mResendSubscription;
    private Subscription mAtListSubscription;
    private Subscription mMultiEditSubscription;
    private Subscription mMultiSelectSubscription;
    private Subscription mTagSelectSubscription;
    private Subscription mHuanXinSendPatientSubscription;
    /**
     * The current user's own remark in this group, set by getRemarkCompleted ("" when absent) and
     * passed to GroupSettingActivity.
     */
    private String remark = "";
    /**
     * Injected by initInjector and attached in initViews. Their results come back to this
     * activity's PersonHomeView, HxGroupView and RemarkListView methods.
     */
    @Inject
    PersonHomePresenterImpl mPersonHomePresenterImpl;
    @Inject
    HxGroupPresenterImpl mHxGroupPresenterImpl;
    @Inject
    RemarkListPresenterImpl mRemarkListPresenterImpl;
    /**
     * First backend entry for this group, stored by getHxGroupCompleted. It stays null until then,
     * and the project, patient, enroll, extend and subject handlers do nothing while it is null.
     */
    private HxGroupEntity.DataEntity mGroupData;
    private RxPermissions rxPermissions;
    /**
     * Filled by checkGroupQrCode from the sponsor account. pioneerId + pioneerName joined together
     * form the key into the "pioneer_qr_code_list" preference map.
     */
    private String pioneerId = "";
    private String pioneerName = "";
    /**
     * True only when the logged-in account id equals the Hyphenate group owner. init() sets it
     * before getHxGroup sends its request, so getHxGroupCompleted stores the current value.
     */
    private boolean isManager = false;
    /**
     * Photo/video choice popup shown for the "camera" upload type. itemsOnClick dismisses it and
     * sets it to null before acting.
     */
    private PicTakerPopWindow menuWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initViews() {
        // The instance is kept for later, because createQrCode passes it to PioneerUtils for
        // permission checks.
        rxPermissions = new RxPermissions(this);
        mPersonHomePresenterImpl.attachView(this);
        mHxGroupPresenterImpl.attachView(this);
        mRemarkListPresenterImpl.attachView(this);
        // Every later step reads this field, so it has to be read before the fragment, the
        // subscriptions and the QR check are set up.
        groupId = getIntent().getStringExtra("conversationId");
        mRight.setVisibility(View.VISIBLE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setImageResource(R.drawable.ico_more_black);
        //use EaseChatFragment
        chatFragment = new EaseChatFragment();
        //pass parameters to chat fragment
        chatFragment.setArguments(getIntent().getExtras());
        // The fragment gets the whole extras bundle, including conversationId. commit() is
        // asynchronous, so the fragment may not be attached yet when the next lines run.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        // Refreshes the user's profile fields in preferences. See getPersonHomeCompleted.
        saveHuanXinExt();
        mTopSeparate.setVisibility(View.VISIBLE);
        mTopicSeparate.setVisibility(View.GONE);
        // Finishes only for the group named in the event, so other open chat screens stay open.
        mExitChatSubscription = RxBus.getInstance().toObservable(ExitChatEvent.class).subscribe(
                new Action1<ExitChatEvent>() {
                    @Override
                    public void call(ExitChatEvent exitChatEvent) {
                        if (groupId.equals(exitChatEvent.getGroupId())) {
                            finish();
                        }
                    }
                });
        // Clears the stored last @ record only for this group. The float view is not hidden here.
        mClearAtSubscription = RxBus.getInstance().toObservable(HuanXinClearAtListEvent.class).subscribe(
                new Action1<HuanXinClearAtListEvent>() {
                    @Override
                    public void call(HuanXinClearAtListEvent clearListEvent) {
                        if (groupId.equals(clearListEvent.getGroupId())) {
                            HuanXinUtils.clearLastAt(groupId);
                        }
                    }
                });
        //判断是否是生命日记传过来的
        String entryFrom = getIntent().getStringExtra("entryFrom");
        // When opened from the life diary, a transfer dialog is shown and any item click closes
        // this screen.
        if ("lifeDiary".equals(entryFrom)) {
            DialogUtils.create(this).showLifeDiaryTransfer(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    finish();
                }
            });
        }
        // Restores the @ indicator from HuanXinUtils' saved state, so an unread @ survives leaving
        // and re-entering the chat.
        if (HuanXinUtils.getLastAtMessage(groupId) != null) {
            mAtFloat.setVisibility(View.VISIBLE);
        }
        // Drops any stored multi-selection for this group left from an earlier visit, so a new
        // session never starts in a half-selected state.
        EaseCommonUtils.deleteAllMultiSelect(this, groupId);
        // Refreshes the account roles kept by HuanXinUtils before the chat starts being used.
        HuanXinUtils.setHxAccountRoles();
        // Starts the sponsor and pioneer lookup that ends in a QR file and a
        // HuanXinRefreshLastEvent.
        checkGroupQrCode();
        //获取新消息
        TimerUtils.delay(500, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                MessageCenterUtils.receiveNewMessage();
            }
        });
    }

    private void createQrCode(String pioneerId, String pioneerName) {
        // Has PioneerUtils render the pioneer's QR into mBacQrContainer. A non-empty file path is
        // stored in the "pioneer_qr_code_list" preference, a JSON map from pioneerId + pioneerName
        // to file path. For example, id "12" with name "Li" gives the key "12Li", whose value is
        // the image path.
        PioneerUtils.createPioneerQrCode(rxPermissions, this, mBacQrContainer, pioneerId,
                pioneerName, new PioneerUtils.OnCreateQrCodeListener() {
                    @Override
                    public void onQrCodeCreated(String qrFilePath) {
                        // An empty path means no file was produced. In that case nothing is stored
                        // and no refresh event is posted.
                        if (!TextUtils.isEmpty(qrFilePath)) {
                            String data = PreferenceUtils.getPrefString(ChatActivity.this,
                                    "pioneer_qr_code_list", "");
                            // There are three write paths: merge into the parsed map, start a new
                            // map when parsing yields null, or start a new map when the preference
                            // is empty. Each one writes the whole map back as JSON.
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    HashMap<String, String> pioneerMap =
                                            new Gson().fromJson(data,
                                                    new TypeToken<HashMap<String, String>>() {
                                                    }.getType());
                                    // Gson returns null rather than throwing when the stored text
                                    // is the JSON literal null, so this branch rebuilds the map
                                    // from scratch.
                                    if (pioneerMap != null) {
                                        pioneerMap.put(pioneerId + pioneerName, qrFilePath);
                                        String pioneerJson = new Gson().toJson(pioneerMap);
                                        PreferenceUtils.setPrefString(ChatActivity.this,
                                                "pioneer_qr_code_list", pioneerJson);
                                    } else {
                                        HashMap<String, String> newPioneerMap = new HashMap<>();
                                        newPioneerMap.put(pioneerId + pioneerName, qrFilePath);
                                        String pioneerJson = new Gson().toJson(newPioneerMap);
                                        PreferenceUtils.setPrefString(ChatActivity.this,
                                                "pioneer_qr_code_list", pioneerJson);
                                    }
                                } catch (Exception e) {

                                }
                            } else {
                                HashMap<String, String> newPioneerMap = new HashMap<>();
                                newPioneerMap.put(pioneerId + pioneerName, qrFilePath);
                                String pioneerJson = new Gson().toJson(newPioneerMap);
                                PreferenceUtils.setPrefString(ChatActivity.this,
                                        "pioneer_qr_code_list", pioneerJson);
                            }
                            // Tells listeners, the chat fragment included, to redraw now that a QR
                            // file path is on record.
                            RxBus.getInstance().post(new HuanXinRefreshLastEvent());
                        }
                    }
                });
    }

    private void checkGroupQrCode() {
        // Chains two backend calls. The first looks up this group by a one-element hxGroupIdList
        // and reads the first entry's sponsorAccountId. The second fetches that account to get the
        // pioneer's id and name. It then records the pioneer for this group and makes sure a QR
        // image file exists. Its progress and error callbacks are empty, so a failed lookup
        // changes nothing and posts no event.
        HashMap<String, Object> paramsData = new HashMap<>();
        ArrayList<String> hxGroupIdListList = new ArrayList<>();
        hxGroupIdListList.add(groupId);
        paramsData.put("hxGroupIdList", hxGroupIdListList);
        // Uses a private presenter with an anonymous view, so this response never reaches the
        // activity's getHxGroupCompleted, which sets mGroupData.
        HxGroupPresenterImpl groupPresenter = new HxGroupPresenterImpl(new HxGroupInteractorImpl());
        groupPresenter.attachView(new HxGroupView() {
            @Override
            public void getHxGroupCompleted(HxGroupEntity homeEntity) {
                if (homeEntity != null && homeEntity.getData() != null && homeEntity.getData().size() > 0) {
                    String sponsorAccountId = homeEntity.getData().get(0).getSponsorAccountId();
                    // An empty sponsor stops the chain here, with no preference write and no
                    // refresh event.
                    if (!TextUtils.isEmpty(sponsorAccountId)) {
                        PioneerAccountInfoPresenterImpl pioneerAccountInfoPresenter =
                                new PioneerAccountInfoPresenterImpl(new PioneerAccountInfoInteractorImpl());
                        pioneerAccountInfoPresenter.attachView(new PioneerAccountInfoView() {
                            @Override
                            public void getPioneerAccountInfoCompleted(PioneerAccountInfoEntity homeEntity) {
                                if (homeEntity != null && homeEntity.getData() != null) {
                                    // These overwrite the activity fields that createQrCode and
                                    // the map key below rely on.
                                    pioneerId = homeEntity.getData().getId();
                                    pioneerName = homeEntity.getData().getUserName();
                                    // Written even when the id is empty. For example, group "g1",
                                    // id "12" and name "Li" store "12Li" under
                                    // "current_chat_pioneer_key_g1".
                                    PreferenceUtils.setPrefString(ChatActivity.this,
                                            "current_chat_pioneer_key_" + groupId,
                                            pioneerId + pioneerName);
                                    String data = PreferenceUtils.getPrefString(ChatActivity.this,
                                            "pioneer_qr_code_list", "");
                                    // An empty pioneer id skips QR handling and only refreshes.
                                    // Otherwise a cached file is reused if it exists, and a new
                                    // one is created if not.
                                    if (!TextUtils.isEmpty(pioneerId)) {
                                        if (!TextUtils.isEmpty(data)) {
                                            try {
                                                HashMap<String, String> pioneerMap =
                                                        new Gson().fromJson(data,
                                                                new TypeToken<HashMap<String, String>>() {
                                                                }.getType());
                                                // Reuse happens only when the map holds a non-empty
                                                // path for this pioneer key and the file is still on
                                                // disk. A deleted file falls through to
                                                // createQrCode.
                                                if (pioneerMap != null && pioneerMap.containsKey(pioneerId + pioneerName) && !TextUtils.isEmpty(pioneerMap.get(pioneerId + pioneerName))) {
                                                    String qrFilePath = pioneerMap.get(pioneerId + pioneerName);
                                                    File file = new File(qrFilePath);
                                                    if (!file.exists()) {
                                                        createQrCode(pioneerId, pioneerName);
                                                    } else {
                                                        // The file exists, so no regeneration is needed.
                                                        // Listeners are just told to refresh.
                                                        RxBus.getInstance().post(new HuanXinRefreshLastEvent());
                                                    }
                                                } else {
                                                    createQrCode(pioneerId, pioneerName);
                                                }
                                            } catch (Exception e) {
                                                // A cache that cannot be parsed is treated like a
                                                // missing entry, and the QR is regenerated.
                                                createQrCode(pioneerId, pioneerName);
                                            }
                                        } else {
                                            createQrCode(pioneerId, pioneerName);
                                        }
                                    } else {
                                        RxBus.getInstance().post(new HuanXinRefreshLastEvent());
                                    }
                                } else {
                                    // When the account has no data, the pioneer key for this group
                                    // is blanked, so listeners reading it after the refresh event
                                    // see no pioneer.
                                    PreferenceUtils.setPrefString(ChatActivity.this,
                                            "current_chat_pioneer_key_" + groupId,
                                            "");
                                    RxBus.getInstance().post(new HuanXinRefreshLastEvent());
                                }
                            }

                            @Override
                            public void showProgress(String flag) {

                            }

                            @Override
                            public void hideProgress(String flag) {

                            }

                            @Override
                            public void showErrorMsg(String flag, String message) {

                            }
                        });
                        pioneerAccountInfoPresenter.getPioneerAccountInfo(sponsorAccountId);
                    }
                }
            }

            @Override
            public void showProgress(String flag) {

            }

            @Override
            public void hideProgress(String flag) {

            }

            @Override
            public void showErrorMsg(String flag, String message) {

            }
        });
        // createRequestBody is inherited and wraps the parameter map into the request body. The
        // response arrives in the anonymous getHxGroupCompleted above.
        groupPresenter.getHxGroup(createRequestBody(paramsData));
    }

    private void getRemarkList() {
        // Requests page 1 with a size of 500, so only the first 500 remark entries for this group
        // are loaded. The result lands in getRemarkCompleted.
        HashMap<String, Object> paramsData = new HashMap<>();
        paramsData.put("pageNum", 1);
        paramsData.put("pageSize", 500);
        paramsData.put("hxGroupId", groupId);
        mRemarkListPresenterImpl.getRemarkList(createRequestBody(paramsData));
    }

    private void getHxGroup() {
        // Sends the same query as checkGroupQrCode, but through the injected presenter, so the
        // result reaches this activity's getHxGroupCompleted and updates mGroupData.
        HashMap<String, Object> paramsData = new HashMap<>();
        ArrayList<String> hxGroupIdListList = new ArrayList<>();
        hxGroupIdListList.add(groupId);
        paramsData.put("hxGroupIdList", hxGroupIdListList);
        mHxGroupPresenterImpl.getHxGroup(createRequestBody(paramsData));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already false while the base class's creation
        // code runs.
        mIsStatusTranslucent = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mExitChatSubscription);
        RxBus.cancelSubscription(mClearAtSubscription);
        if (uploadTasks != null && uploadTasks.size() > 0) {
            for (int i = 0; i < uploadTasks.size(); i++) {
                if (uploadTasks.get(i) != null) {
                    uploadTasks.get(i).onDestroy();
                }
            }
            // The list is cleared and nulled only when it held entries. An empty list is left in
            // place.
            uploadTasks.clear();
            uploadTasks = null;
        }
    }

    private void addSubs(FileUploadPresenterImpl fileUploadPresenter) {
        // onDestroy can null the list, so it is recreated here. An upload callback arriving
        // afterwards then still has a list to add to.
        if (uploadTasks == null) {
            uploadTasks = new ArrayList<>();
        }
        uploadTasks.add(fileUploadPresenter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxBus.cancelSubscription(mFilePreUploadSubscription);
        RxBus.cancelSubscription(mFilePreviewSubscription);
        RxBus.cancelSubscription(mGroupInfoUpdateSubscription);
        RxBus.cancelSubscription(mPersonSubscription);
        RxBus.cancelSubscription(mHxExtendSubscription);
        RxBus.cancelSubscription(mHxGoEnrollSubscription);
        RxBus.cancelSubscription(mHxProjectCardSubscription);
        RxBus.cancelSubscription(mGetChatHistorySubscription);
        RxBus.cancelSubscription(mAddLifeSubscription);
        RxBus.cancelSubscription(mResendSubscription);
        RxBus.cancelSubscription(mAtListSubscription);
        RxBus.cancelSubscription(mReplyTextPreview);
        RxBus.cancelSubscription(mMultiEditSubscription);
        RxBus.cancelSubscription(mMultiSelectSubscription);
        RxBus.cancelSubscription(mTagSelectSubscription);
        RxBus.cancelSubscription(mHuanXinSendPatientSubscription);
    }

    @Override
    public void initInjector() {
        // The @Inject presenters stay null until this runs.
        mActivityComponent.inject(this);
    }

    private void startGallery() {
        // Single pick from photos and videos with no camera tile, crop or preview, and GIFs
        // allowed. The result is routed by MIME type.
        PictureSelector.create(ChatActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isOpenStyleCheckNumMode(true)// 是否开启数字选择模式
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isGif(true)
                .isCamera(false)
                .enableCrop(false)
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .previewImage(false)
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            String mimeType = localMedia.getMimeType();
                            // Any MIME type containing "video" is sent as a video, so "video/mp4"
                            // goes to sendVideo and "image/gif" goes to sendImage.
                            if (mimeType.contains("video")) {
                                sendVideo(localMedia);
                            } else {
                                sendImage(localMedia);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void startCamera(boolean isVideo) {
        // isVideo chooses video capture or photo capture. The captured item then goes through the
        // same MIME-type routing as startGallery. itemsOnClick passes false for btn_take_photo and
        // true for btn_pick_photo.
        PictureSelector.create(ChatActivity.this)
                .openCamera(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isOpenStyleCheckNumMode(true)// 是否开启数字选择模式
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .enableCrop(false)
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .previewImage(false)
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            String mimeType = localMedia.getMimeType();
                            // The MIME type decides the send path here as well, so sendVideo or
                            // sendImage runs even for camera results.
                            if (mimeType.contains("video")) {
                                sendVideo(localMedia);
                            } else {
                                sendImage(localMedia);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void sendVideo(LocalMedia media) {
        // Builds a CUSTOM message with event "tms-video" whose params carry local paths. fileUrl
        // is the thumbnail and videoUrl is the video, while fileId stays "" until the upload
        // helper fills in server data. The message is saved locally as in progress before the
        // upload starts, so it appears in the chat at once.
        int videoWidth = media.getWidth();
        int videoHeight = media.getHeight();
        String fileName = media.getFileName();
        String filePath = ImageModelUtils.getPath(ChatActivity.this, media);
        Log.i("sendVideo", "filePath:" + filePath);
        // Falls back to the last path segment. For example, "/sdcard/DCIM/a.mp4" gives "a.mp4".
        if (TextUtils.isEmpty(fileName)) {
            String[] fileInfo = filePath.split("/");
            if (fileInfo.length > 0) {
                fileName = fileInfo[fileInfo.length - 1];
            }
        }
        try {
            //截取首帧作为缩略图
            createTempFile();
            FileUtils.getVideoThumb(filePath, mFileTemp);
            // The bubble size is limited to a 200 dp box. setLimitSize returns a pair that is
            // stored as width (index 0) and height (index 1).
            int maxSize = (int) DimenUtil.dp2px(200);
            int[] videoSize = AppUtils.setLimitSize(maxSize, videoWidth, videoHeight);
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
            EMCustomMessageBody body = new EMCustomMessageBody("tms-video");
            Map<String, String> params = new HashMap<>();
            params.put("fileName", fileName);
            params.put("fileSize", String.valueOf(media.getSize()));
            params.put("fileId", "");
            params.put("fileUrl", mFileTemp);
            params.put("width", String.valueOf(videoSize[0]));
            params.put("height", String.valueOf(videoSize[1]));
            params.put("videoUrl", filePath);
            body.setParams(params);
            message.addBody(body);
            message.setTo(groupId);
            // INPROGRESS plus saveMessage puts the message into local history before it is sent.
            // The refresh event then makes the chat redraw to show it.
            message.setStatus(EMMessage.Status.INPROGRESS);
            message.setChatType(EMMessage.ChatType.GroupChat);
            // Sender name, avatar and identity go into the message attributes. The remark is
            // computed last, from the message itself.
            message.setAttribute("nickName", HuanXinUtils.getNickName());
            message.setAttribute("profile", HuanXinUtils.getProfile());
            message.setAttribute("identity", HuanXinUtils.getIdentity());
            message.setAttribute("remark", HuanXinUtils.getRemark(message));
            EMClient.getInstance().chatManager().saveMessage(message);
            RxBus.getInstance().post(new HuanXinRefreshLastEvent());
            // The helper hands back its upload presenter, which is kept through addSubs so
            // onDestroy can stop it.
            HuanXinUtils.realUploadVideo(groupId, message, new OnAddDownloadSubscription() {
                @Override
                public void onAdd(FileUploadPresenterImpl fileUploadPresenter) {
                    addSubs(fileUploadPresenter);
                }
            });
        } catch (Exception e) {
            // Any failure is only logged. If it happens after saveMessage, the local in-progress
            // message remains.
            Log.i("sendVideo", "err1:" + e.getMessage());
        }
    }

    private void sendImage(LocalMedia media) {
        // Mirrors sendVideo with event "tms-image". There is no thumbnail step: fileUrl is the
        // picked file's own path and videoUrl is "". The videoWidth/videoHeight variables hold the
        // image size here.
        int videoWidth = media.getWidth();
        int videoHeight = media.getHeight();
        String fileName = media.getFileName();
        String filePath = ImageModelUtils.getPath(ChatActivity.this, media);
        Log.i("sendImage", "filePath:" + filePath);
        if (TextUtils.isEmpty(fileName)) {
            String[] fileInfo = filePath.split("/");
            if (fileInfo.length > 0) {
                fileName = fileInfo[fileInfo.length - 1];
            }
        }
        try {
            int maxSize = (int) DimenUtil.dp2px(200);
            int[] videoSize = AppUtils.setLimitSize(maxSize, videoWidth, videoHeight);
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
            EMCustomMessageBody body = new EMCustomMessageBody("tms-image");
            Map<String, String> params = new HashMap<>();
            params.put("fileName", fileName);
            params.put("fileSize", String.valueOf(media.getSize()));
            params.put("fileId", "");
            params.put("fileUrl", filePath);
            params.put("width", String.valueOf(videoSize[0]));
            params.put("height", String.valueOf(videoSize[1]));
            params.put("videoUrl", "");
            body.setParams(params);
            message.addBody(body);
            message.setTo(groupId);
            message.setStatus(EMMessage.Status.INPROGRESS);
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("nickName", HuanXinUtils.getNickName());
            message.setAttribute("profile", HuanXinUtils.getProfile());
            message.setAttribute("identity", HuanXinUtils.getIdentity());
            message.setAttribute("remark", HuanXinUtils.getRemark(message));
            EMClient.getInstance().chatManager().saveMessage(message);
            RxBus.getInstance().post(new HuanXinRefreshLastEvent());
            HuanXinUtils.realUploadImage(groupId, message, new OnAddDownloadSubscription() {
                @Override
                public void onAdd(FileUploadPresenterImpl fileUploadPresenter) {
                    addSubs(fileUploadPresenter);
                }
            });
        } catch (Exception e) {
            Log.i("sendImage", "err1:" + e.getMessage());
        }
    }

    private void startChooseFile() {
        // Opens the file picker at the external storage root with hidden files excluded. The
        // chosen path returns to onActivityResult under request code 1001.
        new MaterialFilePicker()
                .withActivity(ChatActivity.this)
                .withCloseMenu(true)
                .withRootPath(Environment.getExternalStorageDirectory().getAbsolutePath())
                .withHiddenFiles(false)
                .withFilterDirectories(false)
                .withTitle("选择文件")
                .withRequestCode(1001)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("result_file_path");
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    //提取文件名
                    String[] filePaths = path.split("/");
                    // For example, "/sdcard/Download/report.pdf" gives "report.pdf". A path ending
                    // in "/" gives "".
                    String fileName = "";
                    if (filePaths.length > 0) {
                        fileName = filePaths[filePaths.length - 1];
                    }
                    // If the size cannot be read, 0 is sent as the file size, and the message
                    // still goes out.
                    long fileSize = 0;
                    try {
                        fileSize = FileUtils.getFileSize(file);
                    } catch (Exception e) {

                    }
                    try {
                        // The "tms-file" message uses the same parameter keys as image and video,
                        // with width, height and videoUrl set to "" rather than left out.
                        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        EMCustomMessageBody body = new EMCustomMessageBody("tms-file");
                        Map<String, String> params = new HashMap<>();
                        params.put("fileName", fileName);
                        params.put("fileSize", String.valueOf(fileSize));
                        params.put("fileId", "");
                        params.put("fileUrl", path);
                        params.put("width", "");
                        params.put("height", "");
                        params.put("videoUrl", "");
                        body.setParams(params);
                        message.addBody(body);
                        message.setTo(groupId);
                        message.setStatus(EMMessage.Status.INPROGRESS);
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        message.setAttribute("nickName", HuanXinUtils.getNickName());
                        message.setAttribute("profile", HuanXinUtils.getProfile());
                        message.setAttribute("identity", HuanXinUtils.getIdentity());
                        message.setAttribute("remark", HuanXinUtils.getRemark(message));
                        EMClient.getInstance().chatManager().saveMessage(message);
                        RxBus.getInstance().post(new HuanXinRefreshLastEvent());
                        // Log only. The upload and sending are done by realUploadFile below.
                        Log.i("sendFile", "dummy send");
                        HuanXinUtils.realUploadFile(groupId, message, new OnAddDownloadSubscription() {
                            @Override
                            public void onAdd(FileUploadPresenterImpl fileUploadPresenter) {
                                addSubs(fileUploadPresenter);
                            }
                        });
                    } catch (Exception e) {
                        Log.i("sendFile", "err1:" + e.getMessage());
                    }
                }
            }
        }
    }

    private void init() {
        // Runs on every onResume. It fetches the group from the Hyphenate server, and on success
        // moves to the UI thread to set the title and isManager. It then chains
        // ChatUtils.checkRemark into getRemarkList and requests the backend group data. On
        // failure, only the SDK's error text is shown as a toast.
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(groupId,
                new EMValueCallBack<EMGroup>() {
                    @Override
                    public void onSuccess(EMGroup emGroup) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMidText.setText(emGroup.getGroupName());
                                // The owner check needs AppUtils.getAccountId() to be non-null,
                                // because equals is called on it.
                                if (AppUtils.getAccountId().equals(emGroup.getOwner())) {
                                    isManager = true;
                                } else {
                                    isManager = false;
                                }
                                // getRemarkList runs only after checkRemark reports completion.
                                // Its result is what unlocks the settings button.
                                ChatUtils.checkRemark(ChatActivity.this, groupId, new ChatUtils.RemarkListener() {
                                    @Override
                                    public void onRemarkCompleted() {
                                        getRemarkList();
                                    }
                                });
                                // Sent after isManager is set, so getHxGroupCompleted stores the
                                // fresh manager flag.
                                getHxGroup();
                            }
                        });
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showShortSafe(s);
                    }
                });
    }

    private void getGroupInfo() {
        // Refreshes only the title, after a GroupInfoUpdateEvent. Errors are ignored and the old
        // title stays.
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(groupId,
                new EMValueCallBack<EMGroup>() {
                    @Override
                    public void onSuccess(EMGroup emGroup) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMidText.setText(emGroup.getGroupName());
                            }
                        });
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
    }

    private void saveHuanXinExt() {
        // Requests the profile only for a logged-in user, with an empty parameter map. The result
        // arrives in getPersonHomeCompleted.
        if (AppUtils.isLogin()) {
            HashMap<String, Object> paramsData = new HashMap<>();
            mPersonHomePresenterImpl.getPersonHome(createRequestBody(paramsData));
        }
    }

    @Override
    public void getPersonHomeCompleted(PersonHomeEntity homeEntity) {
        if (homeEntity != null) {
            PreferenceUtils.setPrefString(ChatActivity.this, "accountId", homeEntity.getData().getAccountId());
            PreferenceUtils.setPrefString(ChatActivity.this, "nickName", homeEntity.getData().getNickName());
            PreferenceUtils.setPrefString(ChatActivity.this, "profile", homeEntity.getData().getExtraInfo().getFileUrl());
            AppUtils.setIdentityName(homeEntity.getData().getPreferenceName());
            RxBus.getInstance().post(new HuanXinMenuChangedEvent());
        }
    }

    @OnClick({R.id.back, R.id.ib_inner_right, R.id.tv_left_text, R.id.tv_at_float})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ib_inner_right:
                // Blocks settings until getRemarkCompleted sets the flag. onResume clears it, so
                // every resume waits for a fresh remark load.
                if (!isInitCompleted) {
                    return;
                }
                Intent intent = new Intent(this, GroupSettingActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("isManager", isManager);
                // Passes the remark loaded by getRemarkCompleted, which is "" when the user has
                // none.
                intent.putExtra("remark", remark);
                startActivity(intent);
                break;
            case R.id.tv_left_text:
                // This text is the "cancel" action in edit mode. The posted event is also handled
                // by this activity, which restores the title bar and clears the selections.
                RxBus.getInstance().post(new HuanXinMultiEditEvent(false));
                break;
            case R.id.tv_at_float:
                //获取@信息
                TraceMessageEntity lastAtInfo = HuanXinUtils.getLastAtMessage(groupId);
                // The record is cleared and the view hidden before the preview opens, so each @
                // message is previewed only once.
                HuanXinUtils.clearLastAt(groupId);
                mAtFloat.setVisibility(View.GONE);
                if (lastAtInfo != null) {
                    String mText = lastAtInfo.getMsgTextContent();
                    Intent in = new Intent(this, ChatTextPreviewActivity.class);
                    in.putExtra("text", mText);
                    startActivity(in);
                }
                break;
        }
    }

    /**
     * True while multi-select editing is active. getRemarkCompleted reads it so that it does not
     * show the settings button during editing.
     */
    private boolean isEdit = false;

    @Override
    protected void onResume() {
        super.onResume();
        isInitCompleted = false;
        mRightButton.setVisibility(View.GONE);
        init();
        // The resume time in epoch milliseconds, stored under "key_top_group".
        createTime = new Date().getTime();
        PreferenceUtils.setPrefLong(this, "key_top_group", createTime);
        mFilePreUploadSubscription = RxBus.getInstance().toObservable(HuanXinFilePreUploadEvent.class).subscribe(
                new Action1<HuanXinFilePreUploadEvent>() {
                    @Override
                    public void call(HuanXinFilePreUploadEvent uploadEvent) {
                        String type = uploadEvent.getType();
                        // The chat fragment asks for an upload source. "camera" shows the
                        // photo/video popup, "gallery" and "file" open their pickers, and any
                        // other type is ignored.
                        switch (type) {
                            case "camera":
                                menuWindow = new PicTakerPopWindow(ChatActivity.this,
                                        itemsOnClick, getString(R.string.photo),
                                        getString(R.string.take_video));
                                menuWindow.showAtLocation(mMidText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                            case "gallery":
                                startGallery();
                                break;
                            case "file":
                                startChooseFile();
                                break;
                        }
                    }
                });
        mFilePreviewSubscription = RxBus.getInstance().toObservable(HuanXinFilePreviewEvent.class).subscribe(
                new Action1<HuanXinFilePreviewEvent>() {
                    @Override
                    public void call(HuanXinFilePreviewEvent previewEvent) {
                        // Passes the event's name, id and local path straight to
                        // FileUtils.preview.
                        FileUtils.preview(previewEvent.getFileName(),
                                previewEvent.getFileId(), previewEvent.getFilePath(),
                                ChatActivity.this);
                    }
                });
        mGroupInfoUpdateSubscription = RxBus.getInstance().toObservable(GroupInfoUpdateEvent.class).subscribe(
                new Action1<GroupInfoUpdateEvent>() {
                    @Override
                    public void call(GroupInfoUpdateEvent updateEvent) {
                        // Reloads the title from the server after group info changes elsewhere.
                        getGroupInfo();
                    }
                });
        mReplyTextPreview = RxBus.getInstance().toObservable(HuanXinReplyTextPreviewEvent.class).subscribe(
                new Action1<HuanXinReplyTextPreviewEvent>() {
                    @Override
                    public void call(HuanXinReplyTextPreviewEvent replyTextPreviewEvent) {
                        // Opens the full text of a replied-to message in ChatTextPreviewActivity.
                        String replyText = replyTextPreviewEvent.getContent();
                        Intent in = new Intent(ChatActivity.this, ChatTextPreviewActivity.class);
                        in.putExtra("text", replyText);
                        startActivity(in);
                    }
                });
        mHxProjectCardSubscription = RxBus.getInstance().toObservable(HuanXinProjectCardEvent.class).subscribe(
                new Action1<HuanXinProjectCardEvent>() {
                    @Override
                    public void call(HuanXinProjectCardEvent projectCardEvent) {
                        // Acts only once group data has loaded and the card carries a project id.
                        if (mGroupData != null && !TextUtils.isEmpty(projectCardEvent.getProjectId())) {
                            Intent intent = new Intent(ChatActivity.this, ZmDetailActivity.class);
                            intent.putExtra("projectId", projectCardEvent.getProjectId());
                            startActivity(intent);
                        }
                    }
                });
        mHuanXinSendPatientSubscription = RxBus.getInstance().toObservable(HuanXinSendPatientEvent.class).subscribe(
                new Action1<HuanXinSendPatientEvent>() {
                    @Override
                    public void call(HuanXinSendPatientEvent sendPatientEvent) {
                        // Opens the subject detail with id, type and auth range taken from the
                        // event, but only after group data has loaded and when the subject id is
                        // non-empty.
                        if (mGroupData != null && !TextUtils.isEmpty(sendPatientEvent.getSubjectId())) {
                            Intent intent = new Intent(ChatActivity.this, ZmSubjectDetailActivity.class);
                            intent.putExtra("subjectId", sendPatientEvent.getSubjectId());
                            intent.putExtra("subjectType", sendPatientEvent.getSubjectType());
                            intent.putExtra("authRange", sendPatientEvent.getAuthRange());
                            startActivity(intent);
                        }
                    }
                });
        mHxGoEnrollSubscription = RxBus.getInstance().toObservable(HuanXinGoEnrollEvent.class).subscribe(
                new Action1<HuanXinGoEnrollEvent>() {
                    @Override
                    public void call(HuanXinGoEnrollEvent goEnrollEvent) {
                        // Ignored until group data loads. A manager is also ignored when the event
                        // has no subject id, while other users proceed without one.
                        if (mGroupData == null || (isManager && TextUtils.isEmpty(goEnrollEvent.getSubjectId()))) {
                            return;
                        }
                        Intent intent = new Intent(ChatActivity.this, WebViewActivity.class);
                        // Builds the H5 URL for code 3013, adding only the non-empty ids plus
                        // sourceForm=chat. For example, projectId "p1" with empty subject and form
                        // ids sends only projectId and sourceForm.
                        String h5FormUrl = NetWorkConfigUtil.getH5UrlByCode(3013);
                        HashMap<String, Object> params = new HashMap<>();
                        if (!TextUtils.isEmpty(goEnrollEvent.getProjectId())) {
                            params.put("projectId", goEnrollEvent.getProjectId());
                        }
                        if (!TextUtils.isEmpty(goEnrollEvent.getSubjectId())) {
                            params.put("subjectId", goEnrollEvent.getSubjectId());
                        }
                        if (!TextUtils.isEmpty(goEnrollEvent.getFormId())) {
                            params.put("formId", goEnrollEvent.getFormId());
                        }
                        params.put("sourceForm", "chat");
                        h5FormUrl = AppUtils.appendParams(h5FormUrl, params);
                        intent.putExtra("url", h5FormUrl);
                        startActivity(intent);
                    }
                });
        mPersonSubscription = RxBus.getInstance().toObservable(HuanXinPersonEvent.class)
                .subscribe(new Action1<HuanXinPersonEvent>() {
                    @Override
                    public void call(HuanXinPersonEvent personEvent) {
                        // Opens the tapped member's home page by account id. No group data is
                        // needed.
                        String accountId = personEvent.getAccountId();
                        Intent intent = new Intent(ChatActivity.this, UserHomeActivity.class);
                        intent.putExtra("accountId", accountId);
                        startActivity(intent);
                    }
                });
        mAtListSubscription = RxBus.getInstance().toObservable(HuanXinAtListEvent.class).subscribe(
                new Action1<HuanXinAtListEvent>() {
                    @Override
                    public void call(HuanXinAtListEvent atListEvent) {
                        // The keyboard is hidden first so the member popup is not covered by it.
                        View view = ChatActivity.this.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager inputMethodManager =
                                    (InputMethodManager) ChatActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        AtUserPopWindow atUserPopWindow = new AtUserPopWindow(ChatActivity.this,
                                groupId, new AtUserPopWindow.OnConfirmListener() {
                            @Override
                            public void onConfirm(GroupMemberListEntity.DataEntity.List memberInfo) {
                                // Reads the remark cache written by getRemarkCompleted under
                                // "hx_remark_<groupId>", through the easeui PreferenceUtils. That
                                // class and this app's PreferenceUtils must use the same storage
                                // for the lookup to find anything.
                                RemarkListEntity.DataEntity dataEntity = com.hyphenate.easeui.utils.PreferenceUtils.getPrefObject(ChatActivity.this,
                                        "hx_remark_" + groupId, RemarkListEntity.DataEntity.class);
                                String mark = "";
                                if (dataEntity != null && dataEntity.getList() != null) {
                                    for (int i = 0; i < dataEntity.getList().size(); i++) {
                                        // Takes the remark of the first matching account. The mark
                                        // stays "" when the member has none or no cache exists.
                                        if (memberInfo.getAccountId().equals(dataEntity.getList().get(i).getAccountId())) {
                                            mark = dataEntity.getList().get(i).getRemark();
                                            break;
                                        }
                                    }
                                }
                                // Sends the chosen member's account id, remark and nickname back
                                // to the chat fragment so it can insert the @.
                                RxBus.getInstance().post(new HuanXinAtSelectEvent(memberInfo.getAccountId(),
                                        mark, memberInfo.getNickName()));
                            }
                        });
                        atUserPopWindow.showAtLocation(mMidText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                });
        // Resend goes through the same upload helper as the first send, chosen by the custom event
        // name. Other event names and messages without a custom body (text) are ignored.
        mResendSubscription = RxBus.getInstance().toObservable(HuanXinReSendEvent.class).subscribe(
                new Action1<HuanXinReSendEvent>() {
                    @Override
                    public void call(HuanXinReSendEvent reSendEvent) {
                        EMMessage mMessage = reSendEvent.getMessage();
                        if (!(mMessage.getBody() instanceof EMCustomMessageBody)) {
                            return;
                        }
                        // The stored message is reused as it is, so its params are not rebuilt and
                        // the upload helper sees the same local paths as the first attempt.
                        EMCustomMessageBody body = (EMCustomMessageBody) mMessage.getBody();
                        if (body.event().equals("tms-file")) {
                            HuanXinUtils.realUploadFile(groupId, mMessage, new OnAddDownloadSubscription() {
                                @Override
                                public void onAdd(FileUploadPresenterImpl fileUploadPresenter) {
                                    addSubs(fileUploadPresenter);
                                }
                            });
                        } else if (body.event().equals("tms-image")) {
                            HuanXinUtils.realUploadImage(groupId, mMessage, new OnAddDownloadSubscription() {
                                @Override
                                public void onAdd(FileUploadPresenterImpl fileUploadPresenter) {
                                    addSubs(fileUploadPresenter);
                                }
                            });
                        } else if (body.event().equals("tms-video")) {
                            HuanXinUtils.realUploadVideo(groupId, mMessage, new OnAddDownloadSubscription() {
                                @Override
                                public void onAdd(FileUploadPresenterImpl fileUploadPresenter) {
                                    addSubs(fileUploadPresenter);
                                }
                            });
                        }
                    }
                });
        mHxExtendSubscription = RxBus.getInstance().toObservable(HuanXinExtendEvent.class).subscribe(
                new Action1<HuanXinExtendEvent>() {
                    @Override
                    public void call(HuanXinExtendEvent extendEvent) {
                        String eventName = extendEvent.getEventName();
                        // "project" opens the link-project popup once group data has loaded.
                        // "enroll" needs project detail and a link id. Other names are ignored.
                        switch (eventName) {
                            case "project":
                                if (mGroupData != null) {
                                    LinkProjectPopWindow mLinkProjectPopWindow =
                                            new LinkProjectPopWindow(ChatActivity.this, groupId);
                                    mLinkProjectPopWindow.showAtLocation(mMidText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                                break;
                            case "enroll":
                                // When the project detail or link id is missing, only a toast is
                                // shown.
                                if (mGroupData != null && mGroupData.getProjectDetail() != null && !TextUtils.isEmpty(mGroupData.getProjectLinkId())) {
                                    EnrollPopWindow enrollPopWindow =
                                            new EnrollPopWindow(ChatActivity.this, mGroupData.getProjectLinkId(), isManager, new EnrollPopWindow.OnInviteListener() {
                                                @Override
                                                public void onInvite() {
                                                    // Invite posts a "tms-invite-apply-event" enroll
                                                    // event carrying the project's id, name and cover,
                                                    // for the chat fragment to handle.
                                                    RxBus.getInstance().post(new HuanXinEnrollEvent("tms-invite-apply-event",
                                                            mGroupData.getProjectDetail().getId(),
                                                            mGroupData.getProjectDetail().getName(),
                                                            mGroupData.getProjectDetail().getCoverUrl()));
                                                }
                                            });
                                    enrollPopWindow.showAtLocation(mMidText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    ToastUtils.showShortSafe(R.string.no_project_info);
                                }
                                break;
                        }
                    }
                });
        mGetChatHistorySubscription = RxBus.getInstance().toObservable(HuanXinGetHistoryPreEvent.class).subscribe(
                new Action1<HuanXinGetHistoryPreEvent>() {
                    @Override
                    public void call(HuanXinGetHistoryPreEvent getHistoryPreEvent) {
                        String msgId = getHistoryPreEvent.getMsgId();
                        // This local variable shadows the field, so the request and the completed
                        // event use the event's group id, not this screen's.
                        String groupId = getHistoryPreEvent.getGroupId();
                        // A fresh presenter is made per event. Its result is posted back as
                        // HuanXinGetHistoryCompletedEvent for the same group id.
                        ChatMessageListPresenterImpl presenter = new ChatMessageListPresenterImpl(new ChatMessageListInteractorImpl());
                        presenter.attachView(new ChatMessageListView() {
                            @Override
                            public void getChatMessageListCompleted(RoamEntity homeEntity) {
                                Log.i("HX_MAN", "getChatMessageListCompleted");
                                RxBus.getInstance().post(new HuanXinGetHistoryCompletedEvent(groupId,
                                        homeEntity.getData().getList()));
                            }

                            @Override
                            public void showProgress(String flag) {

                            }

                            @Override
                            public void hideProgress(String flag) {

                            }

                            @Override
                            public void showErrorMsg(String flag, String message) {
                                ToastUtils.showShortSafe(message);
                            }
                        });
                        // Asks for page 1 with 10 messages, anchored at the event's message id.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("hxGroupId", groupId);
                        map.put("msgId", msgId);
                        map.put("pageSize", 10);
                        map.put("pageNum", 1);
                        presenter.getChatMessageList(AppUtils.createRequestBody(map));
                        Log.i("HX_MAN", "do Request");
                    }
                });
        mAddLifeSubscription = RxBus.getInstance().toObservable(HuanXinAddLifeEvent.class).subscribe(
                new Action1<HuanXinAddLifeEvent>() {
                    @Override
                    public void call(HuanXinAddLifeEvent lifeEvent) {
                        String fileId = lifeEvent.getFileId();
                        Log.i("fileIdfileId", "fileId:" + fileId);
                        Intent intent = new Intent(ChatActivity.this, WebViewActivity.class);
                        // Opens the H5 page for code 3018 with the file id as its only parameter.
                        String h5FormUrl = NetWorkConfigUtil.getH5UrlByCode(3018);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("fileId", fileId);
                        h5FormUrl = AppUtils.appendParams(h5FormUrl, params);
                        intent.putExtra("url", h5FormUrl);
                        startActivity(intent);
                    }
                });
        mMultiEditSubscription = RxBus.getInstance().toObservable(HuanXinMultiEditEvent.class).subscribe(
                new Action1<HuanXinMultiEditEvent>() {
                    @Override
                    public void call(HuanXinMultiEditEvent multiEditEvent) {
                        // Entering edit mode hides back and settings and shows "cancel". Leaving
                        // restores them and deletes the stored selections, so the next edit starts
                        // empty.
                        isEdit = multiEditEvent.isEdit();
                        if (isEdit) {
                            mLeftText.setVisibility(View.VISIBLE);
                            mLeftText.setText(R.string.cancel);
                            mBack.setVisibility(View.GONE);
                            mRightButton.setVisibility(View.GONE);
                        } else {
                            mLeftText.setVisibility(View.GONE);
                            mBack.setVisibility(View.VISIBLE);
                            mRightButton.setVisibility(View.VISIBLE);
                            EaseCommonUtils.deleteAllMultiSelect(ChatActivity.this, groupId);
                        }
                    }
                });
        mMultiSelectSubscription = RxBus.getInstance().toObservable(HuanXinMultiSelectEvent.class).subscribe(
                new Action1<HuanXinMultiSelectEvent>() {
                    @Override
                    public void call(HuanXinMultiSelectEvent multiSelectEvent) {
                        // Uses the event's group id, which shadows the field, for reading the
                        // stored selection JSON.
                        String groupId = multiSelectEvent.getGroupId();
                        String multiSelectJson = EaseCommonUtils.getAllMultiSelect(ChatActivity.this, groupId);
                        ArrayList<String> fileIds = new ArrayList<>();
                        ArrayList<String> msgIds = new ArrayList<>();
                        if (!TextUtils.isEmpty(multiSelectJson)) {
                            ArrayList<MultiSelectEntity> selectEntities = new Gson().fromJson(multiSelectJson,
                                    new TypeToken<List<MultiSelectEntity>>() {
                                    }.getType());
                            if (selectEntities != null && selectEntities.size() > 0) {
                                for (int i = 0; i < selectEntities.size(); i++) {
                                    MultiSelectEntity entity = selectEntities.get(i);
                                    // File ids and message ids are collected in the same order, so
                                    // index i in each list refers to the same selected item.
                                    fileIds.add(entity.getFileId());
                                    msgIds.add(entity.getMsgId());
                                }
                            }
                        }
                        if (fileIds.size() > 0) {
                            // The ids are already copied into the two lists, so clearing the
                            // stored selection right after does not affect the later
                            // startRemarkData call. With no selection, only a toast appears and
                            // edit mode stays on.
                            getSubjectList(msgIds, fileIds);
                            //清空选择的文件
                            EaseCommonUtils.deleteAllMultiSelect(ChatActivity.this, groupId);
                            RxBus.getInstance().post(new HuanXinMultiEditEvent(false));
                        } else {
                            ToastUtils.showShortSafe(R.string.hint_select_label_file);
                        }
                    }
                });
        mTagSelectSubscription = RxBus.getInstance().toObservable(HuanXinTagSelectEvent.class).subscribe(
                new Action1<HuanXinTagSelectEvent>() {
                    @Override
                    public void call(HuanXinTagSelectEvent tagSelectEvent) {
                        // A single message/file pair goes through the same subject-choice flow as
                        // a multi-selection.
                        String msgId = tagSelectEvent.getMsgId();
                        String fileId = tagSelectEvent.getFileId();
                        ArrayList<String> msgIds = new ArrayList<>();
                        msgIds.add(msgId);
                        ArrayList<String> fileIds = new ArrayList<>();
                        fileIds.add(fileId);
                        getSubjectList(msgIds, fileIds);
                    }
                });
        // Refreshes the marked-message list for this group on every resume.
        getMarkList(groupId);
    }

    private void startRemarkData(SubjectListByEnrollEntity.DataEntity subjectInfo, ArrayList<String> msgIds, ArrayList<String> fileIds) {
        // Opens the H5 marking page for code 3019. The file ids and message ids are joined with
        // commas: ["f1","f2"] gives "f1,f2". Subject id and name, the group id and the token are
        // sent with them. Nothing opens when no file id is given.
        Intent intent = new Intent(ChatActivity.this, WebViewActivity.class);
        //去标注页
        String h5FormUrl = NetWorkConfigUtil.getH5UrlByCode(3019);
        String queryFileId = "";
        if (fileIds != null && fileIds.size() > 0) {
            for (int i = 0; i < fileIds.size(); i++) {
                queryFileId += fileIds.get(i);
                if (i < fileIds.size() - 1) {
                    queryFileId += ",";
                }
            }
        }
        String queryMsgIds = "";
        if (msgIds != null && msgIds.size() > 0) {
            for (int i = 0; i < msgIds.size(); i++) {
                queryMsgIds += msgIds.get(i);
                if (i < msgIds.size() - 1) {
                    queryMsgIds += ",";
                }
            }
        }
        if (!TextUtils.isEmpty(queryFileId)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("fileId", queryFileId);
            params.put("msgId", queryMsgIds);
            params.put("subjectId", subjectInfo.getSubjectId());
            params.put("subjectName", subjectInfo.getSubjectName());
            params.put("hxGroupId", groupId);
            params.put("token", AppUtils.getToken());
            h5FormUrl = AppUtils.appendParams(h5FormUrl, params);
            intent.putExtra("url", h5FormUrl);
            startActivity(intent);
        }
    }

    private void getSubjectList(ArrayList<String> msgIds, ArrayList<String> fileIds) {
        // Loads subjects through the group sponsor's account and shows a picker. The chosen
        // subject goes to startRemarkData together with the captured ids.
        SubjectListByEnrollPresenterImpl presenter = new SubjectListByEnrollPresenterImpl(new SubjectListByEnrollInteractorImpl());
        presenter.attachView(new SubjectListByEnrollView() {
            @Override
            public void getSubjectListByEnrollCompleted(SubjectListByEnrollEntity data) {
                if (data != null) {
                    // An empty or missing subject list gives a "no enrolled subject" toast. A null
                    // response does nothing.
                    if (data.getData() != null && data.getData().size() != 0) {
                        SubjectEnrollPopWindow subjectEnrollPopWindow =
                                new SubjectEnrollPopWindow(ChatActivity.this, data.getData(), new SubjectEnrollPopWindow.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(SubjectListByEnrollEntity.DataEntity entity) {
                                        startRemarkData(entity, msgIds, fileIds);
                                    }
                                });
                        subjectEnrollPopWindow.showAtLocation(mMidText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        ToastUtils.showShortSafe(R.string.hint_no_enroll_subject);
                    }
                }
            }

            @Override
            public void showProgress(String flag) {

            }

            @Override
            public void hideProgress(String flag) {

            }

            @Override
            public void showErrorMsg(String flag, String message) {
                ToastUtils.showShortSafe(message);
            }
        });
        // Without loaded group data, no request is sent and nothing is shown, and the selection
        // has already been cleared by the caller.
        if (mGroupData != null) {
            presenter.getSubjectListByEnroll(mGroupData.getSponsorAccountId());
        }
    }

    @Override
    public void getHxGroupCompleted(HxGroupEntity homeEntity) {
        if (homeEntity != null && homeEntity.getData() != null && homeEntity.getData().size() > 0) {
            mGroupData = homeEntity.getData().get(0);
            PreferenceUtils.setPrefInt(ChatActivity.this, "hx_project_type", mGroupData.getProjectType());
            PreferenceUtils.setPrefBoolean(ChatActivity.this, "hx_group_isManager", isManager);
            // Only project type 3 with a detail stores the invite project name, cover and id. Any
            // other case blanks all three, so values from another group do not linger.
            if (mGroupData.getProjectDetail() != null && mGroupData.getProjectType() == 3) {
                String projectName = mGroupData.getProjectDetail().getName();
                String projectCover = mGroupData.getProjectDetail().getCoverUrl();
                String projectId = mGroupData.getProjectDetail().getId();
                PreferenceUtils.setPrefString(ChatActivity.this, "hx_invite_project_name", projectName);
                PreferenceUtils.setPrefString(ChatActivity.this, "hx_invite_project_cover", projectCover);
                PreferenceUtils.setPrefString(ChatActivity.this, "hx_invite_project_id", projectId);
            } else {
                PreferenceUtils.setPrefString(ChatActivity.this, "hx_invite_project_name", "");
                PreferenceUtils.setPrefString(ChatActivity.this, "hx_invite_project_cover", "");
                PreferenceUtils.setPrefString(ChatActivity.this, "hx_invite_project_id", "");
            }
            RxBus.getInstance().post(new HuanXinMenuChangedEvent());
            // After any successful load, the mid image and topic bar are hidden and the top
            // separator is shown.
            mMidImg.setVisibility(View.GONE);
            mTopicContainer.setVisibility(View.GONE);
            mTopSeparate.setVisibility(View.VISIBLE);
            mTopicSeparate.setVisibility(View.GONE);
        }
    }

    private void linkProject(PopupWindow mLinkProjectPopWindow, int projectType, String projectId, boolean isExit) {
        // Links a project of the given type to this group. On success it dismisses the popup, then
        // either finishes this screen (isExit) or reloads the group data. Progress and errors use
        // the loading dialog and a toast.
        LinkProjectPresenterImpl presenterImpl = new LinkProjectPresenterImpl(new LinkProjectInteractorImpl());
        presenterImpl.attachView(new LinkProjectView() {
            @Override
            public void linkProjectCompleted(UpperBaseEntity baseEntity) {
                ToastUtils.showShortSafe(R.string.link_succeed);
                mLinkProjectPopWindow.dismiss();
                if (isExit) {
                    finish();
                } else {
                    getHxGroup();
                }
            }

            @Override
            public void showProgress(String flag) {
                showLoadingDialog();
            }

            @Override
            public void hideProgress(String flag) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String flag, String message) {
                dismissLoadingDialog();
                ToastUtils.showShortSafe(message);
            }
        });
        presenterImpl.beforeRequest();
        HashMap<String, Object> paramsData = new HashMap<>();
        paramsData.put("hxGroupId", groupId);
        paramsData.put("projectId", projectId);
        paramsData.put("projectType", projectType);
        presenterImpl.beforeRequest();
        presenterImpl.linkProject(createRequestBody(paramsData));
    }

    /**
     * 增加下载订阅回调
     */
    public interface OnAddDownloadSubscription {

        /**
         * Each upload helper calls this with its presenter. The activity keeps it in uploadTasks
         * so onDestroy can end it.
         */
        void onAdd(FileUploadPresenterImpl fileUploadPresenter);
    }

    /**
     * The last onResume time in milliseconds, also saved under "key_top_group".
     */
    private long createTime = 0;
    /**
     * The gate on the settings button. onResume sets it false and getRemarkCompleted sets it true.
     */
    private boolean isInitCompleted = false;

    @Override
    public void getRemarkCompleted(RemarkListEntity homeEntity) {
        if (homeEntity != null) {
            if (homeEntity.getData() != null && homeEntity.getData().getList() != null && homeEntity.getData().getList().size() > 0) {
                PreferenceUtils.setPrefObject(ChatActivity.this, "hx_remark_" + groupId, homeEntity.getData());
                // Clears this user's own remark first, so it stays "" when the user is not in the
                // list. The remark field is cleared the same way.
                PreferenceUtils.setPrefString(ChatActivity.this, "remark_" + groupId + "_" + AppUtils.getAccountId(), "");
                remark = "";
                for (int i = 0; i < homeEntity.getData().getList().size(); i++) {
                    if (AppUtils.getAccountId().equals(homeEntity.getData().getList().get(i).getAccountId())) {
                        // Stops at the first entry for this account. The stored and field values
                        // come from that entry.
                        remark = homeEntity.getData().getList().get(i).getRemark();
                        PreferenceUtils.setPrefString(ChatActivity.this, "remark_" + groupId + "_" + AppUtils.getAccountId(), remark);
                        break;
                    }
                }
            } else {
                // With no remarks, the cached list object is set to null, so the @ popup finds no
                // marks.
                PreferenceUtils.setPrefObject(ChatActivity.this, "hx_remark_" + groupId, null);
                remark = "";
                PreferenceUtils.setPrefString(ChatActivity.this, "remark_" + groupId + "_" + AppUtils.getAccountId(), "");
            }
            RxBus.getInstance().post(new HuanXinMenuChangedEvent());
            isInitCompleted = true;
            // The button stays hidden while editing. Leaving edit mode shows it again through the
            // multi-edit handler.
            if (!isEdit) {
                mRightButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProgress(String flag) {

    }

    @Override
    public void hideProgress(String flag) {

    }

    @Override
    public void showErrorMsg(String flag, String message) {

    }

    /**
     * Upload presenters gathered by addSubs. onDestroy ends each one.
     */
    ArrayList<FileUploadPresenterImpl> uploadTasks = new ArrayList<>();

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    startCamera(false);
                    break;
                case R.id.btn_pick_photo:
                    startCamera(true);
                    break;
                default:
                    break;
            }
        }

    };

    private void getMarkList(String groupId) {
        // Fetches the marked message ids for the given group and stores them through
        // EaseCommonUtils as a JSON array, for example ["m1","m2"], or "" when there are none. It
        // then posts HuanXinMenuChangedEvent. A null response or an error changes nothing.
        MsgMarkListPresenterImpl presenter = new MsgMarkListPresenterImpl(new MsgMarkListInteractorImpl());
        presenter.attachView(new MsgMarkListView() {
            @Override
            public void getMsgMarkListCompleted(MarkListEntity homeEntity) {
                if (homeEntity != null) {
                    ArrayList<String> data = homeEntity.getData();
                    if (data != null && data.size() > 0) {
                        Gson gson = new Gson();
                        String markValue = gson.toJson(data);
                        EaseCommonUtils.setMarkList(ChatActivity.this, groupId, markValue);
                    } else {
                        EaseCommonUtils.setMarkList(ChatActivity.this, groupId, "");
                    }
                    RxBus.getInstance().post(new HuanXinMenuChangedEvent());
                }
            }

            @Override
            public void showProgress(String flag) {
            }

            @Override
            public void hideProgress(String flag) {
            }

            @Override
            public void showErrorMsg(String flag, String message) {

            }
        });
        presenter.getMsgMarkList(groupId);
    }
}
