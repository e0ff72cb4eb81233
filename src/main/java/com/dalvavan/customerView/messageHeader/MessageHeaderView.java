package com.dalvavan.customerView.messageHeader;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.approve.ApproveHomeActivity;
import com.dalvavan.mvp.ui.activity.message.SystemMessageListActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectMessageActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.HuanXinUtils;

/**
 * Entries at the top of the message tab: system messages, chats, to-do tasks and project
 * notices. Each opens its own list.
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

    private Context context;

    public MessageHeaderView(Context context) {
        this(context, null);
    }

    public MessageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_message_header, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_system_message, R.id.ll_chat_message, R.id.ll_todo_task, R.id.ll_project_task})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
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
                        context.startActivity(new Intent(context, ApproveHomeActivity.class));
                        break;
                    case R.id.ll_project_task:
                        context.startActivity(new Intent(context, ZmProjectMessageActivity.class));
                        break;
                }
            }
        });
    }
}
