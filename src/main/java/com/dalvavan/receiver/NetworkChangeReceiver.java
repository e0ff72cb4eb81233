/*
 * Turns connectivity broadcasts into a recovery event on the RxBus, posted only on a
 * disconnected-to-connected transition; further connected broadcasts in a row post nothing.
 */
package com.dalvavan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvavan.event.NetWorkRecoverEvent;
import com.dalvavan.utils.RxBus;

/**
 * 网络变化（CONNECTIVITY_CHANGE）：断网后重新连上时发出 NetWorkRecoverEvent，页面据此刷新。
 * 注册时收到的当前状态不算恢复。
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Held per receiver instance; set by any broadcast that finds no connection and cleared only
     * at the moment a recovery event is posted.
     */
    private boolean isDisconnected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a null active network both end up counted as
        // disconnected below.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (!isConnected) {
            isDisconnected = true;
        } else if (isDisconnected) {
            // Cleared before posting, so a second connected broadcast in a row finds it false and
            // posts nothing.
            isDisconnected = false;
            RxBus.getInstance().post(new NetWorkRecoverEvent());
        }
    }
}
