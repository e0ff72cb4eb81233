/*
 * Keeps the CPU awake for at most ten minutes per acquire, holding one partial wake lock at a time
 * in a static field.
 */
package com.dalvavan.utils;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

public class WakeLockUtil {
  // the lock taken by acquire(), so that release() frees that same lock
  private static PowerManager.WakeLock heldWakeLock;

  public static void acquire(Activity activity) {
    PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock wakelock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, activity.getLocalClassName());
    wakelock.acquire(10*60*1000L /*10 minutes*/);
    // The new lock is taken before the old one is freed, so there is no gap without a lock.
    release(activity);
    heldWakeLock = wakelock;
  }

  public static void release(Activity activity) {
    PowerManager.WakeLock wakeLock = heldWakeLock;
    if (wakeLock == null) {
      return;
    }
    wakeLock.setReferenceCounted(false);
    wakeLock.release();
    heldWakeLock = null;
  }
}
