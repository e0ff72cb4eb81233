package com.tm.trialnet.entity.base;

/**
 * One server error: a code string (e.g. A0005) and its message.
 */
public class TenantError {

    String code;
    String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
