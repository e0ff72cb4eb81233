/*
 * Because success is a primitive boolean, a response that omits it reads as failed, while message
 * and errors stay null.
 */
package com.tm.mdm.entity.base;

import java.util.ArrayList;

/**
 * 主数据接口返回的公共部分：success 标记成功与否，失败时 errors 里是服务端的错误列表，message 是整体提示。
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
