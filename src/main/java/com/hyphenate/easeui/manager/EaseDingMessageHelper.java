package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群消息已读回执（DING 消息）：记录每条消息的已读成员监听
 */
public class EaseDingMessageHelper {

    /**
     * Told the accounts that have read a ding message.
     */
    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }

    private static final String KEY_DING_MESSAGE = "EMDingMessageKey";
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private final Map<String, WeakReference<IAckUserUpdateListener>> listeners = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        return message != null && message.getChatType() == EMMessage.ChatType.GroupChat
                && message.getBooleanAttribute(KEY_DING_MESSAGE, false);
    }

    /**
     * One listener per message; the row holding it may be recycled, so it is held weakly.
     */
    public synchronized void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        if (message == null || !isDingMessage(message)) {
            return;
        }
        if (listener == null) {
            listeners.remove(message.getMsgId());
        } else {
            listeners.put(message.getMsgId(), new WeakReference<>(listener));
        }
    }
}
