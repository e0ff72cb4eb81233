package com.dalvavan.jobs.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.fragment.WebViewFragment;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** What the login tests share: the login page as a browser would submit it, and Android's task list. */
public final class LoginFlow {

    private LoginFlow() {
    }

    /**
     * Submits the login form of the page the activity shows (Robolectric's WebView runs no page) and hands what the
     * page posts to window.ReactNativeWebView to the app's bridge, as the page's script does. Returns that message.
     */
    static String submitLoginPage(Activity loginPage, String mobile, String password) throws Exception {
        String url = loginPage.getIntent().getStringExtra("url");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String form = "mobile=" + URLEncoder.encode(mobile, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("ReactNativeWebView\\.postMessage\\((\".*?[^\\\\]\")\\)").matcher(html);
        if (!m.find()) {
            return null;
        }
        String message = JsonParser.parseString(m.group(1)).getAsString();
        bridge(loginPage).postMessage(message);
        return message;
    }

    /** The backend stand-in's data (what its seed file holds, as changed since), to set up a case. */
    public static com.google.gson.JsonObject serverData() throws Exception {
        java.lang.reflect.Field storeField = stubserver.StubServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(null);
        java.lang.reflect.Field db = store.getClass().getDeclaredField("db");
        db.setAccessible(true);
        return (com.google.gson.JsonObject) db.get(store);
    }

    /** The showing dialog that holds the view, or null. */
    static android.app.Dialog dialogWith(int viewId) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /** The object the page reaches as window.ReactNativeWebView. */
    static WebViewFragment.JSApi bridge(Activity page) {
        WebView webView = page.findViewById(R.id.webView);
        return (WebViewFragment.JSApi) shadowOf(webView).getJavascriptInterface("ReactNativeWebView");
    }

    /** Android's running task: the given activity on top (BaseActivity handles some events only on top). */
    public static void onTop(Class<? extends Activity> a) {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new android.content.ComponentName(RuntimeEnvironment.getApplication(), a);
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        tasks.add(task);
        shadowOf(am).setTasks(tasks);
    }

    /** The activities started since the last call, oldest first. */
    static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            out.add(0, i);
        }
        return out;
    }

    static String names(List<Intent> intents) {
        StringBuilder sb = new StringBuilder();
        for (Intent i : intents) {
            String n = i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
            sb.append(n.substring(n.lastIndexOf('.') + 1)).append(' ');
        }
        return sb.toString().trim();
    }
}
