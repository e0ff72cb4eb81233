/*
 * Handles a tap on a vivo push notification by reading the message's parameter map and, when the
 * map has entries, passing the value under key "g" to PushHelper.setHxOfflineMsg.
 */
package com.dalvavan.receiver;

import android.content.Context;

import com.hyphenate.push.platform.vivo.EMVivoMsgReceiver;
import com.dalvavan.utils.PushHelper;
import com.vivo.push.model.UPSNotificationMessage;

import java.util.Map;

public class MyVivoMsgReceiver extends EMVivoMsgReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        Map<String, String> params = upsNotificationMessage.getParams();
        // An empty parameter map makes no call to PushHelper, so the tap changes nothing here.
        if(!params.isEmpty()){
            String type = params.get("t");
            String from = params.get("f");
            String alert = params.get("m");
            String HxOfflineMsg = params.get("g");
            String HxOfflineExt = params.get("e");
            PushHelper.setHxOfflineMsg(HxOfflineMsg);
        }
    }
}
