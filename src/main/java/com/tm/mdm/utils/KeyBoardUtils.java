/*
 * Hides the soft keyboard when a touch-down lands outside the EditText passed in. It uses the
 * event, InputMethodManager and view given to the three-argument constructor. The no-argument
 * constructor leaves those fields null, so hideKeyBoardIfNecessary needs the other constructor.
 */
package com.tm.mdm.utils;

import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘相关
 *
 */
public class KeyBoardUtils {
    private MotionEvent ev;
    private InputMethodManager im;
    private View v;

    public KeyBoardUtils() {
    }

    public KeyBoardUtils(MotionEvent ev, InputMethodManager im, View v) {
        this.ev = ev;
        this.v = v;
        this.im = im;
    }


    // 隐藏键盘
    public void hideKeyBoardIfNecessary() {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(v, ev)) {
                // 关闭键盘
                hideSoftInput(v.getWindowToken());
            }
        }
    }

    // 判断点击位置是否在输入框外，是则需要隐藏键盘
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // A null or non-EditText view never triggers hiding. Bounds come from window coordinates,
        // and a touch exactly on an edge counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    // 隐藏键盘
    public void hideSoftInput(IBinder token) {
        // A null token, as for a view not attached to a window, makes this a no-op.
        // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED open.
        if (token != null) {
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
