package com.dalvavan.listener;

/**
 * Reports the user's choice in the update dialog: actionType ("1" = download the apk, other values
 * open actionPath) and the path or url that goes with it.
 */
public interface VersionUpdateCallback {
    void onVersionUpdate(String actionType, String actionPath);
}
