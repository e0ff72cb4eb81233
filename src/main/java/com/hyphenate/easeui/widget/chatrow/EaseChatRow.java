/*
 * The base of the chat message rows. The constructor lets the subclass build its views, then looks
 * up the shared child views by id and null-checks each before use. setUpView binds a message: it
 * fills the time label, avatar, name and click handling, then calls the subclass's own binding and
 * one status hook chosen by the message's send status. The adapter is read only to compare times
 * with the message above. Taps, long-press menu choices and avatar clicks are posted as events on
 * RxBus for the hosting screen to act on.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.event.HuanXinAddLifeEvent;
import com.hyphenate.easeui.event.HuanXinFilePreviewEvent;
import com.hyphenate.easeui.event.HuanXinMultiEditEvent;
import com.hyphenate.easeui.event.HuanXinPersonEvent;
import com.hyphenate.easeui.event.HuanXinReSendEvent;
import com.hyphenate.easeui.event.HuanXinTagSelectEvent;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.RxBus;
import com.hyphenate.easeui.widget.avatar.AvatarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 聊天消息行的基类：子类在 onInflateView 中放入自己的布局（须含 timestamp、avatar_view、iv_userhead、
 * tv_userid、bubble、progress_bar、msg_status、tv_ack），基类设置时间、头像、昵称、发送状态和点击
 */
public abstract class EaseChatRow extends LinearLayout {

    /**
     * A time label is shown when a message comes more than this long after the one above it.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    /**
     * This is the adapter index, used to find the message shown just above this one.
     */
    protected int position;
    protected boolean isSender;
    /**
     * Which layout to use: the sent one (true) or the received one.
     */
    protected boolean showSenderType;
    /**
     * Multi-select mode of the chat.
     */
    protected boolean isEdit;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected AvatarView mAvatar;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;

