package com.dalvavan.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvavan.utils.PreferenceUtils;
import com.tm.tmnetwork.Const;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Android's host part for tests and the start command: the backend stand-in, the main looper, screens. */
public final class Host {

    private Host() {
    }

    /** Starts the backend stand-in on a free loopback port and points the app's host setting at it. */
    public static int startServer() throws Exception {
        int port = StubServer.start(0);
        // ButterKnife switches clicks back on through a main-looper post that a test may end before
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), Const.KEY_API_CONFIG, "http://127.0.0.1:" + port);
        return port;
    }

    /**
     * Logs in on the backend stand-in (the login page's account check) and keeps the token where the login bridge
     * of WebViewFragment keeps it. Seed accounts: 1380000000N / passN (N = 1..8).
     */
    public static String loginAs(String mobile, String password) throws Exception {
        String port = PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), Const.KEY_API_CONFIG, "");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(port + "/api/accountLoginCreate/accountLoginCreate").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String token = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    /** Logs in and stores what MainActivity.getAccountInfoCompleted stores (user_info, accountId); returns the account id. */
    public static String signIn(String mobile, String password) throws Exception {
        loginAs(mobile, password);
        JsonObject info = call("GET", "/api/getAccountInfoByToken/getAccountInfo", null).getAsJsonObject("data");
        com.dalvavan.mvp.entity.AccountInfoEntity.DataEntity data = new com.google.gson.Gson().fromJson(info, com.dalvavan.mvp.entity.AccountInfoEntity.DataEntity.class);
        PreferenceUtils.setPrefObject(RuntimeEnvironment.getApplication(), "user_info", data);
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "accountId", data.getAccountId());
        return data.getAccountId();
    }

    /** A request to the stand-in with the stored token; returns the whole reply. */
    public static JsonObject call(String method, String path, String json) throws Exception {
        String base = PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), Const.KEY_API_CONFIG, "");
        String token = PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "token", "");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("TM-Header-Token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Runs the main looper (and its delayed tasks) while background requests come back, for about ms. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        T a = c.setup().get();
        settle(1500);
        return a;
    }

    /** The activity that the given one started last, launched as Android would, or null. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    public static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Writes a PNG of the view under target/screens. */
    public static File png(View root, String name) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 320;
        int h = root.getHeight() > 0 ? root.getHeight() : 470;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return f;
    }
}
