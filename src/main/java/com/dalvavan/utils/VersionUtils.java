/*
 * Reads the installed package's version name and code, compares dotted version strings, and turns
 * a server version-check result into a VersionUpdateCallback call. checkVersion calls the callback
 * directly when no prompt is due, or shows a non-cancelable dialog whose buttons call it.
 */
package com.dalvavan.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.listener.VersionUpdateCallback;
import com.dalvavan.mvp.entity.VersionCheckEntity;

import java.util.Date;

/**
 * 版本更新相关工具类
 *
 */
public class VersionUtils {

  /**
   * 获取当前程序的版本名
   */
  public synchronized static String getVersionName(Context ctx) {
    try {
      PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      return pi.versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached only after an exception, so callers must handle null.
    return null;
  }

  /**
   * 获取当前程序的版本号
   */
  public synchronized static int getVersionCode(Context ctx) {
    try {
      PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      return pi.versionCode;
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }
  }


  public static void checkVersion(final VersionCheckEntity data, final Context context, final VersionUpdateCallback callback) {
    // data.getData() must not be null, as entity is used at once.
    final VersionCheckEntity.DataEntity entity = data.getData();
    if (TextUtils.isEmpty(entity.getAppVersionName())) {//appversionname为空，直接进入
      callback.onVersionUpdate("3", "");
      return;
    }
    // Server build release time, checked against the device clock below.
    long updateDate = DateUtils.getDateByFormat(entity.getDevlopmentEditionDate(), "yyyy/MM/dd HH:mm:ss").getTime();
    long serverDate = new Date().getTime();
    // Prompts only when the server version is newer than 1.3.6 and that time has come; e.g. server
    // "1.4" makes compareVersion return -1.
    if (compareVersion("1.3.6", entity.getAppVersionName()) < 0 && serverDate >= updateDate) {
      if (data.getData().getForceDownload().equals("1")) {//强制更新
        // With setCancelable(false) and a single button, the user can leave this dialog only by
        // reporting "1" with the download URL.
        new AlertDialog.Builder(context)
                .setTitle("药试圈从业者有更新")
                .setMessage(entity.getDescription())
                .setCancelable(false)
                .setNegativeButton("更新", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            callback.onVersionUpdate("1", entity.getAppPackageDownloadUrl());
          }
        }).show();
      } else {
        // Optional update: the positive button reports "3", the negative reports "1" with the
        // download URL.
        new AlertDialog.Builder(context)
                .setTitle("药试圈从业者有更新")
                .setMessage(entity.getDescription())
                .setCancelable(false)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            callback.onVersionUpdate("3", "");
          }
        })
                .setNegativeButton("更新", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            callback.onVersionUpdate("1", entity.getAppPackageDownloadUrl());
          }
        }).show();
      }
    } else {
      //版本是最新，直接进入
      callback.onVersionUpdate("3", "");
    }
  }

  //对比版本号大小
  public static int compareVersion(String version1, String version2) {
    if (version1 == null || version2 == null) {
      return 0;
    }
    try {
      // Drops every v or V, so "V1.2" compares equal to "1.2".
      version1 = version1.replace("V", "");
      version1 = version1.replace("v", "");
      version2 = version2.replace("V", "");
      version2 = version2.replace("v", "");

      String[] versionArray1 = version1.split("\\.");
      String[] versionArray2 = version2.split("\\.");
      int idx = 0;
      int minLength = Math.min(versionArray1.length, versionArray2.length);
      int diff = 0;
      // Stops at the first differing part, leaving diff set, e.g. "1.3.6" vs "1.4" stops at index
      // 1 with 3-4 = -1.
      while (idx < minLength
              && (diff = Integer.parseInt(versionArray1[idx])
              - Integer.parseInt(versionArray2[idx])) == 0) {
        ++idx;
      }

      diff = (diff != 0) ? diff : (versionArray1.length - versionArray2.length);
      return diff;
    } catch (Exception e) {
    }
    // A part that is not an integer, as in "1.3b", makes the versions compare equal.
    return 0;
  }
}
