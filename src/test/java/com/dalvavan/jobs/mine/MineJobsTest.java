/*
 * Robolectric tests of the Mine tab and the pages reached from it: each signs in through Session,
 * launches home or a page directly, clicks with Session.click and reads the next started intent
 * with Session.next. mineTab switches home to the Mine tab and returns its fragment; nextClass
 * gives the class of the next started activity, or null. Several tests call next once without a
 * check to drop the intent home started by itself, so the following read gets the click's intent.
 * After pages save, the test reads the server's data back through Host.call.
 */
package com.dalvavan.jobs.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.entity.LifeDiaryFilePreviewEntity;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.mine.BenefitDetailActivity;
import com.dalvavan.mvp.ui.activity.mine.FeedBackActivity;
import com.dalvavan.mvp.ui.activity.mine.FollowListActivity;
import com.dalvavan.mvp.ui.activity.mine.LifeDailyPreviewActivity;
import com.dalvavan.mvp.ui.activity.mine.PioneerBenefitActivity;
import com.dalvavan.mvp.ui.activity.mine.PioneerInfoActivity;
import com.dalvavan.mvp.ui.activity.mine.PrivacyPolicyActivity;
import com.dalvavan.mvp.ui.activity.mine.UserInfoActivity;
import com.dalvavan.mvp.ui.activity.openclass.CourseSearchActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSearchActivity;
import com.dalvavan.mvp.ui.fragment.MineFragment;
import com.dalvavan.test.DebugActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.PioneerUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

