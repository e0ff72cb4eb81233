/*
 * Builds the group chat screen in code: a message list over a hidden multi-select bar, an input
 * bar and a hidden extension menu. The list shows a window of the newest showCount local messages;
 * stopping a scroll at the top pages older local messages in, and when the local store has none a
 * history request goes out on RxBus and the answer, stored by onHistoryLoaded, widens the window.
 * Send callbacks and the SDK listener post HuanXinRefreshLastEvent, whose subscriber runs on the
 * main thread and reloads, instead of redrawing the list themselves. The listener and the bus
 * subscriptions made in onViewCreated are released in onDestroyView.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.event.HuanXinAtListEvent;
import com.hyphenate.easeui.event.HuanXinAtSelectEvent;
import com.hyphenate.easeui.event.HuanXinEnrollEvent;
import com.hyphenate.easeui.event.HuanXinExtendEvent;
import com.hyphenate.easeui.event.HuanXinFilePreUploadEvent;
import com.hyphenate.easeui.event.HuanXinGetHistoryCompletedEvent;
import com.hyphenate.easeui.event.HuanXinGetHistoryPreEvent;
import com.hyphenate.easeui.event.HuanXinMenuChangedEvent;
import com.hyphenate.easeui.event.HuanXinMultiEditEvent;
import com.hyphenate.easeui.event.HuanXinMultiSelectEvent;
import com.hyphenate.easeui.event.HuanXinRefreshLastEvent;
import com.hyphenate.easeui.model.AtUserEntity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.hyphenate.easeui.utils.RxBus;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowCustom;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 群聊页：显示会话消息（最新的在下方，上拉到顶加载更早的本地消息，本地没有时向服务端取漫游消息），
 * 发送输入的文字，@群成员，扩展菜单（拍摄、相册、文件、关联项目、报名）和多选标注。
 * 参数：conversationId（群 id）
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    /**
     * Size of one page of older messages and of the first window shown.
     */
    private static final int PAGE_SIZE = 20;

    private String conversationId;
    /**
     * Created on first use by the true flag in onCreateView, so later calls do not check it for
     * null.
     */
    private EMConversation conversation;
    /**
     * Rows the adapter draws, oldest first; reload is the only method that changes it.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    /**
     * How many of the newest local messages are shown.
     */
    private int showCount = PAGE_SIZE;
    /**
     * Multi-select mode, set by HuanXinMultiEditEvent and passed to every row in getView.
     */
    private boolean isEdit = false;
    /**
     * True while one server history request is out; stops loadMore and onResume from sending
     * another before onHistoryLoaded clears it.
     */
    private boolean isLoadingHistory = false;
    private final List<AtUserEntity> atUsers = new ArrayList<>();

    private ListView listView;
    private MessageAdapter adapter;
    private EditText editText;
    private LinearLayout extendMenu;
    private LinearLayout inputBar;
    private LinearLayout multiBar;
    /**
     * Kept so onDestroyView can cancel every bus subscription made for this view.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // With no arguments the id stays null, and the HuanXinGetHistoryCompletedEvent filter and
        // onMessageReceived then match nothing.
        conversationId = getArguments() == null ? null : getArguments().getString("conversationId");
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId,
                EMConversation.EMConversationType.GroupChat, true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setSelector(android.R.color.transparent);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        // Paging is triggered when scrolling stops, not on every scroll frame, so one fling to the
        // top asks for one page.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // An empty list is skipped here; onResume starts the first load for that case.
                if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && messages.size() > 0) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Height 0 with weight 1 lets the list take all the space the bars below leave free.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        multiBar = new LinearLayout(context);
        multiBar.setGravity(Gravity.CENTER);
        multiBar.setBackgroundColor(Color.WHITE);
        multiBar.addView(button(context, "标注所选文件", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection itself lives in EaseCommonUtils preferences under this group id;
                // the event only says which group to act on.
                RxBus.getInstance().post(new HuanXinMultiSelectEvent(conversationId));
            }
        }));
        // Shown only in multi-select mode, in place of the input bar.
        multiBar.setVisibility(View.GONE);
        root.addView(multiBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        inputBar = new LinearLayout(context);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(Color.WHITE);
        int padding = dp(8);
        inputBar.setPadding(padding, padding, padding, padding);
        editText = new EditText(context);
        editText.setHint("请输入消息");
        editText.setMaxLines(4);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a single "@" opens the member picker.
                if (count == 1 && before == 0 && s.charAt(start) == '@') {
                    // Reached only when one character was inserted without replacing any, so
                    // pasting "@Ann" does not open the picker; e.g. typing @ after "hi " gives
                    // start 3, before 0, count 1.
                    RxBus.getInstance().post(new HuanXinAtListEvent());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputBar.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(button(context, "+", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button both opens and closes the menu.
                extendMenu.setVisibility(extendMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }));
        inputBar.addView(button(context, "发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text goes on; sendTextMessage trims only to test for emptiness and sends
                // the text untrimmed.
                sendTextMessage(editText.getText().toString());
            }
        }));
        root.addView(inputBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        extendMenu = new LinearLayout(context);
        extendMenu.setBackgroundColor(Color.WHITE);
        extendMenu.setVisibility(View.GONE);
        // Each item hides the menu and posts its event; the event objects are built once here and
        // the same instance is posted on every click.
        addMenuItem(context, "拍摄", new HuanXinFilePreUploadEvent("camera"));
        addMenuItem(context, "相册", new HuanXinFilePreUploadEvent("gallery"));
        addMenuItem(context, "文件", new HuanXinFilePreUploadEvent("file"));
        addMenuItem(context, "关联项目", new HuanXinExtendEvent("project"));
        addMenuItem(context, "报名", new HuanXinExtendEvent("enroll"));
        root.addView(extendMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with removeMessageListener in onDestroyView; onMessageReceived is called by the
        // SDK, not on the main thread.
        EMClient.getInstance().chatManager().addMessageListener(this);
        // Posted after a send finishes and when a message for this group arrives; reloads and
        // jumps to the newest message.
        subscribe(HuanXinRefreshLastEvent.class, new Action1<HuanXinRefreshLastEvent>() {
            @Override
            public void call(HuanXinRefreshLastEvent event) {
                refreshSelectLast();
            }
        });
        subscribe(HuanXinMenuChangedEvent.class, new Action1<HuanXinMenuChangedEvent>() {
            @Override
            public void call(HuanXinMenuChangedEvent event) {
                adapter.notifyDataSetChanged();
            }
        });
        subscribe(HuanXinMultiEditEvent.class, new Action1<HuanXinMultiEditEvent>() {
            @Override
            public void call(HuanXinMultiEditEvent event) {
                // Switching modes swaps the multi-select bar and the input bar and redraws rows so
                // they show or hide their select state.
                isEdit = event.isEdit();
                multiBar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                inputBar.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                // The menu is closed in both modes so it is not left open under the multi-select
                // bar.
                extendMenu.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
        subscribe(HuanXinAtSelectEvent.class, new Action1<HuanXinAtSelectEvent>() {
            @Override
            public void call(HuanXinAtSelectEvent event) {
                insertAt(event);
            }
        });
        subscribe(HuanXinEnrollEvent.class, new Action1<HuanXinEnrollEvent>() {
            @Override
            public void call(HuanXinEnrollEvent event) {
                // The project fields from the enroll event become the custom message params, sent
                // under the event's own name.
                Map<String, String> params = new HashMap<>();
                params.put("projectId", event.getProjectId());
                params.put("projectName", event.getProjectName());
                params.put("projectCoverUrl", event.getProjectCover());
                sendCustomMessage(event.getEventName(), params);
            }
        });
        subscribe(HuanXinGetHistoryCompletedEvent.class, new Action1<HuanXinGetHistoryCompletedEvent>() {
            @Override
            public void call(HuanXinGetHistoryCompletedEvent event) {
                // The bus is shared, so answers for other groups are ignored; a null id matches
                // nothing.
                if (conversationId != null && conversationId.equals(event.getGroupId())) {
                    onHistoryLoaded(event.getList());
                }
            }
        });
        // First fill of the list from local messages, before onResume may ask the server.
        refreshSelectLast();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so messages that arrived while the screen was away stop counting as
        // unread.
        conversation.markAllMessagesAsRead();
        // 本地没有消息时从服务器漫游历史消息（ChatActivity 在 onResume 里订阅了 HuanXinGetHistoryPreEvent）
        if (messages.isEmpty() && !isLoadingHistory) {
            // With nothing shown, loadMore tries the local store first and only then asks the
            // server.
            loadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Done here rather than later so no callback reaches the views of a destroyed layout.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        for (Subscription subscription : subscriptions) {
            RxBus.cancelSubscription(subscription);
        }
        subscriptions.clear();
    }

    private <T> void subscribe(Class<T> type, Action1<T> action) {
        // observeOn moves every action to the main thread, so subscribers may touch views even
        // when the event was posted from an SDK thread.
        subscriptions.add(RxBus.getInstance().toObservable(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action));
    }

    private int dp(float value) {
        // Truncates, so 8 dp at density 2.75 becomes 22 px.
        return (int) EaseCommonUtils.dip2px(requireContext(), value);
    }

    private TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(Color.parseColor("#0A47ED"));
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), dp(8), dp(12), dp(8));
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Items share the menu width equally through weight 1.
     */
    private void addMenuItem(Context context, String text, final Object event) {
        TextView item = button(context, text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenu.setVisibility(View.GONE);
                RxBus.getInstance().post(event);
            }
        });
        item.setTextColor(Color.parseColor("#333333"));
        extendMenu.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    // ---------------- 消息列表 ----------------

    /**
     * Reloads the newest messages of the conversation and shows the last one.
     */
    private void refreshSelectLast() {
        reload();
        if (!messages.isEmpty()) {
            // Scrolls so the newest message, the last row, is in view.
            listView.setSelection(messages.size() - 1);
        }
    }

    private void reload() {
        // Keeps only the last showCount messages; e.g. 45 messages with showCount 20 gives from 25
        // and rows 25 to 44, while 12 messages give from 0 and all 12.
        List<EMMessage> all = conversation.getAllMessages();
        int from = Math.max(0, all.size() - showCount);
        messages.clear();
        messages.addAll(all.subList(from, all.size()));
        // Marked on every reload so messages that appear while the screen is open do not stay
        // unread.
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the next page of older local messages; when there are none left, asks the server for
     * the messages before the oldest one shown.
     */
    private void loadMore() {
        String firstMsgId = messages.isEmpty() ? "" : messages.get(0).getMsgId();
        // Asks the local store for up to PAGE_SIZE messages older than the first one shown.
        List<EMMessage> older = conversation.loadMoreMsgFromDB(firstMsgId, PAGE_SIZE);
        if (!older.isEmpty()) {
            // Widens the window by the page just found; e.g. 20 shown and 20 older gives showCount
            // 40.
            showCount = messages.size() + older.size();
            reload();
            // The former first message now sits at index older.size(), so selecting it keeps the
            // view where the user was instead of jumping to the top.
            listView.setSelection(older.size());
        } else if (!isLoadingHistory) {
            isLoadingHistory = true;
            // The answer comes back as HuanXinGetHistoryCompletedEvent and is handled by
            // onHistoryLoaded.
            RxBus.getInstance().post(new HuanXinGetHistoryPreEvent(conversationId, firstMsgId));
        }
    }

    /**
     * Stores the server's messages in the conversation and shows them above the current ones.
     */
    private void onHistoryLoaded(List<?> list) {
        // Cleared first so an empty or failed answer still lets the next scroll ask again.
        isLoadingHistory = false;
        int added = 0;
        if (list != null) {
            for (Object item : list) {
                EMMessage message = EaseCommonUtils.getMessageByEntity(item, getContext());
                // Items that cannot be turned into a message, or whose id is already stored, are
                // skipped and not counted, so a page sent twice adds nothing.
                if (message == null || conversation.getMessage(message.getMsgId(), false) != null) {
                    continue;
                }
                // A stored message without a recipient is given this group as its target.
                if (TextUtils.isEmpty(message.getTo())) {
                    message.setTo(conversationId);
                }
                // Saved into the local store; reload then reads it back through the conversation.
                EMClient.getInstance().chatManager().saveMessage(message);
                added++;
            }
        }
        // Nothing new: the window stays as it is and only a notice is shown.
        if (added == 0) {
            Toast.makeText(getContext(), "没有更多消息了", Toast.LENGTH_SHORT).show();
            return;
        }
        // Widens the window by the saved count; e.g. 20 shown and 15 added gives showCount 35.
        showCount = messages.size() + added;
        reload();
        // Keeps the former first message at the top; min keeps the index inside the list if reload
        // returned fewer rows than expected.
        listView.setSelection(Math.min(added, messages.size() - 1));
    }

    // ---------------- 发送 ----------------

    private void insertAt(HuanXinAtSelectEvent event) {
        // The remark is preferred over the nickname; with neither the name is empty.
        String name = TextUtils.isEmpty(event.getRemark()) ? event.getNickName() : event.getRemark();
        if (name == null) {
            name = "";
        }
        // Recorded even if the same member was picked before; sendTextMessage filters by the final
        // text.
        atUsers.add(new AtUserEntity(event.getAccountId(), name));
        int cursor = editText.getSelectionStart();
        Editable text = editText.getText();
        // A negative start means no cursor, so the name goes at the end.
        if (cursor < 0) {
            cursor = text.length();
        }
        // The "@" was typed already; a pick made without one gets it added.
        String insert = (cursor > 0 && text.charAt(cursor - 1) == '@') ? name + " " : "@" + name + " ";
        // E.g. "hi @" with the cursor at 4 becomes "hi @Ann ", while "hi " with the cursor at 3
        // becomes "hi @Ann ".
        text.insert(cursor, insert);
        // The cursor ends after the trailing space, ready for the next word.
        editText.setSelection(cursor + insert.length());
    }

    private void sendTextMessage(String content) {
        // Blank or whitespace-only input sends nothing and keeps the text and picked members.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        List<AtUserEntity> mentioned = new ArrayList<>();
        for (AtUserEntity user : atUsers) {
            // E.g. Ann and Bob were picked but "@Bob" was deleted: only Ann goes into at_user.
            if (content.contains("@" + user.getName())) {
                mentioned.add(user);
            }
        }
        if (!mentioned.isEmpty()) {
            // The attribute is set only when at least one member is still mentioned.
            message.setAttribute("at_user", new Gson().toJson(mentioned));
        }
        send(message);
        // The picks and the text are cleared as soon as the send starts, not when it succeeds.
        atUsers.clear();
        editText.setText("");
    }

    private void sendCustomMessage(String event, Map<String, String> params) {
        // The recipient is set below, after the body, because createSendMessage is not given one.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(event);
        body.setParams(params);
        message.addBody(body);
        message.setTo(conversationId);
        send(message);
    }

    /**
     * Adds the sender's nickname, avatar, identity and group remark, sends to the group and shows
     * the result.
     */
    private void send(EMMessage message) {
        Context context = requireContext();
        // Set here for every outgoing message so the group receives it as a group message.
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("nickName", PreferenceUtils.getPrefString(context, "nickName", ""));
        message.setAttribute("profile", PreferenceUtils.getPrefString(context, "profile", ""));
        message.setAttribute("identity", PreferenceUtils.getPrefString(context, "identity", ""));
        // The remark is read from a preference keyed by group and sender, e.g.
        // "remark_<group>_<me>", and is empty when none was saved.
        message.setAttribute("remark", PreferenceUtils.getPrefString(context,
                "remark_" + message.getTo() + "_" + message.getFrom(), ""));
        // The send ends later, off the main thread: its status callback shows the result.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The callback is not on the main thread, so it posts an event whose subscriber
                // reloads on the main thread.
                RxBus.getInstance().post(new HuanXinRefreshLastEvent());
            }

            @Override
            public void onError(int code, String error) {
                // The toast is posted to the main thread through the list view; the reload then
                // redraws the row with its failed status.
                listView.post(() -> Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show());
                RxBus.getInstance().post(new HuanXinRefreshLastEvent());
            }
        });
        // Returns before the send finishes; the callback above reports the outcome.
        EMClient.getInstance().chatManager().sendMessage(message);
        // Shows the new message at once, while it is still being sent.
        refreshSelectLast();
    }

    // ---------------- 消息监听 ----------------

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // One refresh is enough for a batch, so the loop stops at the first message for this
        // group; messages for other groups are ignored.
        for (EMMessage message : list) {
            if (conversationId != null && conversationId.equals(message.conversationId())) {
                RxBus.getInstance().post(new HuanXinRefreshLastEvent());
                return;
            }
        }
    }

    /**
     * Reads the fragment's messages list directly, so every reload must be followed by
     * notifyDataSetChanged, as reload does.
     */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids change whenever older messages are added above.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRow row;
            // Custom bodies get the custom row; every other body type is drawn as text.
            if (message.getBody() instanceof EMCustomMessageBody) {
                row = new EaseChatRowCustom(getActivity(), message, position, this);
            } else {
                row = new EaseChatRowText(getActivity(), message, position, this);
            }
            // Rows get the edit flag so they can show their select state in multi-select mode.
            row.setUpView(message, position, isEdit);
            return row;
        }
    }
}
