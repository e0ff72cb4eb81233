package com.tm.trialnet.entity.base;

import java.util.ArrayList;

/**
 * 接口返回的公共部分：success 标记成功与否，失败时 errors 里是服务端的错误列表，message 是整体提示。
 * errors is null when the reply carries none, so callers check it before reading the first one.
 */
public class BaseErrorEntity {

    boolean success;
    String message;
    ArrayList<TenantError> errors;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<TenantError> getErrors() {
        return errors;
    }
}
