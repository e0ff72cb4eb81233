// Stand-in for the Hyphenate chat SDK: push settings of the account, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

public class EMPushManager {

    public enum EMPushRemindType {ALL, MENTION_ONLY, NONE}

    private final EMClient client;
    private EMPushRemindType remindType = EMPushRemindType.ALL;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    public void setSilentModeForAll(EMSilentModeParam param, EMValueCallBack<EMSilentModeResult> callBack) {
        if (!client.isLoggedInBefore()) {
            callBack.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        // Only the remind type is kept; duration and interval params are ignored here, unlike the
        // real SDK.
        if (param.getParamType() == EMSilentModeParam.EMSilentModeParamType.REMIND_TYPE
                && param.getRemindType() != null) {
            remindType = param.getRemindType();
        }
        callBack.onSuccess(new EMSilentModeResult(remindType));
    }
}
