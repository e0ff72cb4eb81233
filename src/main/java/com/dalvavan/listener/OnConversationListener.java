/*
 * Callback receiving a list of Hyphenate chat conversations in onCompleted.
 */
package com.dalvavan.listener;

import com.hyphenate.chat.EMConversation;

import java.util.List;

public interface OnConversationListener {
    void onCompleted(List<EMConversation> list);
}
