// Stand-in for the Hyphenate chat SDK: listener of offline push registration errors.
package com.hyphenate.push;

public abstract class PushListener {

    public abstract void onError(EMPushType pushType, long errorCode);
}
