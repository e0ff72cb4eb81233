// Stand-in for the Hyphenate chat SDK: result callback of an operation that hands back a value.
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
