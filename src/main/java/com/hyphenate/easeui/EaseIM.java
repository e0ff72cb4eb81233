/*
 * Lazily created singleton that initialises the chat SDK once and registers one listener. That
 * listener forwards every batch of received messages to an EaseNotifier. getNotifier returns null
 * until init has run.
 */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.List;

/**
 * 聊天模块入口：初始化聊天 SDK，并在收到新消息时发通知栏提醒
 */
public class EaseIM {

    private static EaseIM instance;
    private EaseNotifier notifier;
    private boolean sdkInited = false;

    public static synchronized EaseIM getInstance() {
        if (instance == null) {
            instance = new EaseIM();
        }
        return instance;
    }

    /**
     * Returns true once the chat SDK is initialised; later calls change nothing.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        // Repeat calls return early, so the SDK is initialised and the listener added only once.
        if (sdkInited) {
            return true;
        }
        EMClient.getInstance().init(context, options);
        // The notifier is created before the listener is registered, so onMessageReceived never
        // sees it null.
        notifier = new EaseNotifier(context);
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                notifier.notify(messages);
            }
        });
        sdkInited = true;
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