import static com.dalvavan.jobs.mine.Session.click;
import static com.dalvavan.jobs.mine.Session.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, the drawer, profile, pioneer signing and earnings, life diary, debug. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static String nextClass(Activity a) {
        // Returns null when next finds no started intent, instead of failing on getComponent.
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    private static MineFragment mineTab(MainActivity main) {
        // Clicks the Mine tab and waits 1.5 s for it to load from the server before searching the
        // fragments; fails the test when none is a MineFragment.
        click(main.findViewById(R.id.ll_mine));
        Host.settle(1500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no MineFragment");
    }

    /** A pioneer's Mine tab shows the name from the server, opens the signing page from its entry card and the fans list from its count. */
    @Test
    public void mineTabShowsProfileAndEntries() throws Exception {
        Session.signIn("13800000003", "pass3");
        MainActivity main = Host.launch(MainActivity.class, null);
        MineFragment mine = mineTab(main);
        List<String> texts = Host.texts(mine.getView());
        assertTrue(texts.toString(), texts.contains("李娜"));
        ViewGroup cards = mine.getView().findViewById(R.id.ll_entry_card_container);
        // A pioneer gets four entry cards, and the card at index 1 opens the pioneer info page.
        assertEquals(4, cards.getChildCount());
        // Drops home's own start-up intent so nextClass reads the card's.
        next(main);
        click(cards.getChildAt(1));
        assertEquals(PioneerInfoActivity.class.getName(), nextClass(main));
        // the fans count sits in the container that opens the fans list
        click((View) mine.getView().findViewById(R.id.tv_fans_num).getParent());
        Intent fans = next(main);
        assertEquals(FollowListActivity.class.getName(), fans.getComponent().getClassName());
        // The fans list intent carries type 1; -1 is only the default that would show a missing
        // extra.
        assertEquals(1, fans.getIntExtra("type", -1));
    }

    /** A lecturer's Mine tab asks for their lessons (counted on the tab); 编辑资料 opens the profile with their lecturer id. */
    @Test
    public void lecturerMineTabShowsLessons() throws Exception {
        Session.signIn("13800000001", "pass1");
        MainActivity main = Host.launch(MainActivity.class, null);
        MineFragment mine = mineTab(main);
        List<String> texts = Host.texts(mine.getView());
        // The lesson line is the lesson string, a space and 1, the number of lessons this lecturer
        // has on the server.
        assertTrue(texts.toString(), texts.contains(mine.getString(R.string.lesson) + " 1"));
        // 资讯 and 课程 are side by side in one row
        ViewGroup tabs = mine.getView().findViewById(R.id.center_tab_bar).findViewById(R.id.ll_container);
        // The same top, with the first tab's right edge at or before the second's left, proves the
        // two tabs share one row.
        assertEquals(tabs.getChildAt(0).getTop(), tabs.getChildAt(1).getTop());
        assertTrue(tabs.getChildAt(0).getRight() <= tabs.getChildAt(1).getLeft());
        // the card's labels (讲师, the star owner's) are rows: the icon beside the whole name, not above one character
        ViewGroup labels = mine.getView().findViewById(R.id.ll_label_container);
        assertEquals(2, labels.getChildCount());
        for (int i = 0; i < labels.getChildCount(); i++) {
            TextView name = labels.getChildAt(i).findViewById(R.id.tv_name);
            // Each label's icon must end at or before its name begins, which holds only when icon
            // and name sit side by side.
            assertTrue(name.getText().toString(), labels.getChildAt(i).findViewById(R.id.iv_label).getRight() <= name.getLeft());
        }
        while (next(main) != null) { } // the start-up's own
        click(mine.getView().findViewById(R.id.tv_edit_info));
        // The profile intent carries the lecturer id L0 as lectureId.
        assertEquals("L0", next(main).getStringExtra("lectureId"));
    }

    /** The hamburger opens the drawer; its entries open feedback, the user agreement and the apply page. */
    @Test
    public void drawerEntriesOpenPages() throws Exception {
        Session.signIn("13800000003", "pass3");
        MainActivity main = Host.launch(MainActivity.class, null);
        MineFragment mine = mineTab(main);
        // Drops home's own start-up intent.
        next(main);
        click(mine.getView().findViewById(R.id.iv_hamburg));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // the slide runs in DrawerLayout.computeScroll, which its parent's drawing calls
        View root = main.getWindow().getDecorView();
        // Each pass draws the whole window into a new bitmap so the drawer's parent calls
        // computeScroll; the loop stops once the drawer is open or after 20 passes, and the
        // assertion after it catches a drawer still closed.
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(Gravity.LEFT); i++) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            Host.settle(50);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_logout).getVisibility());
        click(main.findViewById(R.id.ll_feed_back));
        assertEquals(FeedBackActivity.class.getName(), nextClass(main));
        // The user-agreement entry opens the policy page with isUser true; the apply entry then
        // opens the web view on a url ending in the apply path.
        click(main.findViewById(R.id.ll_privacy_user));
        Intent privacy = next(main);
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getBooleanExtra("isUser", false));
        click(main.findViewById(R.id.ll_apply));
        Intent apply = next(main);
        assertEquals(WebViewActivity.class.getName(), apply.getComponent().getClassName());
        assertTrue(apply.getStringExtra("url"), apply.getStringExtra("url").endsWith("/zm-h5/apply"));
    }

    /** From a lecturer's Mine card, the profile page saves the intro, the cover and the avatar (also as lecturer photo); they read back. */
    @Test
    public void profileIntroCoverAndAvatarAreSaved() throws Exception {
        Session.signIn("13800000001", "pass1");
        AppUtils.initSdk(RuntimeEnvironment.getApplication()); // as the splash does after the consent
        MainActivity main = Host.launch(MainActivity.class, null);
        MineFragment mine = mineTab(main);
        // Drops home's own start-up intent so next returns the edit intent, launched here as
        // UserInfoActivity.
        next(main);
        click(mine.getView().findViewById(R.id.tv_edit_info));
        UserInfoActivity u = Host.launch(UserInfoActivity.class, next(main));
        ((EditText) u.findViewById(R.id.et_profile)).setText("十年临床招募经验");
        // Saving shows the success toast, and the Mine header then holds the new intro.
        click(u.findViewById(R.id.tv_save));
        Host.settle(1000);
        assertEquals(u.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.texts(mine.getView()).toString(), Host.texts(mine.getView()).contains("十年临床招募经验")); // the header on return
        // Granted before the picture rows are clicked; each row then starts a picker that
        // Host.follow launches.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first pass sets the cover, the second the avatar; each writes a tiny .png temp file
        // to hand back as the picked image.
        for (int row : new int[]{R.id.ll_bac_container, R.id.ll_avatar}) {
            click(u.findViewById(row));
            File png = File.createTempFile("pic", ".png");
            java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            Activity picker = Host.follow(u);
            // The picker's own request is answered with RESULT_OK and the file's uri, as a user's
            // choice would be.
            shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(png)));
            Host.settle(1500);
        }
        // Reads the account back from the server: the cover url ends in .png, the avatar url
        // equals the one the app stores, and the top hot-teacher entry shows the same url as its
        // photo.
        JsonObject me = Host.call("GET", "/api/getAccountInfoByToken/getAccountInfo", null).getAsJsonObject("data");
        assertTrue(me.toString(), me.get("backgroundImageUrl").getAsString().endsWith(".png"));
        assertEquals(me.get("fileUrl").getAsString(), AppUtils.getAvatar());
        assertEquals(me.get("fileUrl"), Host.call("GET", "/api/getTopPopLectureInfo/getHotTeacher?size=1", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("photoUrl"));
        // A new profile page loads the saved intro.
        UserInfoActivity again = Host.launch(UserInfoActivity.class, null);
        assertEquals("十年临床招募经验", ((EditText) again.findViewById(R.id.et_profile)).getText().toString());
    }

    /** The signing status comes from the server; signing shows the notice template; earnings open. */
    @Test
    public void pioneerSigningStatusAndNotice() throws Exception {
        Session.signIn("13800000003", "pass3");
        // Launched directly without home; the status text comes from the server's data for this
        // pioneer.
        PioneerInfoActivity p = Host.launch(PioneerInfoActivity.class, null);
        assertEquals("待签约", ((TextView) p.findViewById(R.id.tv_sign_status)).getText().toString());
        click(p.findViewById(R.id.ll_sign_container));
        // Clicking the sign row opens a dialog whose content starts with the server's notice
        // template; it is dismissed before the earnings row is clicked.
        Dialog d = Host.latestDialog();
        assertNotNull(d);
        String notice = ((TextView) d.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(notice, notice.startsWith("签约前请确认身份信息"));
        d.dismiss();
        click(p.findViewById(R.id.ll_benefit_container));
        assertEquals(PioneerBenefitActivity.class.getName(), nextClass(p));
    }

    /** Earnings show the unsettled and settled totals and lists; an entry opens its detail and the project search. */
    @Test
    public void pioneerEarningsAndDetail() throws Exception {
        String accountId = Session.signIn("13800000003", "pass3");
        // Loads the pioneer identity before the earnings page opens; the callback does nothing, so
        // the test waits a second for the call to finish.
        PioneerUtils.getPioneerIdentity(accountId, type -> { });
        Host.settle(1000);
        PioneerBenefitActivity b = Host.launch(PioneerBenefitActivity.class, null);
        // The unsettled total shows first, with two entries in the first fragment's list;
        // switching to settled shows the other total.
        assertEquals("800.0", ((TextView) b.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView unsettled = b.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        assertEquals(2, ((BaseRecyclerAdapter<?>) unsettled.getAdapter()).getAdapterItemCount());
        click(b.findViewById(R.id.ll_has_check));
        Host.settle(800);
        assertEquals("1200.0", ((TextView) b.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView settled = b.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        // measure(0, 0) passes UNSPECIFIED specs, and the layout at 480 by 800 then creates the
        // rows, so child 0 exists to be clicked.
        settled.measure(0, 0);
        settled.layout(0, 0, 480, 800);
        click(settled.getChildAt(0));
        // Host.follow launches the activity b started; the detail shows the entry's number and
        // paid status, and its search button opens the project search with SN-003.
        BenefitDetailActivity detail = (BenefitDetailActivity) Host.follow(b);
        assertEquals("JS-2023-01", ((TextView) detail.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("已结算", ((TextView) detail.findViewById(R.id.tv_pay_status)).getText().toString());
        click(detail.findViewById(R.id.tv_search));
        Intent search = next(detail);
        assertEquals(ZmSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("SN-003", search.getStringExtra("searchContent"));
    }

    /** The life-diary preview (opened by the H5 bridge) shows the chosen image's date and pages through the files. */
    @Test
    public void lifeDiaryPreviewShowsFiles() {
        // Index 1 selects the second of the two files, so the title is that file's detectionTime
        // formatted in the default time zone and the counter reads index plus one over the count,
        // 2/2.
        String json = "{\"lifeDiaryFileIndex\":1,\"lifeDiaryFiles\":["
                + "{\"fileName\":\"a.png\",\"fileUrl\":\"http://127.0.0.1/a.png\",\"detectionTime\":1700000000000},"
                + "{\"fileName\":\"b.png\",\"fileUrl\":\"http://127.0.0.1/b.png\",\"detectionTime\":1700100000000}]}";
        LifeDiaryFilePreviewEntity.DataEntity data = new Gson().fromJson(json, LifeDiaryFilePreviewEntity.DataEntity.class);
        LifeDailyPreviewActivity l = Host.launch(LifeDailyPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LifeDailyPreviewActivity.class).putExtra("data", data));
        String title = ((TextView) l.findViewById(R.id.midText)).getText().toString();
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(1700100000000L)), title);
        assertEquals("2/2", ((TextView) l.findViewById(R.id.tv_number)).getText().toString());
    }

    /** The debug page opens a typed URL in the web view and toggles the gray environment. */
    @Test
    public void debugOpensUrlAndTogglesGray() {
        DebugActivity d = Host.launch(DebugActivity.class, null);
        // An empty url only shows a toast; a typed url opens the web view with it as the url
        // extra.
        click(d.findViewById(R.id.bt_confirm));
        assertEquals("url不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_input)).setText("http://127.0.0.1/page");
        click(d.findViewById(R.id.bt_confirm));
        Intent web = next(d);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", web.getStringExtra("url"));
        // Reads the gray flag before the toggle so the test holds from either state; the label
        // then names the environment switched to.
        boolean gray = AppUtils.isGray(d);
        click(d.findViewById(R.id.tv_replace));
        assertEquals(!gray, AppUtils.isGray(d));
        assertEquals(gray ? "当前正式环境" : "当前灰度环境", ((TextView) d.findViewById(R.id.tv_replace)).getText().toString());
    }

    /** The course search opens its keyboard on the UI thread, not on the timer's. */
    @Test
    public void courseSearchKeyboardOpensOnUiThread() throws Exception {
        CourseSearchActivity s = Host.launch(CourseSearchActivity.class, null);
        EditText et = s.findViewById(R.id.et_search);
        InputMethodManager imm = (InputMethodManager) s.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard first so the visibility handler records the thread of the next show.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        Thread[] shown = new Thread[1];
        shadowOf(imm).setSoftInputVisibilityHandler(visible -> shown[0] = Thread.currentThread());
        // openKeyBoard shows the keyboard from a timer; the real 400 ms sleep lets that timer
        // fire, and the settle runs what it posted to the main looper.
        s.openKeyBoard(et);
        Thread.sleep(400);
        Host.settle(300);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The show must have run on the main looper's thread, not on the timer's.
        assertEquals(Looper.getMainLooper().getThread(), shown[0]);
    }
}
