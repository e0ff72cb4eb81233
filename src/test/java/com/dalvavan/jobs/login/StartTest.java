/*
 * Tests of the app's start through the splash: deep links handed on to home, the privacy consent
 * dialog refused or asked again for a newer document version, and the update dialog for a newer
 * app version. Each test first edits the server's data through LoginFlow.serverData or the stored
 * privacy version, then launches the splash and follows the started intents with
 * LoginFlow.started. agreedPrivacy writes the version the start compares against; without it the
 * splash asks for consent first.
 */
package com.dalvavan.jobs.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.splash.SplashActivity;
import com.dalvavan.mvp.ui.fragment.subject.ZmSupplierFragment;
import com.dalvavan.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Deep links through the splash, privacy consent (refused; asked again for a newer version), app update. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server, and tearDown stops it.
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Stores the privacy version as already agreed, so no consent dialog appears unless the server
     * offers a different version.
     */
    private static void agreedPrivacy(String version) {
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "key_privacy_version", version);
    }

    @Test
    public void deepLinkOfALoggedInUserOpensItsPageFromHome() throws Exception {
        agreedPrivacy("1");
        Host.loginAs("13800000003", "pass3");
        // Each pair is a page parameter and the activity home must open for it; the second link
        // also carries subjectId SUB01, which must reach that activity as an extra.
        String[][] links = {{"projectChange", "ZmProjectMessageActivity"}, {"patientCourseCollation&subjectId=SUB01", "ZmSubjectDetailActivity"}};
        for (String[] l : links) {
            // The splash gets the deep link as a VIEW intent and hands it on inside the
            // MainActivity intent, so home, not the splash, opens the page.
            Host.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("trialnetzm://app?page=" + l[0])));
            List<Intent> started = LoginFlow.started();
            assertEquals("MainActivity", LoginFlow.names(started));
            Host.launch(MainActivity.class, started.get(0));
            List<Intent> opened = LoginFlow.started();
            assertTrue(LoginFlow.names(opened), LoginFlow.names(opened).startsWith(l[1]));
            // Only the link holding SUB01 must carry a subjectId extra; the other link's page must
            // have none.
            assertEquals(l[0].contains("SUB01") ? "SUB01" : null, opened.get(0).getStringExtra("subjectId"));
        }
    }

    /** The patient-list link waits for the tabs (a supplier's have no platform tab); while home runs, it comes as a new intent. */
    @Test
    public void patientListLinkOpensThePatientsTab() throws Exception {
        agreedPrivacy("1");
        Host.loginAs("13800000001", "pass1");
        Host.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("trialnetzm://app?page=patientList")));
        Intent home = LoginFlow.started().get(0);
        // Built with an ActivityController instead of Host.launch, so newIntent can later
        // redeliver the same intent to this running activity.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, home).setup();
        // Three seconds let home load its tabs; the link waits for them and then shows the
        // supplier tab.
        Host.settle(3000);
        MainActivity main = c.get();
        assertFalse(supplierTab(main).isHidden());
        main.findViewById(R.id.ll_home).performClick();
        Host.settle(300);
        // Going to the home tab hides the supplier tab again; the manifest declares home
        // singleTask, so a repeated link reaches the running home through onNewIntent.
        assertTrue(supplierTab(main).isHidden());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
        c.newIntent(home);
        Host.settle(300);
        // The redelivered link must show the supplier tab again.
        assertFalse(supplierTab(main).isHidden());
    }

    /**
     * Fails the test instead of returning null when no supplier fragment exists.
     */
    private static Fragment supplierTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZmSupplierFragment) {
                return f;
            }
        }
        throw new AssertionError("no supplier tab");
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        // No privacy version is stored, so the splash opens its consent dialog; tv_left refuses.
        SplashActivity splash = Host.launch(SplashActivity.class, null);
        Dialog privacy = Host.latestDialog();
        privacy.findViewById(R.id.tv_left).performClick();
        Host.settle(500);
        assertTrue(splash.isFinishing());
        // Refusing finishes the splash and starts nothing.
        assertTrue(LoginFlow.started().isEmpty());
    }

    @Test
    public void newerPrivacyVersionIsAskedAgainAndKept() throws Exception {
        agreedPrivacy("1");
        // Raises the server's privacy document of type YSTK to version 2, above the stored 1.
        for (com.google.gson.JsonElement doc : LoginFlow.serverData().getAsJsonArray("docConfigs")) {
            if ("YSTK".equals(doc.getAsJsonObject().get("type").getAsString())) {
                doc.getAsJsonObject().addProperty("docVersion", "2");
            }
        }
        Host.loginAs("13800000003", "pass3");
        Host.launch(SplashActivity.class, null);
        assertNull("the splash asks only on the first start", Host.latestDialog());
        MainActivity main = Host.launch(MainActivity.class, LoginFlow.started().get(0));

        // Home, not the splash, asks about the newer version; its dialog is found by the agree
        // button id.
        Dialog privacy = LoginFlow.dialogWith(R.id.tv_right);
        assertNotNull(privacy);
        privacy.findViewById(R.id.tv_right).performClick();
        // Agreeing stores the new version, so it is kept for later starts.
        assertEquals("2", PreferenceUtils.getPrefString(main, "key_privacy_version", ""));
    }

    @Test
    public void newerAppVersionOffersTheUpdateAndCancelGoesOn() throws Exception {
        agreedPrivacy("1");
        // Sets a newer version name and a description in the server's config; the dialog must show
        // that description.
        JsonObject version = LoginFlow.serverData().getAsJsonObject("config").getAsJsonObject("version");
        version.addProperty("appVersionName", "1.4.0");
        version.addProperty("description", "新增功能");
        SplashActivity splash = Host.launch(SplashActivity.class, null);

        Dialog update = Host.latestDialog();
        assertNotNull("update offered", update);
        assertTrue(Host.texts(update.getWindow().getDecorView()).contains("新增功能"));
        // Nothing starts while the update dialog is open; the positive button cancels the update
        // and the start goes on.
        assertTrue(LoginFlow.started().isEmpty());
        ((androidx.appcompat.app.AlertDialog) update).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.settle(100);
        // not logged in: on to the login page
        assertEquals("MainActivity WebViewActivity", LoginFlow.names(LoginFlow.started()));
    }
}
