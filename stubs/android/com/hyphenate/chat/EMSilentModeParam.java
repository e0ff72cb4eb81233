// Stand-in for the Hyphenate chat SDK: one do-not-disturb setting to apply.
package com.hyphenate.chat;

public class EMSilentModeParam {

    public enum EMSilentModeParamType {SILENT_MODE_DURATION, REMIND_TYPE, SILENT_MODE_INTERVAL}

    private final EMSilentModeParamType paramType;
    /**
     * Keeps only the remind type; the SDK also holds durations and intervals.
     */
    private EMPushManager.EMPushRemindType remindType;

    public EMSilentModeParam(EMSilentModeParamType paramType) {
        this.paramType = paramType;
    }

    public EMSilentModeParam setRemindType(EMPushManager.EMPushRemindType remindType) {
        this.remindType = remindType;
        return this;
    }

    public EMSilentModeParamType getParamType() {
        return paramType;
    }

    public EMPushManager.EMPushRemindType getRemindType() {
        return remindType;
    }
}
