// Stand-in for the Hyphenate chat SDK: the do-not-disturb setting in force.
package com.hyphenate.chat;

public class EMSilentModeResult {

    private final EMPushManager.EMPushRemindType remindType;

    EMSilentModeResult(EMPushManager.EMPushRemindType remindType) {
        this.remindType = remindType;
    }

    public EMPushManager.EMPushRemindType getRemindType() {
        return remindType;
    }
}
