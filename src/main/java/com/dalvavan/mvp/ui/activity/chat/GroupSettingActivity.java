/*
 * Shows and edits one chat group's settings, keyed by the groupId, isManager and remark extras of
 * the launching intent. init() shows or hides the manager-only rows, reads the local mute and pin
 * flags, and fetches the group from the chat SDK for its name, cover and member-invite flag. It
 * also loads the member list and asks the injected presenter for the backend group record. Each
 * group action calls the SDK's async group manager first; on success it posts a custom message to
 * the group and calls syncGroup to resync the backend. isManager, isApply and isTwoAsk are pushed
 * into GroupMemberView again whenever one of them may have changed.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.model.CustomUserEntity;
import com.hyphenate.easeui.utils.RxBus;
import com.hyphenate.exceptions.HyphenateException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.AddMemberPopWindow;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.customerView.groupMember.GroupMemberView;
import com.dalvavan.customerView.groupMember.cell.GroupMemberCell;
import com.dalvavan.event.ExitChatEvent;
import com.dalvavan.event.GroupInfoUpdateEvent;
import com.dalvavan.event.RemarkUpdateEvent;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.entity.HuanXinGroupExt;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.interactor.impl.DeleteGroupInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SynchronsizeInteractorImpl;
import com.dalvavan.mvp.interactor.impl.UpdateGroupInteractorImpl;
import com.dalvavan.mvp.presenter.impl.DeleteGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SynchronsizePresenterImpl;
import com.dalvavan.mvp.presenter.impl.UpdateGroupPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.DeleteGroupView;
import com.dalvavan.mvp.view.HxGroupView;
import com.dalvavan.mvp.view.SynchronsizeView;
import com.dalvavan.mvp.view.UpdateGroupView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements HxGroupView so that the injected presenter can deliver the backend group record
 * through getHxGroupCompleted.
 */
public class GroupSettingActivity extends BaseActivity implements HxGroupView {

