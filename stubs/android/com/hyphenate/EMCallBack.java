// Stand-in for the Hyphenate chat SDK: result callback of an operation without a value.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
