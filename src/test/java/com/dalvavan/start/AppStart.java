package com.dalvavan.start;

import android.app.Activity;
import android.app.Dialog;

import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start"), not a test: Robolectric plays Android's host. Starts the backend stand-in,
 * launches the launcher activity, follows the activities it starts and prints each screen (PNG in target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.startServer();
        Activity screen = Host.launch(SplashActivity.class, null);
        for (int i = 1; screen != null && i <= 6; i++) {
            show(i, screen);
            screen = Host.follow(screen);
        }
    }

    private static void show(int i, Activity a) throws Exception {
        String name = i + "-" + a.getClass().getSimpleName();
        System.out.println("== screen " + name + ": " + Host.texts(a.getWindow().getDecorView()));
        System.out.println("   png: " + Host.png(a.getWindow().getDecorView(), name));
        Dialog d = Host.latestDialog();
        if (d != null) {
            System.out.println("   dialog: " + Host.texts(d.getWindow().getDecorView()));
            System.out.println("   png: " + Host.png(d.getWindow().getDecorView(), name + "-dialog"));
        }
    }
}
