package com.dalvavan.jobs.projects;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment;
import com.dalvavan.utils.AppUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the projects tests share: a signed-in start as SplashActivity hands over to MainActivity, the home tab. */
final class Projects {

    private Projects() {
    }

    /** A new process for the next test: the app's static event bus starts empty and clicks are let through again (Robolectric keeps statics between tests and drops the looper's queue). */
    static void end() {
        stubserver.StubServer.stop();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.dalvavan.utils.RxBus.class, "instance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Logs in (seed account 1380000000N / passN) and starts the SDKs as SplashActivity does after the privacy consent. */
    static void signIn(int n) throws Exception {
        Host.loginAs("1380000000" + n, "pass" + n);
        AppUtils.initSdk(RuntimeEnvironment.getApplication());
    }

    /** MainActivity after its start-up chain (account, roles, home list). */
    static MainActivity main() {
        MainActivity main = Host.launch(MainActivity.class, null);
        Host.settle(3000);
        return main;
    }

    static ZmHomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZmHomeFragment) {
                return (ZmHomeFragment) f;
            }
        }
        return null;
    }

    /** Clicks the first view under root that shows exactly this text (or its clickable parent). */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + Host.texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.settle(300); // ButterKnife's debouncing lets the next click through once the looper ran
    }

    static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }


    /** The activity the app started last (from any context), or null. */
    static android.content.Intent lastStarted() {
        android.content.Intent last = null;
        android.content.Intent i;
        while ((i = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = i;
        }
        return last;
    }

    /** Lays a view out at phone width and the given height (RecyclerViews bind only the rows that fit). */
    static void layout(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, height);
    }

    /** Lays the list out tall enough to bind every row and returns the texts of its rows. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(Host.texts(list.getChildAt(i)));
        }
        return out;
    }
}
