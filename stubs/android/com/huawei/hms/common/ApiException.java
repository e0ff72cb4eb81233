// Stand-in for Huawei HMS: the exception an HMS call throws when the service can't answer.
package com.huawei.hms.common;

public class ApiException extends Exception {

    private final int mStatusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
