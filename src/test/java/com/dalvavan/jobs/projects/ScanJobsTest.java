/*
 * Drives the home header's scan flow end to end. setUp signs in as seed account 3, grants camera
 * and storage permissions and brings up MainActivity with its ZmHomeFragment; each test then feeds
 * scan results back as if the scanner had returned. Coupon codes go through a four-box code
 * dialog, group codes through a join dialog that opens the chat, and plain links through
 * MainActivity into the web page. Outcomes are read from toasts, the latest dialog and the last
 * started activity, and tearDown resets the server and shared statics through Projects.end.
 */
package com.dalvavan.jobs.projects;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity;
import com.dalvavan.mvp.ui.activity.scan.ScanActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment;
import com.dalvavan.utils.NetWorkConfigUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    private MainActivity main;
    private ZmHomeFragment home;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Projects.signIn(3);
        // Granted before MainActivity launches, so the scan click in scanCouponAndReceive can
        // start ScanActivity, which that test asserts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Projects.main();
        // Null if MainActivity holds no ZmHomeFragment, in which case every use of home fails with
        // a NullPointerException.
        home = Projects.home(main);
    }

    @After
    public void tearDown() {
        Projects.end();
    }

    /** What ScanActivity hands back for a scanned code. */
    private void scanned(String code) {
        Intent data = new Intent();
        data.putExtra("result_string", code);
        data.putExtra("result_type", 1);
        // Uses request code 1 and RESULT_OK. The settle lets the follow-up server calls and
        // dialogs finish before the caller reads toasts or dialogs.
        home.onActivityResult(1, Activity.RESULT_OK, data);
        Host.settle(1500);
    }

    private static void type(Dialog d, String code) {
        // Each box takes one character of code in order, so code needs at least four characters or
        // substring throws. For example, "6666" puts "6" in all four boxes.
        int[] boxes = {R.id.et_1, R.id.et_2, R.id.et_3, R.id.et_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) d.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // Clicking rl_layout2 submits the typed code. The same id is also the confirm button of
        // the success dialog below.
        d.findViewById(R.id.rl_layout2).performClick();
        Host.settle(1500);
    }

    /** The header's scan opens the scanner; a coupon code asks for its password and receives the tickets. */
    @Test
    public void scanCouponAndReceive() throws Exception {
        home.getView().findViewById(R.id.scan_container).performClick();
        Host.settle(500);
        // lastStarted drains every activity start queued on the application and keeps only the
        // last one, so starts left over from MainActivity's start-up are skipped.
        Intent scan = Projects.lastStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());

        scanned("https://h5.example/coupon?accountCouponSendId=TK2");
        Dialog ask = Host.latestDialog();
        assertTrue(Host.texts(ask.getWindow().getDecorView()).toString(), Host.texts(ask.getWindow().getDecorView()).contains("临床监查课程"));
        // A rejected code shows a toast and keeps the same dialog open for another try.
        type(ask, "0000");
        assertEquals("领取码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing());
        type(ask, "6666");
        Dialog done = Host.latestDialog();
        String shown = Host.texts(done.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("成功领取临床监查课程兑换券5张"));
        done.findViewById(R.id.rl_layout2).performClick();
        Intent voucher = Projects.lastStarted();
        assertEquals(WebViewActivity.class.getName(), voucher.getComponent().getClassName());
        // Confirming opens WebViewActivity on the URL from getH5UrlByCode(1013) and closes the
        // success dialog.
        assertEquals(NetWorkConfigUtil.getH5UrlByCode(1013), voucher.getStringExtra("url"));
        assertFalse(done.isShowing());

        // Scanning the same coupon again after receiving it must be refused, so the receipt has to
        // persist on the server for the rest of the test.
        scanned("https://h5.example/coupon?accountCouponSendId=TK2");
        assertEquals("该兑换券已被使用", ShadowToast.getTextOfLatestToast());
    }

    /** A chat-group code shows the group and joining opens its chat; old or unknown codes are refused. */
    @Test
    public void scanGroupCode() throws Exception {
        // Group codes take the form groupId_<id>_<millis>. Eight days back is 8 × 24 × 3600 × 1000
        // = 691,200,000 ms before now, which must read as expired.
        scanned("groupId_HX1_" + (System.currentTimeMillis() - 8L * 24 * 3600 * 1000));
        assertEquals("二维码已过期", ShadowToast.getTextOfLatestToast());
        // A string without the group form is refused as invalid.
        scanned("hello");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());

        scanned("groupId_HX1_" + System.currentTimeMillis());
        Dialog d = Host.latestDialog();
        assertNotNull(d);
        assertTrue(Host.texts(d.getWindow().getDecorView()).toString(), Host.texts(d.getWindow().getDecorView()).contains("肺癌项目沟通群"));
        // tv_button joins the shown group, and the settle lets the join finish before ChatActivity
        // is looked for.
        d.findViewById(R.id.tv_button).performClick();
        Host.settle(1500);
        Intent next = Projects.lastStarted();
        assertNotNull(next);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A scanned link opens in the page; only the app's own pages get the session token. */
    @Test
    public void scanLinkOpensPage() {
        Intent data = new Intent().putExtra("result_string", "https://other.example/page").putExtra("result_type", 1);
        // The result is sent to MainActivity rather than the fragment and read with no settle, so
        // the web page must be started within onActivityResult itself.
        main.onActivityResult(1, Activity.RESULT_OK, data);
        String url = Projects.lastStarted().getStringExtra("url");
        assertTrue(url, url.startsWith("https://other.example/page?") && !url.contains("token="));
        // putExtra replaces result_string on the same Intent, while result_type stays 1.
        main.onActivityResult(1, Activity.RESULT_OK, data.putExtra("result_string", NetWorkConfigUtil.getH5UrlByCode(3003)));
        url = Projects.lastStarted().getStringExtra("url");
        assertTrue(url, url.startsWith(NetWorkConfigUtil.getH5UrlByCode(3003)) && url.contains("token="));
    }
}
