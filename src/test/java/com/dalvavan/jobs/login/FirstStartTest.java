/*
 * One Robolectric test walks a new account's first start. It covers the splash privacy dialog,
 * login on the H5 page, picking a professional identity with a feedback step, the inviter-code
 * dialog, and home. Since Robolectric's WebView runs no page, the login page is driven through
 * LoginFlow: the form is posted over HTTP and the page's message is handed to the app's bridge.
 * Started activities are not run automatically; the test drains their intents with
 * LoginFlow.started and launches them with Host.launch. Outcomes are checked on screen and in the
 * stub server's data read through LoginFlow.serverData.
 */
package com.dalvavan.jobs.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.mine.IdentityActivity;
import com.dalvavan.mvp.ui.activity.splash.SplashActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user's first start: splash, privacy consent, version check, H5 registration, home. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void newUserAgreesLogsInOnTheH5PageAndReachesHome() throws Exception {
        SplashActivity splash = Host.launch(SplashActivity.class, null);

        Dialog privacy = Host.latestDialog();
        assertNotNull("privacy consent asked on first start", privacy);
        // Accepting the privacy dialog lets the splash move on.
        privacy.findViewById(R.id.tv_right).performClick();
        Host.settle(1500);

        // not logged in: home (created when the user gets back to it) with the login page on top
        List<Intent> started = LoginFlow.started();
        // Intents come oldest first: home, then the login page on top of it.
        assertEquals("MainActivity WebViewActivity", LoginFlow.names(started));
        Intent loginIntent = started.get(1);
        assertTrue(loginIntent.getStringExtra("url").contains("/zm-h5/login"));

        // The task list is set to show the login page on top before it is launched and sent bridge
        // messages.
        LoginFlow.onTop(WebViewActivity.class);
        WebViewActivity login = Host.launch(WebViewActivity.class, loginIntent);
        // a new number is registered by the page, which then logs it in
        LoginFlow.bridge(login).postMessage("{\"action\":\"registerSuccess\",\"data\":{}}");
        // Posts the login form and forwards the page's message to the bridge. After that the token
        // must be kept and the login page must finish with RESULT_OK.
        String message = LoginFlow.submitLoginPage(login, "13800000003", "pass3");
        assertTrue(message, message.contains("loginSuccess"));
        assertTrue("token kept", AppUtils.isLogin());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // norms already accepted, no professional identity yet: pick one
        Host.settle(1000);
        List<Intent> afterLogin = LoginFlow.started();
        // With the norms already accepted, the only activity started after login is the identity
        // screen.
        assertEquals("IdentityActivity", LoginFlow.names(afterLogin));
        IdentityActivity identity = Host.launch(IdentityActivity.class, afterLogin.get(0));
        identity.findViewById(R.id.tv_feedback).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Submitting empty feedback is refused with a toast; after text is entered, the first
        // entry of the server's suggestions must belong to A3.
        pop.findViewById(R.id.tv_submit).performClick();
        assertEquals("身份不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.ed_input)).setText("没有 CRA 身份");
        pop.findViewById(R.id.tv_submit).performClick();
        Host.settle(1000);
        JsonElement feedback = LoginFlow.serverData().getAsJsonArray("suggestions").get(0);
        assertEquals("A3", feedback.getAsJsonObject().get("accountId").getAsString());
        RecyclerView identities = identity.findViewById(R.id.recycler_view);
        // Tapping the identity at adapter position 1 must finish the screen and store ID2 on A3's
        // account.
        identities.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.settle(1000);
        assertTrue(identity.isFinishing());
        for (JsonElement a : LoginFlow.serverData().getAsJsonArray("accounts")) {
            if ("A3".equals(a.getAsJsonObject().get("accountId").getAsString())) {
                assertEquals("ID2", a.getAsJsonObject().get("identityId").getAsString());
            }
        }
        // the new account is asked for an inviter's code
        assertNotNull("invite asked", LoginFlow.dialogWith(R.id.password));

        // Home is launched from the first intent of the earlier batch. It must read A3, show four
        // tabs, keep privacy version "1" and show the pioneer role label.
        MainActivity main = Host.launch(MainActivity.class, started.get(0));
        Host.settle(1500);
        assertEquals("A3", AppUtils.getAccountId());
        // the pioneer's tabs: home, platform, messages, mine; the privacy version agreed to is kept
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        assertEquals("1", PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "key_privacy_version", ""));
        assertEquals("当前身份 (招募先锋)", ((TextView) main.findViewById(R.id.tv_role_switch)).getText().toString());
        assertFalse(main.isFinishing());
    }
}
