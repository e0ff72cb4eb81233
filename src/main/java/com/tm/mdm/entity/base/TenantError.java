package com.tm.mdm.entity.base;

/**
 * One server error: a code string and its message.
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
