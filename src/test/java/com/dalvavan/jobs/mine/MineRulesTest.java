/*
 * Robolectric tests, each run against a stub server started before it and stopped after it, for
 * the two rules the Mine and e-visit screens rest on. The password-change form's refusals are
 * driven through the fill helper: a client-side mismatch and a server-side wrong old password. The
 * e-visit page's takePhoto message is sent through its JavaScript bridge, and the capture intent
 * it starts is answered by hand. That second test clears and reads the static CacheUtil.picList,
 * so no earlier photo can be counted.
 */
package com.dalvavan.jobs.mine;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalvavan.R;
import com.dalvavan.evisitWebview.EvisitActivity;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.mine.ModifyPasswordActivity;
import com.quavebex.cameralibrary.util.CacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the Mine / e-visit jobs rest on: password checks on both sides, and the e-visit camera result. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Types all three password fields, submits, and settles for 1000 ms so the server's reply has
     * arrived before the caller reads the latest toast.
     */
    private static void fill(ModifyPasswordActivity m, String old, String now, String again) {
        ((EditText) m.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) m.findViewById(R.id.et_new_password)).setText(now);
        ((EditText) m.findViewById(R.id.et_new_password_again)).setText(again);
        m.findViewById(R.id.tv_submit).performClick();
        Host.settle(1000);
    }

    /** The two new passwords must match; the server refuses a wrong old password; the old password keeps working. */
    @Test
    public void passwordChangeRefusals() throws Exception {
        Session.signIn("13800000003", "pass3");
        ModifyPasswordActivity m = Host.launch(ModifyPasswordActivity.class, null);
        // Submit starts disabled while every field is empty.
        assertFalse(m.findViewById(R.id.tv_submit).isEnabled());
        // The two new passwords differ (newpass99 against newpass98), so the refusal is the local
        // mismatch message, not a server reply.
        fill(m, "pass3", "newpass99", "newpass98");
        assertEquals(m.getString(R.string.password_no_adapt), ShadowToast.getTextOfLatestToast());
        // Here the new passwords match and only the old one is wrong, so the refusal text compared
        // below comes from the server.
        fill(m, "wrong1", "newpass99", "newpass99");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        // Logging in with the unchanged pass3 shows that neither refused attempt altered the
        // password.
        Host.loginAs("13800000003", "pass3");
    }

    /** A photo taken for the e-visit page is listed to the page; a cancelled capture adds nothing. */
    @Test
    public void evisitPhotoIsListed() throws Exception {
        // picList is static, so it is cleared first, or photos from another test would break the
        // size checks.
        CacheUtil.picList.clear();
        EvisitActivity e = Host.launch(EvisitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvisitActivity.class).putExtra("token", "tk1"));
        WebView web = WorkTasksJobsTest.findWebView(e.getWindow().getDecorView());
        // The bridge is looked up by its registered name and called by reflection, so the test
        // needs no compile-time type for it.
        Object bridge = shadowOf(web).getJavascriptInterface("ReactNativeWebView");
        Method post = bridge.getClass().getMethod("postMessage", String.class);

        post.invoke(bridge, "{\"action\":\"takePhoto\"}");
        Host.settle(300);
        ShadowActivity.IntentForResult cancelled = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cancelled.intent.getAction());
        // The first capture is answered as cancelled, and the list must stay empty.
        shadowOf(e).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(CacheUtil.picList.isEmpty());

        post.invoke(bridge, "{\"action\":\"takePhoto\"}");
        Host.settle(300);
        ShadowActivity.IntentForResult shot = shadowOf(e).getNextStartedActivityForResult();
        // The camera never runs here, so the file at the Uri the page asked for is created by hand
        // before the OK result is delivered.
        File photo = new File(((android.net.Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        shadowOf(e).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        Host.settle(300);
        assertEquals(1, CacheUtil.picList.size());
        ShadowWebView sw = shadowOf(web);
        // The script last evaluated in the page must name the photo file; on failure the message
        // shows that script.
        assertTrue(sw.getLastEvaluatedJavascript(), sw.getLastEvaluatedJavascript().contains(photo.getName()));
    }
}
