package com.dalvavan.utils;

import com.dalvavan.event.RedPointNumberEvent;
import com.dalvavan.listener.RequestCallBack;
import com.dalvavan.mvp.entity.UnReadCountEntity;
import com.dalvavan.mvp.interactor.impl.UnReadCountInteractorImpl;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.List;

/**
 * 消息中心：未读数（服务端消息未读数 + 环信会话未读数）与离线推送打开的群
 */
public class MessageCenterUtils {

    /**
     * 离线推送（环信 extras "g"）带来的群 id，环信登录后打开
     */
    private static String offlineGroupId = "";

    public static String getOfflineGroupId() {
        return offlineGroupId;
    }

    public static void setOfflineGroupId(String groupId) {
        offlineGroupId = groupId;
    }

    /**
     * 有新消息：重新计算未读总数并以 RedPointNumberEvent 发出（首页角标、消息 tab 刷新）。未登录时为 0。
     */
    public static void receiveNewMessage() {
        if (!AppUtils.isLogin()) {
            RxBus.getInstance().post(new RedPointNumberEvent(0));
            return;
        }
        new UnReadCountInteractorImpl().getUnReadCount(new RequestCallBack<UnReadCountEntity>() {
            @Override
            public void success(UnReadCountEntity data) {
                RxBus.getInstance().post(new RedPointNumberEvent(data.getData() + getChatUnreadCount()));
            }

            @Override
            public void onError(String errorMsg) {
                RxBus.getInstance().post(new RedPointNumberEvent(getChatUnreadCount()));
            }

            @Override
            public void onError(String errorMsg, String code) {
                onError(errorMsg);
            }
        });
    }

    /**
     * 环信各群会话的未读消息数之和
     */
    public static int getChatUnreadCount() {
        int count = 0;
        try {
            List<EMConversation> conversations = AppUtils.loadConversationList(EMClient.getInstance().chatManager().getAllConversations());
            for (EMConversation conversation : conversations) {
                count += conversation.getUnreadMsgCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
