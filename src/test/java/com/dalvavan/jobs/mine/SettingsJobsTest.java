/*
 * Robolectric tests for the settings, account, feedback, permission and profile screens, each run
 * against a freshly started stub server. Most tests sign in through Session.signIn before
 * launching a screen. They drive a screen through the click helper, which clicks and then settles
 * 300 ms. nextStarted then checks which screen that click opened. The password and cancel tests
 * also follow the started intent into the next activity with Host.follow and go on from there.
 * Outcomes are read from screen state, toasts, AppUtils login state and, for the nickname, a
 * direct call to the server.
 */
package com.dalvavan.jobs.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.mine.AboutUsActivity;
import com.dalvavan.mvp.ui.activity.mine.AccountManagerActivity;
import com.dalvavan.mvp.ui.activity.mine.EditNickNameActivity;
import com.dalvavan.mvp.ui.activity.mine.FeedBackActivity;
import com.dalvavan.mvp.ui.activity.mine.ModifyPasswordActivity;
import com.dalvavan.mvp.ui.activity.mine.PermissionActivity;
import com.dalvavan.mvp.ui.activity.mine.PrivacyPolicyActivity;
import com.dalvavan.mvp.ui.activity.mine.SettingActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterFirstActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterSecondActivity;
import com.dalvavan.mvp.ui.activity.mine.UnRegisterThirdActivity;
import com.dalvavan.mvp.ui.activity.mine.UserInfoActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, account and profile screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle(300);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the intent started
     * after the previous read. The method returns null when nothing was started or when the intent
     * names no component.
     */
    private static Class<?> nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : classOf(next);
    }

    /**
     * The component's class name is resolved to a Class so tests can compare it with activity
     * classes. A missing class becomes an AssertionError, which fails the test without forcing
     * callers to declare the checked exception.
     */
    private static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The settings menu opens each page; a logged-out user sees no account row or logout. */
    @Test
    public void settingsMenuOpensEachPage() throws Exception {
        // Signed in, the logout row is shown; this is checked against the logged-out relaunch at
        // the end of the test.
        Session.signIn("13800000003", "pass3");
        SettingActivity s = Host.launch(SettingActivity.class, null);
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_logout).getVisibility());
        click(s, R.id.ll_about_us);
        assertEquals(AboutUsActivity.class, nextStarted(s));
        // Each click is read straight away with nextStarted, pairing every menu row with the page
        // it opens.
        click(s, R.id.ll_account_info);
        assertEquals(AccountManagerActivity.class, nextStarted(s));
        click(s, R.id.ll_privacy);
        assertEquals(PrivacyPolicyActivity.class, nextStarted(s));
        click(s, R.id.ll_permission);
        assertEquals(PermissionActivity.class, nextStarted(s));
        click(s, R.id.ll_my_info);
        assertEquals(UserInfoActivity.class, nextStarted(s));

        click(s, R.id.tv_logout);
        // Logout asks for confirmation in a dialog; button1 is the dialog's positive button.
        Host.latestDialog().findViewById(android.R.id.button1).performClick();
        Host.settle(300);
        assertFalse(AppUtils.isLogin());
        // Confirming logout clears the login state and closes the settings page.
        assertTrue(s.isFinishing());

        // A fresh launch while logged out must hide both the logout row and the account row.
        SettingActivity out = Host.launch(SettingActivity.class, null);
        assertEquals(View.GONE, out.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.ll_account_info).getVisibility());
    }

    /** About us shows the app version (the one the update check compares with). */
    @Test
    public void aboutUsShowsVersion() {
        AboutUsActivity a = Host.launch(AboutUsActivity.class, null);
        assertEquals("版本 1.3.6", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
    }

    /** The privacy policy and (isUser) the user agreement pages load from the H5 host. */
    @Test
    public void privacyPolicyAndUserAgreementLoad() {
        PrivacyPolicyActivity p = Host.launch(PrivacyPolicyActivity.class, null);
        // The default launch loads the privacy policy page, checked by a fragment of the URL the
        // WebView last loaded.
        String url = shadowOf((WebView) p.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/app-tools-h5/privacyPolicy?appId=trialnet-zm"));
        // With isUser set to true, the same activity loads the page whose URL carries type=FWXY.
        // It also titles itself with the user_privacy string.
        PrivacyPolicyActivity u = Host.launch(PrivacyPolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class).putExtra("isUser", true));
        url = shadowOf((WebView) u.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("type=FWXY"));
        assertEquals(u.getString(R.string.user_privacy), ((TextView) u.findViewById(R.id.midText)).getText().toString());
    }

    /** Feedback needs a text; a sent one is stored and closes the page. */
    @Test
    public void feedbackIsSent() throws Exception {
        Session.signIn("13800000003", "pass3");
        FeedBackActivity f = Host.launch(FeedBackActivity.class, null);
        // Submitting with no text shows the prompt toast and keeps the page open.
        click(f, R.id.tv_submit);
        assertEquals(f.getString(R.string.please_input_problem_or_suggestion), ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        // A problem type is picked before the text and contact phone are filled in.
        click(f, R.id.tv_type_safe_problem);
        ((EditText) f.findViewById(R.id.et_content)).setText("页面打不开");
        ((EditText) f.findViewById(R.id.et_contact_phone)).setText("13800000003");
        click(f, R.id.tv_submit);
        // The extra settle gives the send request time to finish before the closing check.
        Host.settle(1500);
        assertTrue(f.isFinishing());
    }

    /** Each permission row shows its state; a granted one leads to the system settings. */
    @Test
    public void permissionsShowStateAndOpenSettings() {
        // Only the camera is granted, so its row reads has_promised while the audio row still
        // reads go_to_setting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        PermissionActivity p = Host.launch(PermissionActivity.class, null);
        assertEquals(p.getString(R.string.has_promised), ((TextView) p.findViewById(R.id.tv_status_camera)).getText().toString());
        assertEquals(p.getString(R.string.go_to_setting), ((TextView) p.findViewById(R.id.tv_status_audio)).getText().toString());
        // Tapping the granted camera row opens the app's details page in system settings.
        click(p, R.id.ll_camera);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }

    /** A new nickname passes the content check, is saved on the server and kept locally. */
    @Test
    public void nicknameIsChanged() throws Exception {
        Session.signIn("13800000003", "pass3");
        EditNickNameActivity e = Host.launch(EditNickNameActivity.class, null);
        ((EditText) e.findViewById(R.id.et_nick_name)).setText("小李");
        // tv_inner_right is the button that submits the nickname; the extra settle covers the
        // content check and the save.
        click(e, R.id.tv_inner_right);
        Host.settle(1500);
        assertTrue(e.isFinishing());
        assertEquals("小李", AppUtils.getNickName());
        // The nickname is read back from the server, which checks that it was saved there and not
        // only in local storage.
        assertEquals("小李", Host.call("GET", "/api/getAccountInfoByToken/getAccountInfo", null)
                .getAsJsonObject("data").get("nickName").getAsString());
    }

    /** Account page shows the phone number from the server and leads to account cancelling. */
    @Test
    public void accountPageShowsMobile() throws Exception {
        Session.signIn("13800000003", "pass3");
        AccountManagerActivity a = Host.launch(AccountManagerActivity.class, null);
        // The mobile shown comes from the server's account data for the signed-in user.
        assertEquals("13800000003", ((TextView) a.findViewById(R.id.tv_mobile)).getText().toString());
        click(a, R.id.ll_unregister);
        assertEquals(UnRegisterFirstActivity.class, nextStarted(a));
    }

    /** From the account page, the password is changed after the server's strategy is checked; then the new one logs in. */
    @Test
    public void passwordIsChanged() throws Exception {
        Session.signIn("13800000003", "pass3");
        AccountManagerActivity account = Host.launch(AccountManagerActivity.class, null);
        click(account, R.id.ll_modify_password);
        // Host.follow returns the activity started from the account page, which is the password
        // form here.
        ModifyPasswordActivity m = (ModifyPasswordActivity) Host.follow(account);
        ((EditText) m.findViewById(R.id.et_old_password)).setText("pass3");
        ((EditText) m.findViewById(R.id.et_new_password)).setText("abc");
        ((EditText) m.findViewById(R.id.et_new_password_again)).setText("abc");
        // The three-letter password abc is refused by the password rules the server supplies, so
        // the form stays open.
        click(m, R.id.tv_submit);
        assertFalse(m.isFinishing());
        ((EditText) m.findViewById(R.id.et_new_password)).setText("newpass99");
        ((EditText) m.findViewById(R.id.et_new_password_again)).setText("newpass99");
        // newpass99 passes those rules; the form closes and that password then logs in.
        click(m, R.id.tv_submit);
        Host.settle(1500);
        assertTrue(m.isFinishing());
        Host.loginAs("13800000003", "newpass99");
    }

    /** Three steps; the SMS code sent to the phone cancels the account and returns to the main page logged out. */
    @Test
    public void accountIsCancelledWithSmsCode() throws Exception {
        // This test signs in with its own account (13800000005), separate from the one the other
        // tests share.
        Session.signIn("13800000005", "pass5");
        UnRegisterFirstActivity first = Host.launch(UnRegisterFirstActivity.class, null);
        click(first, R.id.tv_next);
        UnRegisterSecondActivity second = (UnRegisterSecondActivity) Host.follow(first);
        // Agreeing before the box is ticked starts nothing; ticking ll_check first lets the same
        // button open the third step.
        click(second, R.id.tv_agree);
        assertEquals(null, nextStarted(second));
        click(second, R.id.ll_check);
        click(second, R.id.tv_agree);
        UnRegisterThirdActivity third = (UnRegisterThirdActivity) Host.follow(second);
        // The third step shows the signed-in account's mobile, the number the code is sent to.
        assertEquals("13800000005", ((TextView) third.findViewById(R.id.tv_mobile)).getText().toString());
        click(third, R.id.tv_verificaion);
        Host.settle(1000);
        assertEquals(third.getString(R.string.send_succeed), ShadowToast.getTextOfLatestToast());
        ((EditText) third.findViewById(R.id.et_verification)).setText("000000");
        click(third, R.id.tv_confirm);
        Host.settle(1000);
        assertTrue(AppUtils.isLogin());
        ((EditText) third.findViewById(R.id.et_verification)).setText("123456");
        click(third, R.id.tv_confirm);
        Host.settle(1000);
        assertFalse(AppUtils.isLogin());
        assertEquals(MainActivity.class, nextStarted(third));
        assertEquals("", PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "token", ""));
    }
}
