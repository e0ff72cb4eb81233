/*
 * Copies text to the system clipboard as a plain-text clip, with a variant that also shows a short
 * toast after copying.
 */
package com.dalvavan.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制到剪贴板
 */
public class ClipBoardUtils {

    /**
     * 只复制，不提示
     */
    public static void copy(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is unavailable the copy is silently skipped; the clip label
        // is null.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));
        }
    }

    /**
     * 复制并给出提示
     */
    public static void copyWithToast(Context context, String content, String toast) {
        copy(context, content);
        ToastUtils.showShortSafe(toast);
    }
}
