// Stand-in for Umeng Share (UMShareAPI): no WeChat sign-in service exists here, so getPlatformInfo refuses through onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("sign-in is not available"));
        }
    }

    /**
     * Empty here; Umeng's real onActivityResult hands the result to the pending sign-in or share
     * handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
