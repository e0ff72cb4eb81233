/*
 * Dialog click handler that records the click with VdsAgent, then reports code "3" with an empty
 * URL to the stored VersionUpdateCallback.
 */
package com.dalvavan.utils;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.listener.VersionUpdateCallback;

 final class CancelUpdateListener implements DialogInterface.OnClickListener {

  final VersionUpdateCallback callback;

  CancelUpdateListener(final VersionUpdateCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                callback.onVersionUpdate("3", "");
  }
}
