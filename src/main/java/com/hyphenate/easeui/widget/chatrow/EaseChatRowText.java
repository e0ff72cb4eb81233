/*
 * A text message row that builds its whole view tree in code, giving each view the id the base
 * class looks up, mirrored for sent and received messages. Binding shows the text with emoticon
 * codes replaced, a bubble tap posts the raw text on RxBus, and the progress and failure marks
 * follow the send status.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.event.HuanXinReplyTextPreviewEvent;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.RxBus;
import com.hyphenate.easeui.widget.avatar.AvatarView;

/**
 * 文字消息行，视图在代码中搭建；点击气泡全屏查看文字
 */
public class EaseChatRowText extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    private int dp(float value) {
        // The value is truncated to an int; for example, 8 dp at density 2.75 gives 22 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onInflateView() {
        setPadding(0, dp(8), 0, dp(8));
        TextView time = new TextView(context);
        time.setId(R.id.timestamp);
        time.setTextColor(Color.parseColor("#999999"));
        time.setTextSize(12);
        LayoutParams timeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeParams.gravity = Gravity.CENTER_HORIZONTAL;
        timeParams.bottomMargin = dp(8);
        addView(time, timeParams);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setPadding(dp(12), 0, dp(12), 0);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        AvatarView avatar = new AvatarView(context);
        avatar.setId(R.id.avatar_view);
        ImageView head = new ImageView(context);
        head.setId(R.id.iv_userhead);
        head.setVisibility(GONE);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        // The column's weight of 1 makes it fill the width between the avatar and the status
        // marks. Its gravity pushes the name and bubble to the right for sent messages and to the
        // left for received ones.
        column.setGravity(showSenderType ? Gravity.END : Gravity.START);
        LayoutParams columnParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        columnParams.leftMargin = dp(8);
        columnParams.rightMargin = dp(8);
        TextView nick = new TextView(context);
        nick.setId(R.id.tv_userid);
        nick.setTextColor(Color.parseColor("#999999"));
        nick.setTextSize(12);
        column.addView(nick);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setId(R.id.bubble);
        bubble.setBackgroundResource(showSenderType ? R.drawable.ease_chat_bubble_send_bg : R.drawable.ease_chat_bubble_receive_bg);
        bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        contentView = new TextView(context);
        contentView.setId(R.id.tv_chatcontent);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(15);
        contentView.setMaxWidth(dp(240));
        // The bubble is capped at 8 lines; longer text is cut in the row.
        contentView.setMaxLines(8);
        bubble.addView(contentView);
        column.addView(bubble);
        TextView ack = new TextView(context);
        ack.setId(R.id.tv_ack);
        ack.setTextSize(11);
        ack.setVisibility(GONE);
        column.addView(ack);

        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setId(R.id.progress_bar);
        // INVISIBLE keeps the bar's 20 dp space, so the bubble does not shift when progress
        // appears.
        progress.setVisibility(INVISIBLE);
        ImageView status = new ImageView(context);
        status.setId(R.id.msg_status);
        status.setImageResource(android.R.drawable.stat_notify_error);
        status.setVisibility(GONE);
        LayoutParams stateParams = new LayoutParams(dp(20), dp(20));
        stateParams.gravity = Gravity.CENTER_VERTICAL;

        // From left to right, sent rows show the status marks, column and avatar; received rows
        // show the reverse, so the avatar sits on the outer edge.
        if (showSenderType) {
            row.addView(progress, stateParams);
            // A copy is used so the two views do not share one params object.
            row.addView(status, new LayoutParams(stateParams));
            row.addView(column, columnParams);
            row.addView(head);
            row.addView(avatar);
        } else {
            row.addView(avatar);
            row.addView(head);
            row.addView(column, columnParams);
            row.addView(progress, stateParams);
            row.addView(status, new LayoutParams(stateParams));
        }
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        // This assumes a text body; any other body type throws ClassCastException here.
        contentView.setText(EaseSmileUtils.getSmiledText(context, ((EMTextMessageBody) message.getBody()).getMessage()));
    }

    @Override
    protected void onBubbleClick() {
        // This replaces the base file preview and posts the raw text, without emoticon
        // replacement.
        RxBus.getInstance().post(new HuanXinReplyTextPreviewEvent(((EMTextMessageBody) message.getBody()).getMessage()));
    }

    @Override
    protected void onMessageSuccess() {
        // No null checks are needed because this layout always creates both views. Create and
        // error states use the base hooks.
        progressBar.setVisibility(INVISIBLE);
        statusView.setVisibility(GONE);
    }

    @Override
    protected void onMessageInProgress() {
        // In progress, only the spinner shows; the failed mark is hidden in case the row last
        // showed a failed message.
        progressBar.setVisibility(VISIBLE);
        statusView.setVisibility(GONE);
    }
}
