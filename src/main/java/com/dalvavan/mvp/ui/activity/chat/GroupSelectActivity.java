/*
 * Lets the user pick one of their joined chat groups and send it the file passed in the intent's
 * "data" extra as a custom group message. On start it requests the user's profile, caches the
 * account id, nickname and avatar in preferences, then gets the joined group ids from the chat SDK
 * and asks the group presenter for their details, which fill the list through getHxGroupCompleted.
 * Tapping a row makes it the one selected row. Send then caches the chosen group's member remarks;
 * for image files it first loads the bitmap to get its size, and then it builds and sends the
 * message and opens that chat. The dataSource list is shared by the adapter, the click listener
 * and getGroupId.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.RemarkListEntity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.entity.LifeDiaryFilePreviewEntity;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.interactor.impl.RemarkListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.RemarkListPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.GroupListAdapter;
import com.dalvavan.mvp.view.HxGroupView;
import com.dalvavan.mvp.view.PersonHomeView;
import com.dalvavan.mvp.view.RemarkListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for two presenters: HxGroupView receives the group details and PersonHomeView
 * receives the profile that starts the chain.
 */
public class GroupSelectActivity extends BaseActivity implements HxGroupView, PersonHomeView {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @Inject
    HxGroupPresenterImpl mHxGroupPresenterImpl;
    /**
     * The adapter, the row click listener and getGroupId all read this field, so the selection
     * flags set on its items decide which group sendMessage uses.
     */
    private List<HxGroupEntity.DataEntity> dataSource = new ArrayList<>();
    private GroupListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The file to forward, read from the "data" intent extra; sendMessage does nothing while it is
     * null.
     */
    private LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles mData;
    @Inject
    PersonHomePresenterImpl mPersonHomePresenterImpl;

    @Override
    public void initInjector() {
        // Fills both @Inject presenter fields through the activity component.
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_select;
    }

