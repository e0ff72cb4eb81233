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