    /**
     * Attached to this view in initViews, before init() first calls getHxGroup, so its first
     * result can reach getHxGroupCompleted.
     */
    @Inject
    HxGroupPresenterImpl mHxGroupPresenterImpl;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.avatar)
    AvatarView mAvatarView;
    @BindView(R.id.tv_group_name)
    TextView mGroupName;
    @BindView(R.id.groupMember)
    GroupMemberView mGroupMemberView;
    @BindView(R.id.iv_switch_disturb)
    ImageView mSwitchDisturb;
    @BindView(R.id.iv_switch_top)
    ImageView mSwitchTop;
    @BindView(R.id.iv_switch_confirm)
    ImageView mSwitchConfirm;
    @BindView(R.id.tv_exit)
    TextView mExit;
    @BindView(R.id.ll_confirm_container)
    LinearLayout mConfirmContainer;
    @BindView(R.id.v_confirm_separate)
    View mConfirmSeparate;
    @BindView(R.id.ll_transfer_container)
    LinearLayout mTransferContainer;
    @BindView(R.id.v_transfer_separate)
    View mTransferSeparate;
    @BindView(R.id.ll_edit_name)
    LinearLayout mEditName;
    @BindView(R.id.ll_header_edit)
    LinearLayout mHeaderEdit;
    @BindView(R.id.tv_remark)
    TextView mRemark;
    @BindView(R.id.ll_qr_container)
    LinearLayout mQrContainer;

    /**
     * Cancelled in onDestroy, so GroupInfoUpdateEvent posts stop reaching this screen after it is
     * destroyed.
     */
    private Subscription mGroupInfoUpdateSubscription;
    /**
     * Mirrors the locally stored mute flag for this group. getGroupInfo reloads it and
     * updateDisturb writes it.
     */
    private boolean isDisturb = false;
    /**
     * Mirrors the locally stored pin value. It is true whenever that stored value is above zero.
     */
    private boolean isTop = false;
    /**
     * Holds the member-invite flag: set from the server group in getGroupInfo, and flipped locally
     * by the confirm switch before it is sent to the backend.
     */
    private boolean isApply = false;
    /**
     * Set only in getHxGroupCompleted, for a backend record with groupType 1 and projectType 3.
     */
    private boolean isTwoAsk = false;
    private String groupId;
    /**
     * Starts from the intent extra. It becomes false after a successful ownership transfer, and
     * every visibility choice in checkManager follows it.
     */
    private boolean isManager = false;
    private AddMemberPopWindow mAddMemberPopWindow;
    private RxPermissions rxPermissions = null;
    /**
     * First backend record for this group. It stays null until getHxGroupCompleted gets a
     * non-empty list, and both the QR row and adding members do nothing until then.
     */
    private HxGroupEntity.DataEntity mGroupData;
    private String remark;
    /**
     * Matched in onActivityResult to tell the remark editor's result apart from other results.
     */
    private int REQUEST_CODE_REMARK = 4001;

    /**
     * A single ButterKnife click handler for every bound row and switch, dispatched on the view
     * id.
     */
    @OnClick({R.id.back, R.id.ib_inner_right, R.id.tv_exit, R.id.iv_switch_confirm, R.id.iv_switch_disturb, R.id.iv_switch_top, R.id.ll_edit_name, R.id.ll_header_edit, R.id.ll_transfer_container, R.id.ll_qr_container, R.id.ll_remark_container})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_switch_disturb:
                // Each switch inverts its current flag, so the flag must already match the stored
                // state; getGroupInfo makes sure of that.
                updateDisturb(!isDisturb);
                break;
            case R.id.iv_switch_top:
                updateTop(!isTop);
                break;
            case R.id.iv_switch_confirm:
                // updateApply must run first because updateMemberInvite reads isApply when it
                // builds its request body.
                updateApply(!isApply);
                updateMemberInvite();
                break;
            case R.id.tv_exit:
                exitOrDismiss();
                break;
            case R.id.ll_edit_name:
                // Started without expecting a result, so the name label here changes only when
                // getGroupInfo runs again, for example on a GroupInfoUpdateEvent.
                Intent intent = new Intent(this, ChatEditActivity.class);
                intent.putExtra("editType", "groupName");
                intent.putExtra("content", mGroupName.getText().toString());
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            case R.id.ll_header_edit:
                // Single-image gallery with the camera allowed and no crop. isSingleDirectReturn
                // returns the pick straight away, and the result goes to sendImage.
                PictureSelector.create(GroupSettingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isWeChatStyle(false)
                        .isOpenStyleCheckNumMode(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isGif(true)
                        .isCamera(true)
                        .enableCrop(false)
                        .rotateEnabled(false)
                        .previewImage(false)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // A null or empty pick list is ignored, and only the first item is
                                // used.
                                if (result != null && result.size() > 0) {
                                    LocalMedia media = result.get(0);
                                    sendImage(media);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.ll_qr_container:
                // The QR dialog needs the backend record and the RxPermissions instance created in
                // initViews.
                if (mGroupData != null) {
                    DialogUtils.create(this).showGroupAlert(mGroupData, rxPermissions);
                }
                break;
            case R.id.ll_remark_container:
                // Started for a result so that onActivityResult can show and broadcast the edited
                // remark.
                Intent remarkIntent = new Intent(this, ChatEditActivity.class);
                remarkIntent.putExtra("editType", "remark");
                remarkIntent.putExtra("content", remark);
                remarkIntent.putExtra("groupId", groupId);
                startActivityForResult(remarkIntent, REQUEST_CODE_REMARK);

                break;
            case R.id.ll_transfer_container:
                // Member picker for ownership transfer, seeded with the current member list. Only
                // the first selected account is used as the new owner.
                mAddMemberPopWindow = new AddMemberPopWindow(this, -1, "", mGroupMemberView.getUsers(), new AddMemberPopWindow.OnMemberSelectedListener() {
                    @Override
                    public void onSelected(final ArrayList<String> members, ArrayList<GroupMemberListEntity.DataEntity.List> memberDetails) {
                        if (members == null || members.size() == 0) return;

                        // The SDK callback is not tied to the main thread, so all UI work and the
                        // follow-up calls are wrapped in runOnUiThread.
                        EMClient.getInstance().groupManager().asyncChangeOwner(groupId, members.get(0), new EMValueCallBack<EMGroup>() {
                            @Override
                            public void onSuccess(EMGroup value) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShortSafe(R.string.transfer_completed);
                                        // The owner-change message is sent first. Then isManager
                                        // is dropped and init() runs again, which hides the
                                        // manager rows and reloads the group and its members.
                                        sendTransformEvent(members.get(0));
                                        isManager = false;
                                        init();
                                    }
                                });
                            }

                            @Override
                            public void onError(int error, String errorMsg) {
                            }
                        });
                    }
                }, true);
                mAddMemberPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Created once per screen and reused by the QR dialog.
        rxPermissions = new RxPermissions(this);
        mHxGroupPresenterImpl.attachView(this);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_introduce_bac));
        mMidText.setText(R.string.chat_setting);
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        // Without a groupId, every SDK and backend call on this screen would be made with null.
        groupId = getIntent().getStringExtra("groupId");
        isManager = getIntent().getBooleanExtra("isManager", false);
        this.remark = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(this.remark)) {
            mRemark.setText(this.remark);
        }
        // Any GroupInfoUpdateEvent reloads the local flags and the server group, then resyncs the
        // backend without finishing the screen.
        mGroupInfoUpdateSubscription = RxBus.getInstance().toObservable(GroupInfoUpdateEvent.class).subscribe(new Action1<GroupInfoUpdateEvent>() {
            @Override
            public void call(GroupInfoUpdateEvent groupInfoUpdateEvent) {
                getGroupInfo();
                syncGroup(false);
            }
        });
        mGroupMemberView.setOnAddMemberListener(new GroupMemberView.OnAddMemberListener() {
            @Override
            public void onAdd() {
                // Project type and link id for the picker come from the backend record, so adding
                // members waits until that record has arrived.
                if (mGroupData != null) {
                    mAddMemberPopWindow = new AddMemberPopWindow(GroupSettingActivity.this, mGroupData.getProjectType(), mGroupData.getProjectLinkId(), mGroupMemberView.getUsers(), new AddMemberPopWindow.OnMemberSelectedListener() {
                        @Override
                        public void onSelected(final ArrayList<String> members, final ArrayList<GroupMemberListEntity.DataEntity.List> memberDetails) {
                            if (members == null || members.size() == 0) return;

                            // Selected accounts go through HuanXinUtils.register first. The SDK
                            // invite is sent only from onCompleted, so nothing is invited if
                            // registration reports an error.
                            HuanXinUtils.register(members, new HuanXinUtils.HuanXinListener() {
                                @Override
                                public void onCompleted() {
                                    String[] strings = members.toArray(new String[members.size()]);
                                    // Invites every selected account in one call, with an empty
                                    // reason string.
                                    EMClient.getInstance().groupManager().asyncInviteUser(groupId, strings, "", new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            // Posts the add-member message using the picker's
                                            // member details, then reloads the member list, shows
                                            // a toast and resyncs the backend.
                                            sendInviteEvent(memberDetails);
                                            mGroupMemberView.getMembers();
                                            ToastUtils.showShortSafe(R.string.invite_success);
                                            syncGroup(false);
                                        }

                                        @Override
                                        public void onError(int code, String error) {
                                            ToastUtils.showShortSafe(error);
                                        }

                                        @Override
                                        public void onProgress(int progress, String status) {

                                        }
                                    });


                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });

                        }
                    }, false);
                    mAddMemberPopWindow.showAtLocation(GroupSettingActivity.this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

        mGroupMemberView.setOnMemberDeleteListener(new GroupMemberCell.OnMemberDeleteListener() {
            @Override
            public void onDelete(final String id) {
                // Removal needs the user to confirm. Cancelling only closes the dialog.
                new AlertDialog.Builder(GroupSettingActivity.this).setTitle(getString(R.string.hint)).setMessage(getString(R.string.confirm_to_delete_from_group))
                        .setCancelable(true).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);

                        EMClient.getInstance().groupManager().asyncRemoveUserFromGroup(groupId, id, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // sendQuitGroupEvent looks up the removed member's name in the
                                // list the view still holds, and that call comes before getMembers
                                // reloads the list.
                                sendQuitGroupEvent(id);
                                syncGroup(false);
                                mGroupMemberView.getMembers();
                                ToastUtils.showShortSafe(R.string.hint_delete_from_group_succeed);
                            }

                            @Override
                            public void onError(int code, String error) {


                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                }).show();
            }
        });
        // Runs last, so the presenter and both member-view listeners are in place before the first
        // data arrives.
        init();
    }

    /**
     * Order matters. checkManager reads isManager, then getGroupInfo starts the async server
     * fetch. The member view gets the current flags, which are refreshed later by the getGroupInfo
     * callback and by getHxGroupCompleted. Members and the backend record are requested last.
     */
    private void init() {
        checkManager();
        getGroupInfo();
        mGroupMemberView.setGroupId(groupId, isManager, isApply, isTwoAsk);
        mGroupMemberView.getMembers();
        getHxGroup();
    }

    /**
     * Sends a body whose hxGroupIdList holds just this groupId, so getHxGroupCompleted expects the
     * matching record at index 0.
     */
    private void getHxGroup() {
        HashMap<String, Object> map = new HashMap<>();
        ArrayList<String> groups = new ArrayList<>();
        groups.add(groupId);
        map.put("hxGroupIdList", groups);
        mHxGroupPresenterImpl.getHxGroup(createRequestBody(map));
    }

    /**
     * Switches seven manager-only views (confirm row, transfer row, their two separators, name
     * edit, avatar edit and QR row) together, and relabels the bottom button as exit for members
     * or dismiss for managers. Each setVisibility call is followed by the matching
     * VdsAgent.onSetViewVisibility call.
     */
    private void checkManager() {
        if (!isManager) {
            mConfirmContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mConfirmContainer, View.GONE);
            mTransferContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTransferContainer, View.GONE);
            mConfirmSeparate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mConfirmSeparate, View.GONE);
            mTransferSeparate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTransferSeparate, View.GONE);
            mEditName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mEditName, View.GONE);
            mHeaderEdit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHeaderEdit, View.GONE);
            mExit.setText(R.string.exit_group);
            mQrContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mQrContainer, View.GONE);
        } else {
            mConfirmContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mConfirmContainer, View.VISIBLE);
            mTransferContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTransferContainer, View.VISIBLE);
            mConfirmSeparate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mConfirmSeparate, View.VISIBLE);
            mTransferSeparate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTransferSeparate, View.VISIBLE);
            mEditName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mEditName, View.VISIBLE);
            mHeaderEdit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHeaderEdit, View.VISIBLE);
            mExit.setText(R.string.dismiss_group);
            mQrContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mQrContainer, View.VISIBLE);
        }
    }

    private void exitOrDismiss() {
        // The same confirm dialog serves both roles, and isManager chooses both its message and
        // the action on confirm.
        new AlertDialog.Builder(GroupSettingActivity.this).setTitle(getString(R.string.hint)).setMessage(getString(isManager ? R.string.confirm_to_dismiss : R.string.confirm_to_exit))
                .setCancelable(true).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                if (isManager) {
                    // A manager destroys the SDK group, then deleteGroup removes the backend
                    // record. The screen finishes only once that backend call returns a non-null
                    // result.
                    EMClient.getInstance().groupManager().asyncDestroyGroup(groupId, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            deleteGroup();
                            ToastUtils.showShortSafe(R.string.dismiss_group_success);

                        }

                        @Override
                        public void onError(int code, String error) {
                            ToastUtils.showShortSafe(error);
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
                } else {
                    EMClient.getInstance().groupManager().asyncLeaveGroup(groupId, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // A member posts the quit message with its own account id, then
                            // syncGroup(true) finishes the screen and posts ExitChatEvent once the
                            // backend sync returns a non-null result.
                            sendQuitGroupEvent(AppUtils.getAccountId());
                            syncGroup(true);
                            ToastUtils.showShortSafe(R.string.exit_group_success);

                        }

                        @Override
                        public void onError(int code, String error) {
                            ToastUtils.showShortSafe(error);
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
                }

            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
            }
        }).show();
    }

    /**
     * Updates the flag, the switch and the stored mute setting together, so a later getGroupInfo
     * reads back the same state.
     */
    private void updateDisturb(boolean b) {
        isDisturb = b;
        mSwitchDisturb.setSelected(b);
        AppUtils.setGroupSilence(groupId, b);
    }

    private void updateTop(boolean b) {
        isTop = b;
        // Pinning is stored as the current time in milliseconds and unpinning as 0. getGroupInfo
        // treats any positive value as pinned.
        AppUtils.setGroupTop(groupId, b ? new Date().getTime() : 0);
        mSwitchTop.setSelected(b);
    }

    /**
     * Changes only the local flag and the switch. Callers decide whether to tell the backend, as
     * the confirm switch does through updateMemberInvite.
     */
    private void updateApply(boolean b) {
        isApply = b;
        mSwitchConfirm.setSelected(b);
    }

    private void getGroupInfo() {
        // Only reflect the stored local settings here, without writing them back
        isDisturb = AppUtils.groupIsSilence(groupId);
        mSwitchDisturb.setSelected(isDisturb);

        // A stored 0 means not pinned, and any positive millisecond time means pinned.
        boolean top = AppUtils.groupIsTop(groupId) > 0;
        isTop = top;
        mSwitchTop.setSelected(top);

        // The async fetch delivers its group off the UI thread, so the name, cover and invite flag
        // are applied in runOnUiThread.
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(groupId, new EMValueCallBack<EMGroup>() {
            @Override
            public void onSuccess(final EMGroup group) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mGroupName.setText(group.getGroupName());
                        String ext = group.getExtension();
                        if (!TextUtils.isEmpty(ext)) {
                            try {
                                // The extension is parsed as JSON into HuanXinGroupExt for its
                                // cover url, drawn at size 120. If the extension is empty or fails
                                // to parse, the avatar is left as it was.
                                HuanXinGroupExt huanXinGroupExt = new Gson().fromJson(ext, new TypeToken<HuanXinGroupExt>() {
                                }.getType());
                                mAvatarView.setForceImgData(group.getGroupName(), huanXinGroupExt.getCoverUrl(), 120);
                            } catch (Exception e) {
                            }
                        }
                        // The server's member-invite flag overrides the local one, and the member
                        // view is given the flags again because init() passed them before this
                        // callback ran.
                        updateApply(group.isMemberAllowToInvite());
                        mGroupMemberView.setGroupId(groupId, isManager, isApply, isTwoAsk);
                    }
                });

            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GroupInfoUpdateEvent subscription made in initViews.
        RxBus.cancelSubscription(mGroupInfoUpdateSubscription);
    }

    @Override
    public void showProgress(String requestName) {

    }

    @Override
    public void hideProgress(String reqType) {

    }

    @Override
    public void showErrorMsg(String requestName, String error) {

    }

    /**
     * Resolves the picked image to a path and returns quietly if there is no path or no file. It
     * then uploads the file, and only a non-null upload result goes on to update the group cover.
     */
    private void sendImage(LocalMedia media) {
        String path = ImageModelUtils.getPath(this, media);
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (!file.exists()) return;
        FileUtils.uploadFile(file, new FileUtils.OnUploadSingleListener() {
            @Override
            public void onUploadCompleted(FileUploadEntity.DataEntity imgData) {
                if (imgData == null) {
                    ToastUtils.showShortSafe(R.string.file_upload_failed);
                    return;
                }

                String previewUrl = imgData.getPreviewUrl();
                // A new HuanXinGroupExt with only the cover url set is what gets serialized as the
                // group extension.
                final HuanXinGroupExt huanXinGroupExt = new HuanXinGroupExt();
                huanXinGroupExt.setCoverUrl(previewUrl);
                // updateGroupExtension is the synchronous SDK call that throws HyphenateException,
                // so it runs on a new thread rather than inside the upload callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String emExt = new Gson().toJson(huanXinGroupExt);
                            EMClient.getInstance().groupManager().updateGroupExtension(groupId, emExt);
                        } catch (HyphenateException e) {
                            Log.i("Huanxin", "ext err:" + e.getDescription());
                        }
                        // The catch does not return, so syncGroup still runs after a failed
                        // extension write, back on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                syncGroup(false);
                            }
                        });
                    }
                }).start();
                // The avatar does not wait for the extension write, while the backend sync runs
                // after it. The new cover shows even if that write later fails.
                mAvatarView.setData(mGroupName.getText().toString(), previewUrl, 120);
            }
        });

    }

    /**
     * Builds a fresh presenter for each call and attaches an inline view to it. With isExit true,
     * a non-null sync result finishes the screen and posts ExitChatEvent for this group; a null
     * result, or isExit false, changes nothing.
     */
    private void syncGroup(final boolean isExit) {
        SynchronsizePresenterImpl presenter = new SynchronsizePresenterImpl(new SynchronsizeInteractorImpl());
        presenter.attachView(new SynchronsizeView() {
            @Override
            public void synchronsizeCompleted(UpperBaseEntity result) {
                if (result != null && isExit) {
                    finish();
                    RxBus.getInstance().post(new ExitChatEvent(groupId));
                }
            }

            @Override
            public void showProgress(String requestName) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String requestName, String error) {

            }
        });
        presenter.synchronsize(groupId);
    }

    /**
     * Sends the backend a body with hxGroupId and allowinvites set from the current isApply. The
     * result and any error are ignored.
     */
    private void updateMemberInvite() {
        UpdateGroupPresenterImpl presenter = new UpdateGroupPresenterImpl(new UpdateGroupInteractorImpl());
        presenter.attachView(new UpdateGroupView() {
            @Override
            public void updateGroupCompleted(UpperBaseEntity result) {

            }

            @Override
            public void showProgress(String requestName) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String requestName, String error) {

            }

        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("hxGroupId", groupId);
        map.put("allowinvites", isApply);
        presenter.updateGroup(createRequestBody(map));
    }

    /**
     * Deletes the backend record after the SDK group has been destroyed. Only a non-null result
     * finishes the screen and posts ExitChatEvent.
     */
    private void deleteGroup() {
        DeleteGroupPresenterImpl presenter = new DeleteGroupPresenterImpl(new DeleteGroupInteractorImpl());
        presenter.attachView(new DeleteGroupView() {
            @Override
            public void deleteGroupCompleted(UpperBaseEntity result) {
                if (result != null) {
                    finish();
                    RxBus.getInstance().post(new ExitChatEvent(groupId));
                }
            }

            @Override
            public void showProgress(String requestName) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String requestName, String error) {

            }
        });
        presenter.deleteGroup(groupId);
    }

    @Override
    public void getHxGroupCompleted(HxGroupEntity result) {
        // A null result or an empty data list leaves mGroupData null, so adding members and the QR
        // row stay inactive.
        if (result == null) return;
        if (result.getData() == null || result.getData().size() <= 0) return;
        ArrayList<HxGroupEntity.DataEntity> data = result.getData();
        mGroupData = data.get(0);
        boolean isTwoAsk = false;
        // Example: a record with groupType 1 and projectType 3 sets isTwoAsk to true; groupType 1
        // with projectType 2 leaves it false.
        if (mGroupData.getGroupType() == 1 && mGroupData.getProjectType() == 3) {
            //2asks
            isTwoAsk = true;
        }
        this.isTwoAsk = isTwoAsk;
        // Passes the new isTwoAsk to the member view together with the current role and invite
        // flags.
        mGroupMemberView.setGroupId(groupId, isManager, isApply, isTwoAsk);
        if (isTwoAsk) {
            // Visibility is reapplied only for this kind of group; checkManager itself still
            // decides from isManager alone.
            checkManager();
        }
    }

    /**
     * Builds the new owner's details from the member list the view holds. If the account is not
     * found, name and identityName stay empty strings, and if it appears twice the last match
     * wins. The JSON object goes under "owner" in a tms-change-group-owner message to the group.
     */
    private void sendTransformEvent(String nAccountId) {
        ArrayList<GroupMemberListEntity.DataEntity.List> users = mGroupMemberView.getUsers();
        String name = "";
        String identityName = "";
        for (int i = 0; i < users.size(); i++) {
            if (nAccountId.equals(users.get(i).getAccountId())) {
                name = users.get(i).getNickName();
                identityName = users.get(i).getIdentityName();
            }
        }
        CustomUserEntity userEntity = new CustomUserEntity();
        userEntity.setId(nAccountId);
        userEntity.setName(name);
        userEntity.setIdentityName(identityName);
        String ext = new Gson().toJson(userEntity);
        HashMap<String, String> extMap = new HashMap<>();
        extMap.put("owner", ext);
        AppUtils.sendCustomerMessage("tms-change-group-owner", groupId, extMap);
    }

    /**
     * Same lookup as sendTransformEvent, but the single member is wrapped in a JSON array under
     * "member" and sent as tms-quit-group. It is used both for a removed member and for the
     * current account leaving.
     */
    private void sendQuitGroupEvent(String accountIds) {
        ArrayList<GroupMemberListEntity.DataEntity.List> users = mGroupMemberView.getUsers();
        String name = "";
        String identityName = "";
        for (int i = 0; i < users.size(); i++) {
            if (accountIds.equals(users.get(i).getAccountId())) {
                name = users.get(i).getNickName();
                identityName = users.get(i).getIdentityName();
            }
        }
        CustomUserEntity userEntity = new CustomUserEntity();
        userEntity.setId(accountIds);
        userEntity.setName(name);
        userEntity.setIdentityName(identityName);
        ArrayList<CustomUserEntity> customData = new ArrayList<>();
        customData.add(userEntity);
        String ext = new Gson().toJson(customData);
        HashMap<String, String> extMap = new HashMap<>();
        extMap.put("member", ext);
        AppUtils.sendCustomerMessage("tms-quit-group", groupId, extMap);
    }

    /**
     * Invitees come straight from the picker's details, so they need not be in the current member
     * list. The operator is the current account, found by scanning that list; if it is absent, the
     * operator object is sent with no fields set. The message carries "operate" and "member" as
     * tms-add-group-member.
     */
    private void sendInviteEvent(ArrayList<GroupMemberListEntity.DataEntity.List> accountIds) {
        ArrayList<GroupMemberListEntity.DataEntity.List> users = mGroupMemberView.getUsers();
        ArrayList<CustomUserEntity> customData = new ArrayList<>();
        for (int i = 0; i < accountIds.size(); i++) {
            GroupMemberListEntity.DataEntity.List item = accountIds.get(i);
            CustomUserEntity invitee = new CustomUserEntity();
            invitee.setId(item.getAccountId());
            invitee.setName(item.getNickName());
            invitee.setIdentityName(item.getIdentityName());
            customData.add(invitee);
        }
        CustomUserEntity userEntity = new CustomUserEntity();
        for (int i = 0; i < users.size(); i++) {
            GroupMemberListEntity.DataEntity.List item = users.get(i);
            if (item.getAccountId().equals(AppUtils.getAccountId())) {
                userEntity.setId(AppUtils.getAccountId());
                userEntity.setIdentityName(item.getIdentityName());
                userEntity.setName(item.getNickName());
                break;
            }
        }
        String operateExt = new Gson().toJson(userEntity);
        String ext = new Gson().toJson(customData);
        HashMap<String, String> extMap = new HashMap<>();
        extMap.put("operate", operateExt);
        extMap.put("member", ext);
        AppUtils.sendCustomerMessage("tms-add-group-member", groupId, extMap);
    }

    /**
     * Only an OK result for the remark request is handled. An empty remark shows the go-to-setting
     * prompt, and the remark is still broadcast as a RemarkUpdateEvent, empty or not, with the
     * current account id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_REMARK) {
            this.remark = data.getStringExtra("remark");
            if (TextUtils.isEmpty(this.remark)) {
                mRemark.setText(R.string.go_to_setting);
            } else {
                mRemark.setText(this.remark);
            }
            RxBus.getInstance().post(new RemarkUpdateEvent(AppUtils.getAccountId(), this.remark));
        }
    }
}
