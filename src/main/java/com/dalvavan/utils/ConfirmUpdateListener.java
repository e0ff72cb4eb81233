/*
 * Dialog click handler holding a callback and a version-check result; on click it records the
 * event with VdsAgent, then reports code "2" and the entity's update URL to the callback.
 */
package com.dalvavan.utils;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.listener.VersionUpdateCallback;
import com.dalvavan.mvp.entity.VersionCheckEntity;

 final class ConfirmUpdateListener implements DialogInterface.OnClickListener {
  final VersionUpdateCallback callback;
  final VersionCheckEntity data;

  ConfirmUpdateListener(final VersionUpdateCallback callback, final VersionCheckEntity data) {
    this.callback = callback;
    this.data = data;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                callback.onVersionUpdate("2", data.getUpdate_url());
  }
}
