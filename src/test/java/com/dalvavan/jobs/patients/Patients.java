package com.dalvavan.jobs.patients;

import android.view.View;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.utils.AppUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.List;

/** What the patients tests share: a signed-in start as SplashActivity hands over to MainActivity. */
final class Patients {

    private Patients() {
    }

    /** Logs in (seed account 1380000000N / passN) and starts the SDKs as SplashActivity does after the privacy consent. */
    static void signIn(int n) throws Exception {
        // ButterKnife re-enables clicks by a post to the main looper; a test that ends before it runs leaves clicks
        // off for the next test of the same sandbox (the looper is reset between tests, the static stays).
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Host.loginAs("1380000000" + n, "pass" + n);
        AppUtils.initSdk(RuntimeEnvironment.getApplication());
    }

    /** MainActivity after its start-up chain (account, roles, identity event), with tab 1 clicked. */
    static MainActivity mainOnTab1() {
        MainActivity main = Host.launch(MainActivity.class, null);
        Host.settle(2500);
        main.findViewById(R.id.ll_application).performClick();
        Host.settle(1500);
        return main;
    }

    /** Runs the main looper until the view shows the text (replies come slower when the machine is busy), at most ms. */
    static List<String> until(View root, String text, long ms) {
        long end = System.currentTimeMillis() + ms;
        List<String> texts = Host.texts(root);
        while (!texts.contains(text) && System.currentTimeMillis() < end) {
            Host.settle(200);
            texts = Host.texts(root);
        }
        return texts;
    }

    /** Clicks the first view under root that shows this text, then lets the reply come back. */
    static void tap(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows " + text + " in " + Host.texts(root));
        }
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.settle(1500);
    }

}
