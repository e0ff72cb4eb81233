// Stand-in for the Hyphenate chat SDK: exception thrown by the blocking calls.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;
    private final String description;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
