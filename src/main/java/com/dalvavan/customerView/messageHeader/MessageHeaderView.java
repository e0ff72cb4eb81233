/*
 * Header of the message tab with four entries: system messages, chat, a role-dependent recruitment
 * entry and project notices. The constructor inflates the layout and binds the fields. setData
 * fills three entries from the server entity and the chat entry from the local conversation list,
 * all through the shared setEntry formatting. onClick reports the tap, then opens the list for the
 * tapped entry from inside the AppUtils.checkLogin callback.
 */
package com.dalvavan.customerView.messageHeader;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.HasUnreadMessageEntity;
import com.dalvavan.mvp.ui.activity.approve.ApproveHomeActivity;
import com.dalvavan.mvp.ui.activity.message.SystemMessageListActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmMessageActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectMessageActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSupplierMessageActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.MessageCenterUtils;

import java.util.List;

/**
 * Entries at the top of the message tab: system messages, chats, recruitment messages of the
 * user's role (to-do tasks without one) and project notices, each with its unread count and latest
 * time. Each opens its own list.
 */
public class MessageHeaderView extends LinearLayout {

    @BindView(R.id.tv_system_message)
    TextView mMessage;
    @BindView(R.id.tv_red_point)
    TextView mRedPoint;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.tv_red_point_chat)
    TextView mRedChat;
    @BindView(R.id.tv_time_chat)
    TextView mChatTime;
    @BindView(R.id.tv_chat_message)
    TextView mChatMsg;
    @BindView(R.id.tv_todo_task)
    TextView mToDoTaskHint;
    @BindView(R.id.ll_chat_message)
    LinearLayout mChatContainer;
    @BindView(R.id.ll_todo_task)
    LinearLayout mToDoTask;
    @BindView(R.id.tv_time_zm)
    TextView mTimeZm;
    @BindView(R.id.tv_red_point_zm)
    TextView mRedPointZm;
    @BindView(R.id.tv_project_task)
    TextView mProjectTask;
    @BindView(R.id.tv_time_project)
    TextView mProjectTime;
    @BindView(R.id.tv_red_point_project)
    TextView mReadPointProject;
    @BindView(R.id.ll_project_task)
    LinearLayout mProjectTaskContainer;

    /**
     * Kept for starting activities, reading strings and formatting times after construction.
     */
    private Context context;

    public MessageHeaderView(Context context) {
        this(context, null);
    }

    public MessageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflate must come before ButterKnife.bind, because bind looks the @BindView ids up
        // among the children added here.
        LayoutInflater.from(context).inflate(R.layout.layout_message_header, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_system_message, R.id.ll_chat_message, R.id.ll_todo_task, R.id.ll_project_task})
    public void onClick(View view) {
        // Reports the click to the GrowingIO SDK before any navigation.
        VdsAgent.onClick(this, view);
        // The id is copied into a final local because the login callback can run later and needs
        // it inside the anonymous class.
        final int id = view.getId();
        AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
            @Override
            public void onCheckLoginCompleted() {
                switch (id) {
                    case R.id.ll_system_message:
                        context.startActivity(new Intent(context, SystemMessageListActivity.class));
                        break;
                    case R.id.ll_chat_message:
                        HuanXinUtils.startConversationList(context);
                        break;
                    case R.id.ll_todo_task:
                        // 招募消息：先锋看任务，供应商/摆渡人看供应商消息，其余看待办
                        if (AccountRoleInfoUtils.isRoleTypePioneer(context, AppUtils.getAccountId())) {
                            context.startActivity(new Intent(context, ZmMessageActivity.class));
                        } else if (AccountRoleInfoUtils.isRoleTypeSupplier(context, AppUtils.getAccountId())
                                || AccountRoleInfoUtils.isRoleTypePartner(context, AppUtils.getAccountId())) {
                            context.startActivity(new Intent(context, ZmSupplierMessageActivity.class));
                        } else {
                            context.startActivity(new Intent(context, ApproveHomeActivity.class));
                        }
                        break;
                    case R.id.ll_project_task:
                        context.startActivity(new Intent(context, ZmProjectMessageActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * 各入口的未读数、最新时间和内容：系统、招募、项目来自服务端，聊天来自环信会话
     */
    public void setData(HasUnreadMessageEntity.DataEntity data) {
        // A null entity leaves the three server entries as they were, but the chat entry below is
        // still refreshed.
        if (data != null) {
            setEntry(data.getSystem(), mMessage, mTime, mRedPoint);
            setEntry(data.getZm(), mToDoTaskHint, mTimeZm, mRedPointZm);
            setEntry(data.getProject(), mProjectTask, mProjectTime, mReadPointProject);
        }
        // Only the first conversation of the list from AppUtils.loadConversationList supplies the
        // chat preview.
        List<EMConversation> conversations = AppUtils.loadConversationList(EMClient.getInstance().chatManager().getAllConversations());
        // With no conversations, last is null. The call below then gets time 0 and text "", which
        // setEntry shows as a blank time and the message_is_empty string.
        EMMessage last = conversations.isEmpty() ? null : conversations.get(0).getLastMessage();
        // The chat unread count comes from MessageCenterUtils and not from the server entity, so
        // it can change even when data is null.
        setEntry(MessageCenterUtils.getChatUnreadCount(), last == null ? 0 : last.getMsgTime(),
                last == null ? "" : EaseCommonUtils.setChatMessageLine(last, null, context), mChatMsg, mChatTime, mRedChat);
    }

    /**
     * A null item leaves that entry's views untouched, so the values from any earlier setData stay
     * on screen.
     */
    private void setEntry(HasUnreadMessageEntity.Item item, TextView content, TextView time, TextView redPoint) {
        if (item != null) {
            setEntry(item.getCount(), item.getTime(), item.getContent(), content, time, redPoint);
        }
    }

    /**
     * Example: count 3, time 0, text "" gives the message_is_empty text, an empty time and a
     * visible badge "3". Count 0 hides the badge.
     */
    private void setEntry(int count, long time, String text, TextView content, TextView timeView, TextView redPoint) {
        content.setText(TextUtils.isEmpty(text) ? context.getString(R.string.message_is_empty) : text);
        timeView.setText(time > 0 ? DateUtils.getQaTime(time, context) : "");
        redPoint.setText(String.valueOf(count));
        // The badge hides for any count of zero or below. Its text is set even when hidden.
        redPoint.setVisibility(count > 0 ? VISIBLE : GONE);
        // Visibility changes are reported to the GrowingIO SDK as well, with the same value.
        VdsAgent.onSetViewVisibility(redPoint, count > 0 ? VISIBLE : GONE);
    }
}