    /**
     * initRecycleView must run before the profile request so that mAdapter exists when the group
     * list arrives. The loading dialog shown here is dismissed only by getHxGroupCompleted,
     * showErrorMsg or a failed fetch of the joined groups.
     */
    @Override
    public void initViews() {
        initPadding();
        mHxGroupPresenterImpl.attachView(this);
        mPersonHomePresenterImpl.attachView(this);
        initRecycleView();
        // If the extra is missing this stays null, and the send button then has no effect.
        mData = (LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles) this.getIntent().getSerializableExtra("data");
        // The profile request is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        showLoadingDialog();
        mPersonHomePresenterImpl.getPersonHome(createRequestBody(map));
    }

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
    }

    private void initPadding() {
        // Moves the content below the status bar by padding the root container by its height.
        mContainer.setPadding(0, DimenUtil.getStatusBarHeight(), 0, 0);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onClick(View view) {
        // Passes the click to the VdsAgent hook before dispatching on the view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_send:
                sendMessage();
                break;
            default:
                break;
        }
    }

    @Override
    public void getHxGroupCompleted(HxGroupEntity data) {
        // A null result leaves the list unchanged and does not dismiss the loading dialog.
        if (data != null) {
            // The field is replaced with the server's list, so later selection and getGroupId work
            // on these new items.
            dataSource = data.getData();
            mAdapter.setData(dataSource);
            dismissLoadingDialog();
        }
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void hideProgress(String reqType) {

    }

    @Override
    public void showProgress(String reqType) {

    }

    /**
     * Asks the chat server for every group the user has joined, then sends their ids as
     * hxGroupIdList to the group presenter, whose answer arrives in getHxGroupCompleted or
     * showErrorMsg.
     */
    private void getGroup() {
        EMClient.getInstance().groupManager().asyncGetJoinedGroupsFromServer(new EMValueCallBack<List<EMGroup>>() {
            @Override
            public void onSuccess(List<EMGroup> value) {
                HashMap<String, Object> map = new HashMap<>();
                List<String> list = new ArrayList<>();
                // With no joined groups the id list is empty and the request still goes out.
                for (int i = 0; i < value.size(); i++) {
                    list.add(value.get(i).getGroupId());
                }
                map.put("hxGroupIdList", list);
                mHxGroupPresenterImpl.getHxGroup(createRequestBody(map));
            }

            @Override
            public void onError(int error, String errorMsg) {
                // Ends the loading started in initViews, since no group request will follow.
                dismissLoadingDialog();
                ToastUtils.showShortSafe(errorMsg);
            }
        });
    }

    private void initRecycleView() {
        mAdapter = new GroupListAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks only the tapped row as selected and clears every other one, so getGroupId
                // finds at most one match; for example, tapping position 2 of 4 rows leaves rows
                // 0, 1 and 3 unselected.
                if (dataSource != null && dataSource.size() > 0) {
                    for (int i = 0; i < dataSource.size(); i++) {
                        if (i == position) {
                            dataSource.get(i).setSelected(true);
                        } else {
                            dataSource.get(i).setSelected(false);
                        }
                    }
                    // Hands the updated flags back to the adapter so the checked state is redrawn.
                    mAdapter.setData(dataSource);
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh and pull-to-load are both turned off, so the refresh view adds only its
        // scrolling behaviour and custom header.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPullRefreshEnable(false);
        XRefreshViewHeader xRefreshViewHeader = new XRefreshViewHeader(this);
        xRefreshView.setCustomHeaderView(xRefreshViewHeader);
        // Both scroll callbacks only call through to the default behaviour.
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Returns at once if no row is selected or no file was passed in. Otherwise it shows loading,
     * fetches the chosen group's remark list, caches it, and then sends the file, either directly
     * or through getWidthHeight for images.
     */
    private void sendMessage() {
        String groupId = getGroupId();
        if (!TextUtils.isEmpty(groupId) && mData != null) {
            showLoadingDialog();
            // Each send creates a new presenter with its own anonymous view, so the remark result
            // is handled in this method and not by the activity's injected presenters.
            RemarkListPresenterImpl mRemarkListPresenterImpl = new RemarkListPresenterImpl(new RemarkListInteractorImpl());
            mRemarkListPresenterImpl.attachView(new RemarkListView() {
                @Override
                public void getRemarkCompleted(RemarkListEntity data) {
                    // For a non-empty list, the whole remark data is cached under
                    // hx_remark_<groupId>. The current account's own remark goes under
                    // remark_<groupId>_<accountId>, which is reset to empty first so that an
                    // account with no entry ends up with no remark.
                    if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                        PreferenceUtils.setPrefObject(GroupSelectActivity.this, "hx_remark_" + groupId, data.getData());
                        PreferenceUtils.setPrefString(GroupSelectActivity.this, "remark_" + groupId + "_" + AppUtils.getAccountId(), "");
                        for (int i = 0; i < data.getData().getList().size(); i++) {
                            // Stops at the first entry whose account id matches the current
                            // account.
                            if (AppUtils.getAccountId().equals(data.getData().getList().get(i).getAccountId())) {
                                PreferenceUtils.setPrefString(GroupSelectActivity.this, "remark_" + groupId + "_" + AppUtils.getAccountId(), data.getData().getList().get(i).getRemark());
                                break;
                            }
                        }
                    } else {
                        // With no remarks, both cache entries are cleared.
                        PreferenceUtils.setPrefObject(GroupSelectActivity.this, "hx_remark_" + groupId, null);
                        PreferenceUtils.setPrefString(GroupSelectActivity.this, "remark_" + groupId + "_" + AppUtils.getAccountId(), "");
                    }
                    // Image messages need their pixel size, so images go to getWidthHeight, which
                    // sends once the bitmap has loaded; all other files are sent here straight
                    // away.
                    if (getEvent(mData.getFileName()).equals("tms-image")) {
                        getWidthHeight(mData.getFileUrl(), groupId);
                    } else {
                        dismissLoadingDialog();
                        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        // The body's event name is the file type from getEvent, which is always
                        // tms-file on this branch.
                        EMCustomMessageBody customMessageBody = new EMCustomMessageBody(getEvent(mData.getFileName()));
                        Map<String, String> params = new HashMap<>();
                        params.put("fileName", mData.getFileName());
                        params.put("fileSize", String.valueOf(mData.getFileSize()));
                        params.put("fileId", mData.getFileId());
                        params.put("fileUrl", mData.getFileUrl());
                        // File messages carry an empty videoUrl, and unlike images they have no
                        // width or height.
                        params.put("videoUrl", "");
                        customMessageBody.setParams(params);
                        message.addBody(customMessageBody);
                        message.setTo(groupId);
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        message.setAttribute("nickName", getNickName());
                        message.setAttribute("profile", getProfile());
                        message.setAttribute("identity", getIdentity());
                        // Looks up the remark key written above from the message's recipient and
                        // sender.
                        message.setAttribute("remark", getRemark(message));
                        // em_force_notification and em_apns_ext are push attributes for the chat
                        // service; the push carries a fixed title and a one-line preview of this
                        // message.
                        message.setAttribute("em_force_notification", true);
                        JSONObject pushContentObject = new JSONObject();
                        try {
                            pushContentObject.put("em_push_name", "您有一条新消息");
                            pushContentObject.put("em_push_content", EaseCommonUtils.setChatMessageLine(message, null, GroupSelectActivity.this));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        message.setAttribute("em_apns_ext", pushContentObject);
                        EMClient.getInstance().chatManager().sendMessage(message);
                        dismissLoadingDialog();
                        // Finishing before opening the chat means going back from the chat does
                        // not return to this picker.
                        finish();
                        HuanXinUtils.startChatFromLife(GroupSelectActivity.this, groupId);
                    }
                }

                @Override
                public void showErrorMsg(String reqType, String msg) {
                    dismissLoadingDialog();
                    ToastUtils.showShortSafe(msg);
                }

                @Override
                public void hideProgress(String reqType) {

                }

                @Override
                public void showProgress(String reqType) {

                }
            });
            HashMap<String, Object> params = new HashMap<>();
            // Asks for a single page of up to 500 remark entries for the group.
            params.put("pageNum", 1);
            params.put("pageSize", 500);
            params.put("hxGroupId", groupId);
            mRemarkListPresenterImpl.getRemarkList(createRequestBody(params));
        }
    }

    /**
     * Chooses the event name from the text after the last dot, ignoring case. "Photo.JPG" gives
     * tms-image, "report.pdf" gives tms-file, and an empty or null name gives tms-file. A name
     * with no dot is compared whole, so "png" on its own counts as an image, while "." splits to
     * an empty array and falls to tms-file.
     */
    private String getEvent(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            String[] s = fileName.split("\\.");
            if (s != null && s.length > 0) {
                switch (s[s.length - 1].toLowerCase()) {
                    case "png":
                    case "jpg":
                    case "jpeg":
                    case "gif":
                    case "bmp":
                    case "webp":
                        return "tms-image";
                    default:
                        return "tms-file";
                }
            } else {
                return "tms-file";
            }
        }
        return "tms-file";
    }

    /**
     * Returns the group id of the first selected row, or "" when no row is selected, which
     * sendMessage treats as nothing to send.
     */
    private String getGroupId() {
        if (dataSource != null && dataSource.size() > 0) {
            for (int i = 0; i < dataSource.size(); i++) {
                if (dataSource.get(i).isSelected()) {
                    return dataSource.get(i).getHxGroupId();
                }
            }
        }
        return "";
    }

    /**
     * Loads the image at path as a bitmap only to learn its size. If the load fails it hides the
     * loading dialog, shows a toast and sends nothing.
     */
    public void getWidthHeight(String path, String groupId) {
        Log.i("getWidthHeight", "start:" + path);
        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                dismissLoadingDialog();
                ToastUtils.showShortSafe(R.string.file_load_failed);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                dismissLoadingDialog();
                int height = resource.getHeight();
                int width = resource.getWidth();
                // Passes a 200dp limit and the real size to AppUtils.setLimitSize, whose two
                // returned values become the message's width and height.
                int[] result = AppUtils.setLimitSize((int) DimenUtil.dp2px(200), width, height);
                final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                EMCustomMessageBody customMessageBody = new EMCustomMessageBody(getEvent(mData.getFileName()));
                Map<String, String> params = new HashMap<>();
                params.put("fileName", mData.getFileName());
                params.put("fileSize", String.valueOf(mData.getFileSize()));
                params.put("fileId", mData.getFileId());
                params.put("fileUrl", mData.getFileUrl());
                params.put("width", String.valueOf(result[0]));
                params.put("height", String.valueOf(result[1]));
                params.put("videoUrl", "");
                customMessageBody.setParams(params);
                message.addBody(customMessageBody);
                message.setTo(groupId);
                message.setChatType(EMMessage.ChatType.GroupChat);
                message.setAttribute("nickName", getNickName());
                message.setAttribute("profile", getProfile());
                message.setAttribute("identity", getIdentity());
                message.setAttribute("remark", getRemark(message));
                message.setAttribute("em_force_notification", true);
                JSONObject pushContentObject = new JSONObject();
                try {
                    pushContentObject.put("em_push_name", "您有一条新消息");
                    pushContentObject.put("em_push_content", EaseCommonUtils.setChatMessageLine(message, null, GroupSelectActivity.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message.setAttribute("em_apns_ext", pushContentObject);
                EMClient.getInstance().chatManager().sendMessage(message);
                dismissLoadingDialog();
                finish();
                HuanXinUtils.startChatFromLife(GroupSelectActivity.this, groupId);
            }
        });
    }

    /**
     * Caches the account id, nickname and avatar URL that the getters below read for message
     * attributes, then starts the group fetch. A null result ends the chain with the loading
     * dialog still showing.
     */
    @Override
    public void getPersonHomeCompleted(PersonHomeEntity data) {
        if (data != null) {
            PreferenceUtils.setPrefString(this, "accountId", data.getData().getAccountId());
            PreferenceUtils.setPrefString(this, "nickName", data.getData().getNickName());
            PreferenceUtils.setPrefString(this, "profile", data.getData().getExtraInfo().getFileUrl());
            AppUtils.setIdentityName(data.getData().getPreferenceName());
            getGroup();
        }
    }

    private String getNickName() {
        return PreferenceUtils.getPrefString(this, "nickName", "");
    }

    private String getProfile() {
        return PreferenceUtils.getPrefString(this, "profile", "");
    }

    /**
     * Reads the "identity" preference, a key that this class never writes.
     */
    private String getIdentity() {
        return PreferenceUtils.getPrefString(this, "identity", "");
    }

    /**
     * The key matches the one sendMessage writes only when the message's sender equals
     * AppUtils.getAccountId().
     */
    private String getRemark(EMMessage message) {
        return PreferenceUtils.getPrefString(this, "remark_" + message.getTo() + "_" + message.getFrom(), "");
    }
}
