package com.dalvavan.jobs.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvavan.host.Host;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: a signed-in session as MainActivity leaves it (token, accountId, user_info). */
final class Session {

    private Session() {
    }

    /** Logs in and stores what MainActivity.getAccountInfoCompleted stores. */
    static String signIn(String mobile, String password) throws Exception {
        return Host.signIn(mobile, password);
    }

    /** Clicks and lets the reply come back. */
    static void click(View v) {
        v.performClick();
        Host.settle(300);
    }

    /** The intent of the activity the screen started last. */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