    /**
     * With this constructor the adapter is never set, because setUpView does not take one. Every
     * bind therefore shows the time label.
     */
    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.isSender = isSender;
        // showSenderType must be set before initView, because onInflateView picks the mirrored
        // layout from it.
        this.showSenderType = isSender;
        // initView runs inside the constructor, so onInflateView and onFindViewById run before
        // subclass field initializers. A subclass field that has an initializer would be reset
        // after those hooks.
        initView();
    }

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.isSender = message.direct() == EMMessage.Direct.SEND;
        this.showSenderType = isSender;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        // The subclass views must exist before the lookups below; any id the layout lacks gives
        // null.
        onInflateView();
        timeStampView = findViewById(R.id.timestamp);
        userAvatarView = findViewById(R.id.iv_userhead);
        mAvatar = findViewById(R.id.avatar_view);
        bubbleLayout = findViewById(R.id.bubble);
        usernickView = findViewById(R.id.tv_userid);
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        ackedView = findViewById(R.id.tv_ack);
        ImageView select = findViewById(R.id.iv_select);
        // The select mark is optional. When present it gets the state drawable, so setting it
        // selected or not switches its look.
        if (select != null) {
            select.setImageDrawable(selectDrawable());
        }
        onFindViewById();
    }

    public boolean isSender() {
        return isSender;
    }

    /**
     * Binds the row to the message at position of the adapter.
     */
    public void setUpView(EMMessage message, int position, boolean isEdit) {
        this.message = message;
        this.position = position;
        this.isEdit = isEdit;
        setUpBaseView();
        // The base binding runs first, then the subclass, then the status hook, so a subclass can
        // override what the base set. Any status not listed calls no hook.
        onSetUpView();
        switch (message.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
        }
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            EMMessage previous = null;
            // Only an EMMessage directly above counts. At position 0, without an adapter, or with
            // another item type above, the time is always shown.
            if (position > 0 && adapter != null && adapter.getItem(position - 1) instanceof EMMessage) {
                previous = (EMMessage) adapter.getItem(position - 1);
            }
            // The gap must exceed five minutes. Messages at 10:00:00 and 10:05:00 (300000 ms
            // apart) hide the label, while 10:05:01 shows it.
            if (previous == null || message.getMsgTime() - previous.getMsgTime() > TIME_GAP) {
                timeStampView.setText(formatTime(message.getMsgTime()));
                timeStampView.setVisibility(VISIBLE);
            } else {
                timeStampView.setVisibility(GONE);
            }
        }
        String nickName = message.getStringAttribute("nickName", "");
        String identity = message.getStringAttribute("identity", "");
        String remark = message.getStringAttribute("remark", "");
        if (TextUtils.isEmpty(nickName)) {
            // Without a nickName attribute the sender id is used, or an empty string if that is
            // null.
            nickName = message.getFrom() == null ? "" : message.getFrom();
        }
        if (userAvatarView != null) {
            userAvatarView.setVisibility(GONE);
        }
        if (mAvatar != null) {
            mAvatar.setVisibility(VISIBLE);
            mAvatar.setData(nickName, message.getStringAttribute("profile", ""), 40);
            // The listeners are set again on every bind and read the message field at click time,
            // so a reused row acts on the message it currently shows.
            mAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getInstance().post(new HuanXinPersonEvent(message.getFrom()));
                }
            });
        }
        if (usernickView != null) {
            if (isSender) {
                usernickView.setVisibility(GONE);
            } else {
                // The remark wins over the nickname, and the identity is appended after " · ". For
                // example, an empty remark, nickname "N" and identity "I" give "N · I".
                String name = TextUtils.isEmpty(remark) ? nickName : remark;
                usernickView.setText(TextUtils.isEmpty(identity) ? name : name + " · " + identity);
                usernickView.setVisibility(VISIBLE);
            }
        }
        if (ackedView != null) {
            ackedView.setVisibility(GONE);
        }
        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is checked at click time, so tapping the mark of a message that
                    // is no longer failed does nothing.
                    if (message.status() == EMMessage.Status.FAIL) {
                        RxBus.getInstance().post(new HuanXinReSendEvent(message));
                    }
                }
            });
        }
        if (bubbleLayout != null) {
            if (isEdit) {
                // In multi-select mode a tap selects the message (the row's own container listener).
                bubbleLayout.setOnClickListener(null);
                bubbleLayout.setOnLongClickListener(null);
                // Clearing the listener alone leaves the bubble clickable from an earlier bind;
                // turning clickability off lets taps reach the parent's select handling.
                bubbleLayout.setClickable(false);
                bubbleLayout.setLongClickable(false);
            } else {
                bubbleLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBubbleClick();
                    }
                });
                bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showMenu();
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * A tap on an uploaded file, image or video opens its preview.
     */
    protected void onBubbleClick() {
        // Only custom bodies open a preview here; every other body type returns, unless a subclass
        // overrides this method.
        if (!(message.getBody() instanceof EMCustomMessageBody)) {
            return;
        }
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        String event = body.event();
        if ("tms-file".equals(event) || "tms-image".equals(event) || "tms-video".equals(event)) {
            // Videos read videoUrl, while files and images read fileUrl; a missing key gives null.
            String url = "tms-video".equals(event) ? params.get("videoUrl") : params.get("fileUrl");
            RxBus.getInstance().post(new HuanXinFilePreviewEvent(params.get("fileId"), params.get("fileName"),
                    EaseCommonUtils.getCacheImages(url, context)));
        }
    }

    /**
     * Long press: copy a text message; for an uploaded file, tag it to a patient (accounts with
     * roles), start multi-select, or add it to the life diary.
     */
    private void showMenu() {
        final List<String> items = new ArrayList<>();
        final boolean isText = message.getBody() instanceof EMTextMessageBody;
        final boolean isFile = EaseCommonUtils.checkHasSelectButton(message);
        final boolean hasRoles = EaseCommonUtils.getAccountRoles(context);
        if (isText) {
            items.add("复制");
        }
        // Text gets "copy". A file with account roles gets "tag", "multi-select" and "diary"; a
        // file without roles gets only "diary".
        if (isFile && hasRoles) {
            items.add("标注");
            items.add("多选");
        }
        if (isFile) {
            items.add("添加到生命日记");
        }
        // When no item applies, for example a custom body that is not a selectable file, no dialog
        // is shown.
        if (items.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // The handler switches on the label text, so these strings must match the ones
                    // added above.
                    String item = items.get(which);
                    // fileId is read only for file messages and stays empty for text.
                    String fileId = isFile ? ((EMCustomMessageBody) message.getBody()).getParams().get("fileId") : "";
                    switch (item) {
                        case "复制":
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText(null,
                                    ((EMTextMessageBody) message.getBody()).getMessage()));
                            break;
                        case "标注":
                            RxBus.getInstance().post(new HuanXinTagSelectEvent(message.getMsgId(), fileId));
                            break;
                        case "多选":
                            // Multi-select calls deleteAllMultiSelect and then sendMultiSelect for
                            // the message's recipient id and this message, and finally posts an
                            // event that switches the chat into edit mode.
                            EaseCommonUtils.deleteAllMultiSelect(context, message.getTo());
                            EaseCommonUtils.sendMultiSelect(context, message.getTo(), message.getMsgId(), fileId);
                            RxBus.getInstance().post(new HuanXinMultiEditEvent(true));
                            break;
                        case "添加到生命日记":
                            RxBus.getInstance().post(new HuanXinAddLifeEvent(fileId));
                            break;
                    }
                })
                .show();
    }

    private static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        // The message time is compared with the current time at each bind. A different year gives
        // the full date; the same year but a different day gives "MM-dd HH:mm"; the same day gives
        // only "HH:mm".
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // The locale is fixed, so the output does not follow the device locale; a new formatter is
        // built on each call.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Select mark: a filled blue circle when selected, a grey ring otherwise.
     */
    private StateListDrawable selectDrawable() {
        GradientDrawable selected = new GradientDrawable();
        selected.setShape(GradientDrawable.OVAL);
        selected.setColor(Color.parseColor("#0A47ED"));
        GradientDrawable normal = new GradientDrawable();
        normal.setShape(GradientDrawable.OVAL);
        normal.setStroke((int) EaseCommonUtils.dip2px(context, 1.5f), Color.parseColor("#BBBBBB"));
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        // StateListDrawable uses the first matching entry, and the empty state set matches every
        // state, so it must be added last.
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /**
     * The subclass must add its views to this row; the base then finds them by id.
     */
    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    /**
     * Called on each bind after the base fields are filled, with message and position already set.
     */
    protected abstract void onSetUpView();

    /**
     * These are empty defaults that subclasses override for the status they care about.
     */
    protected void onMessageCreate() {
    }

    protected void onMessageSuccess() {
    }

    /**
     * Shows the failed mark, which resends on tap.
     */
    protected void onMessageError() {
        // On failure the progress bar is hidden and the failed mark is shown.
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(VISIBLE);
        }
    }

    protected void onMessageInProgress() {
    }
}
