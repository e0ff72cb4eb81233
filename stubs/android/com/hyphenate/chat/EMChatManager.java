// Stand-in for the Hyphenate chat SDK: chat manager over conversations kept in memory; sending stores the message and reports to the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends to the in-memory server: the message is stored in its conversation and its status
     * ends as SUCCESS, or FAIL when nobody is logged in or the group no longer exists. The status
     * callback of the message and the listeners (onMessageDelivered) hear the outcome.
     */
    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        EMConversation conversation = getConversation(message.conversationId(), typeOf(message), true);
        conversation.insertMessage(message);
        EMCallBack callBack = message.getMessageStatusCallback();
        int error = 0;
        String errorMsg = null;
        if (!client.isLoggedInBefore()) {
            error = EMError.USER_NOT_LOGIN;
            errorMsg = "User is not logged in";
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat
                && client.groupManager().getGroup(message.getTo()) == null // a known group as it is: the lookup would add back a member who just left
                && client.groupManager().findOrCreateGroup(message.getTo()) == null) {
            error = EMError.GROUP_INVALID_ID;
            errorMsg = "Group does not exist";
        }
        if (error != 0) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callBack != null) {
                callBack.onError(error, errorMsg);
            }
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callBack != null) {
            callBack.onSuccess();
        }
        List<EMMessage> delivered = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageDelivered(delivered);
        }
    }

    /**
     * Stores the message in its conversation as it is, without sending it.
     */
    public void saveMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (message.getFrom() == null && message.direct() == EMMessage.Direct.SEND) {
            message.setFrom(client.getCurrentUser());
        }
        getConversation(message.conversationId(), typeOf(message), true).insertMessage(message);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public void asyncFetchConversationsFromServer(EMValueCallBack<Map<String, EMConversation>> callBack) {
        if (callBack == null) {
            return;
        }
        if (!client.isLoggedInBefore()) {
            callBack.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        callBack.onSuccess(getAllConversations());
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    private static EMConversation.EMConversationType typeOf(EMMessage message) {
        switch (message.getChatType()) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }
}
