/*
 * Tests of third-party login: AuthUtils.wxAuth is called directly with a union id and an open id
 * from the login web page, and the listener from keepToken records the token it receives. A bound
 * union id yields a token and starts nothing; an unknown one starts ThirdBindActivity, where an
 * SMS code binds the id to a phone's account, with a popup to choose when that phone has two
 * accounts. The last test only opens the pre-login page.
 */
package com.dalvavan.jobs.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.login.PreLoginActivity;
import com.dalvavan.mvp.ui.activity.mine.ThirdBindActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.AuthUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login after WeChat hands back its ids, binding a phone to a new WeChat login, the carrier-login page. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    /**
     * One-element array so the anonymous listener can store the token the test then reads; it
     * stays null when no token is delivered, and JUnit gives each test a new instance with a new
     * array.
     */
    private final String[] token = new String[1];

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Only onCompleted records anything; cancel and the loading state are ignored.
     */
    private AuthUtils.OnAuthCompletedListener keepToken() {
        return new AuthUtils.OnAuthCompletedListener() {
            @Override
            public void onCompleted(String t) {
                token[0] = t;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void isShowLoading(boolean isShowLoading) {
            }
        };
    }

    /**
     * Opens the web view on the login page's H5 url, the activity that wxAuth runs from.
     */
    private static Activity loginPage() {
        Intent i = new Intent();
        i.putExtra("url", com.dalvavan.utils.NetWorkConfigUtil.getH5UrlByCode(AppUtils.H5_CODE_LOGIN));
        return Host.launch(WebViewActivity.class, i);
    }

    @Test
    public void boundWeChatAccountLogsInWithItsToken() {
        Activity page = loginPage();
        // This union id is bound, so a non-empty token arrives and no page starts.
        AuthUtils.wxAuth("wx-union-3", "open-3", "", page, keepToken());
        Host.settle(1500);
        assertTrue(token[0] != null && token[0].length() > 0);
        assertTrue(LoginFlow.started().isEmpty());
    }

    @Test
    public void newWeChatLoginIsBoundToThePhoneProvedBySmsCode() throws Exception {
        Activity page = loginPage();
        // This union id is bound to no account: no token arrives, and the bind page starts with
        // the union id as an extra.
        AuthUtils.wxAuth("wx-union-new", "open-new", "", page, keepToken());
        Host.settle(1500);
        assertNull(token[0]);
        List<Intent> started = LoginFlow.started();
        assertEquals("ThirdBindActivity", LoginFlow.names(started));
        assertEquals("wx-union-new", started.get(0).getStringExtra("unionId"));

        ThirdBindActivity bind = Host.launch(ThirdBindActivity.class, started.get(0));
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13800000005");
        ((EditText) bind.findViewById(R.id.et_verification)).setText("000000");
        // A code the server never sent must not log anyone in.
        bind.findViewById(R.id.tv_confirm).performClick();
        Host.settle(1000);
        assertFalse("a wrong code logs in nobody", AppUtils.isLogin());

        // Requesting a code disables the request button; the test then reads the code back from
        // the server's verifyCodes list.
        bind.findViewById(R.id.tv_verificaion).performClick();
        Host.settle(1000);
        assertFalse(bind.findViewById(R.id.tv_verificaion).isEnabled());
        ((EditText) bind.findViewById(R.id.et_verification)).setText(LoginFlow.serverData().getAsJsonArray("verifyCodes")
                .get(0).getAsJsonObject().get("code").getAsString());
        // With the right code the id is bound, the session starts and home opens.
        bind.findViewById(R.id.tv_confirm).performClick();
        Host.settle(1500);
        assertTrue(AppUtils.isLogin());
        assertEquals("MainActivity", LoginFlow.names(LoginFlow.started()));

        // the next WeChat login of this user goes straight in
        AuthUtils.wxAuth("wx-union-new", "open-new", "", page, keepToken());
        // token[0] was still null before this call, so a non-null value shows the second login
        // delivered a token.
        Host.settle(1500);
        assertTrue(token[0] != null);
    }

    @Test
    public void newWeChatLoginOfAPhoneWithTwoAccountsIsBoundToTheChosenOne() throws Exception {
        // a second account on account 4's mobile (a copy of its row under another id and name, not bound to WeChat)
        JsonObject second = LoginFlow.serverData().getAsJsonArray("accounts").get(3).getAsJsonObject().deepCopy();
        // A copy of the fourth account row, with a new id and name and without unionId, is
        // appended to the server's accounts.
        second.addProperty("accountId", "A4B");
        second.addProperty("accountName", "user4b");
        second.remove("unionId");
        LoginFlow.serverData().getAsJsonArray("accounts").add(second);

        // An unknown union id starts the bind page, where this mobile is entered.
        AuthUtils.wxAuth("wx-union-new", "open-new", "", loginPage(), keepToken());
        Host.settle(1500);
        ThirdBindActivity bind = Host.launch(ThirdBindActivity.class, LoginFlow.started().get(0));
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13800000004");
        bind.findViewById(R.id.tv_verificaion).performClick();
        Host.settle(1000);
        ((EditText) bind.findViewById(R.id.et_verification)).setText(LoginFlow.serverData().getAsJsonArray("verifyCodes")
                .get(0).getAsJsonObject().get("code").getAsString());
        bind.findViewById(R.id.tv_confirm).performClick();
        Host.settle(1500);
        // Two accounts share this mobile, so confirming shows a popup listing both names instead
        // of logging in.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the popup lists both accounts", popup != null && Host.texts(popup.getContentView()).containsAll(Arrays.asList("user4", "user4b")));

        RecyclerView list = popup.getContentView().findViewById(R.id.recycle);
        // Child 1 is the second row, the copied account; choosing it binds the union id to that
        // row, checked on the same JsonObject held in the server data, then logs in and opens
        // home.
        list.getChildAt(1).performClick();
        Host.settle(1500);
        assertFalse(popup.isShowing());
        assertEquals(new JsonPrimitive("wx-union-new"), second.get("unionId"));
        assertTrue(AppUtils.isLogin());
        assertEquals("MainActivity", LoginFlow.names(LoginFlow.started()));
    }

    @Test
    public void carrierLoginPageOpens() {
        // Launches the carrier pre-login page with no intent and checks only that it keeps
        // running.
        PreLoginActivity pre = Host.launch(PreLoginActivity.class, null);
        assertFalse(pre.isFinishing());
    }
}
