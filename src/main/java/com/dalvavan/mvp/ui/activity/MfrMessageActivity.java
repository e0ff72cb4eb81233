/*
 * Receives a notification click from the Umeng push SDK and hands the message on to the main
 * screen. onCreate and onNewIntent pass the launching intent to a UmengNotifyClick helper, which
 * calls back onMessage with the parsed message. A non-empty raw body is saved to preferences under
 * the offline-message key, then AppUtils.initSdk runs, then MainActivity is started while this
 * activity finishes.
 */
package com.dalvavan.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class MfrMessageActivity extends Activity {

    private static final String TAG = "MfrMessageActivity";


    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            // getRaw is turned into a string here. An empty result skips everything below and
            // leaves this activity open.
            String body = msg.getRaw().toString();
            Log.d(TAG, "body: " + body);
            if (!TextUtils.isEmpty(body)) {
                MfrMessageActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d(TAG, "Mfr onMessage body: " + body);
                        finish();// 销毁当前Activity
                        // The body is stored before MainActivity starts, so it is already in
                        // preferences when that screen is launched.
                        PreferenceUtils.setPrefString(MfrMessageActivity.this, Const.OFFLINE_MSG, body);
                        AppUtils.initSdk(MfrMessageActivity.this);
                        Intent intent = new Intent(MfrMessageActivity.this, com.dalvavan.mvp.ui.activity.MainActivity.class);
                        startActivity(intent);


                    }
                });
            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "Mfr onCreate");
        setContentView(R.layout.activity_mfr_message);
        mNotificationClick.onCreate(this, getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        mNotificationClick.onNewIntent(intent);
    }


}
