/*
 * Checks the to-do dashboard, the approval and visit task lists, the workbench fragment, the
 * legacy home feed, global search, file preview and the e-visit page under Robolectric, against
 * the stub backend started before each test. Tests sign in as a numbered account through
 * Session.signIn and then launch a screen or attach a fragment to a bare FragmentActivity. They
 * read view texts, count list rows with TrainingJobsTest helpers, or check the next started
 * intent. Several tests follow a started URL with a real HTTP request and expect a 200 from the
 * local host. findWebView is shared with ViewerJobsTest, and collect gathers the workbench's app
 * cards.
 */
package com.dalvavan.jobs.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.evisitWebview.EvisitActivity;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.approve.ApproveHomeActivity;
import com.dalvavan.mvp.ui.activity.approve.ApproveTaskActivity;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.search.GlobalSearchActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.fragment.ApplicationFragment;
import com.dalvavan.mvp.ui.fragment.CenterSearchFragment;
import com.dalvavan.mvp.ui.fragment.HomeFragment;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.ops.preview.CommonPreviewActivity;
import com.quavebex.cameralibrary.voice.VoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.List;

import stubserver.StubServer;

import static com.dalvavan.jobs.mine.Session.click;
import static com.dalvavan.jobs.mine.Session.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** To-do dashboard and task lists, workbench, global search, file preview, e-visit. */
@RunWith(RobolectricTestRunner.class)
public class WorkTasksJobsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from Host.startServer, and tearDown stops the server after the test,
        // pass or fail.
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The operations account (8) opens the dashboard from the message tab's recruitment entry, which counts its pending tasks; it shows the latest pending approval and the count; a kind opens its task list. */
    @Test
    public void dashboardShowsPendingWork() throws Exception {
        Session.signIn("13800000008", "pass8");
        AppUtils.initSdk(RuntimeEnvironment.getApplication()); // as the splash does after the consent
        // Launched with no intent extras.
        MainActivity main = Host.launch(MainActivity.class, null);
        Host.settle(2500);
        click(main.findViewById(R.id.ll_message));
        Host.settle(1500);
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_red_point_zm)).getText().toString());
        assertEquals("完成 GCP 培训", ((TextView) main.findViewById(R.id.tv_todo_task)).getText().toString());
        click(main.findViewById(R.id.ll_todo_task));
        // The activity Host.follow returns is checked by class to confirm where the to-do entry
        // leads.
        Activity a = Host.follow(main);
        assertEquals(ApproveHomeActivity.class, a.getClass());
        Host.settle(1000);
        assertEquals("审批患者入组", ((TextView) a.findViewById(R.id.tv_content_approve)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_approve_red)).getText().toString());
        assertEquals("受试者 V2 访视", ((TextView) a.findViewById(R.id.tv_content_visit)).getText().toString());
        click(a.findViewById(R.id.ll_approve));
        Intent list = next(a);
        assertEquals(ApproveTaskActivity.class.getName(), list.getComponent().getClassName());
        // The approve row passes taskType approve, the same extra taskListOpensTaskPage uses when
        // it launches that list directly.
        assertEquals("approve", list.getStringExtra("taskType"));
        // each kind's first row is its newest task: account 1's deviation approval, not its older enrolment one
        Session.signIn("13800000001", "pass1");
        a = Host.launch(ApproveHomeActivity.class, null);
        Host.settle(1000);
        assertEquals("审批方案偏离", ((TextView) a.findViewById(R.id.tv_content_approve)).getText().toString());
    }

    /** A task list shows the kind's tasks; an approval opens its page on the H5 host. */
    @Test
    public void taskListOpensTaskPage() throws Exception {
        Session.signIn("13800000008", "pass8");
        ApproveTaskActivity t = Host.launch(ApproveTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApproveTaskActivity.class).putExtra("taskType", "approve"));
        RecyclerView list = t.findViewById(R.id.recycler_view);
        // Exactly one approval task is listed, so row 0 is that task.
        assertEquals(1, TrainingJobsTest.items(list));
        click(TrainingJobsTest.row(list, 0));
        Intent web = next(t);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("/zm-h5/approveSubject?"));
        // Opens a real connection to the started URL and expects HTTP 200. This shows the host
        // serves the page, not only that the URL was built; getResponseCode throws if nothing is
        // listening.
        assertEquals(web.getStringExtra("url"), 200, ((java.net.HttpURLConnection) new java.net.URL(web.getStringExtra("url")).openConnection()).getResponseCode());
        // a visit appointment opens the schedule calendar, which the tms host serves
        t = Host.launch(ApproveTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApproveTaskActivity.class).putExtra("taskType", "visit"));
        click(TrainingJobsTest.row((RecyclerView) t.findViewById(R.id.recycler_view), 0));
        String url = next(t).getStringExtra("url");
        assertTrue(url, url.contains("/smsapp/scheduleCalendar?"));
        assertEquals(url, 200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
        // account 1's newest approval, a deviation, opens its page
        Session.signIn("13800000001", "pass1");
        t = Host.launch(ApproveTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApproveTaskActivity.class).putExtra("taskType", "approve"));
        click(TrainingJobsTest.row((RecyclerView) t.findViewById(R.id.recycler_view), 0));
        url = next(t).getStringExtra("url");
        assertTrue(url, url.contains("/zm-h5/approveDeviation?"));
        assertEquals(url, 200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    /** The workbench lists tools, platforms and the to-do card. */
    @Test
    public void workbenchListsApps() throws Exception {
        Session.signIn("13800000001", "pass1");
        // setup takes the bare FragmentActivity through create, start and resume, so only the
        // fragment's own logic is under test.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApplicationFragment f = new ApplicationFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Host.settle(2500);
        View root = f.getView();
        // Measuring and laying out at 480 by 3000 pixels gives the RecyclerViews a size, so they
        // create and bind their rows before any texts or rows are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3000);
        List<String> texts = Host.texts(root);
        assertTrue(texts.toString(), texts.contains("智盟") && texts.contains("审批方案偏离")); // the newest approval
        // authorized apps, tools (appType 3) and platforms (appType 2): one app each
        List<RecyclerView> cards = new java.util.ArrayList<>();
        collect(f.getView(), cards);
        // collect stops at each matching RecyclerView, so a nested list with the same id would not
        // add to this count.
        assertEquals(3, cards.size());
        for (RecyclerView card : cards) {
            assertEquals(1, TrainingJobsTest.items(card));
        }
        // an app opens its index page on the H5 host
        click(TrainingJobsTest.row(cards.get(0), 0));
        String url = next(host).getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.contains("/zm-h5/home?token="));
        // Every card's first row is clicked in turn, and each started URL must answer 200.
        for (RecyclerView card : cards) { // the H5 host serves each app's page
            click(TrainingJobsTest.row(card, 0));
            url = next(host).getStringExtra("url");
            assertEquals(url, 200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
        }
    }

    /**
     * Depth-first walk that adds, in tree order, each RecyclerView whose id is R.id.recycle. A
     * match is not searched further, so lists nested inside it are skipped; other views are
     * descended into only when they are ViewGroups.
     */
    private static void collect(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.getId() == R.id.recycle) {
            out.add((RecyclerView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The legacy home feed loads the posts under its header and its search box opens the global search. */
    @Test
    public void homeFeedLoads() throws Exception {
        Session.signIn("13800000003", "pass3");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment f = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Host.settle(2500);
        RecyclerView feed = f.getView().findViewById(R.id.recycler_view);
        assertTrue(TrainingJobsTest.items(feed) > 0);
        click(f.getView().findViewById(R.id.ll_search));
        // The fragment starts activities through its host, so the search screen is read from the
        // host activity's started intents.
        assertEquals(GlobalSearchActivity.class.getName(), next(host).getComponent().getClassName());
    }

    /** A global search finds research centres by name. */
    @Test
    public void globalSearchFindsCentres() {
        GlobalSearchActivity g = Host.launch(GlobalSearchActivity.class, null);
        EditText et = g.findViewById(R.id.et_search);
        et.setText("医院");
        // Setting the text and then sending IME_ACTION_SEARCH to the field acts as the keyboard's
        // search key, which is what runs the search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        // The results sit in tab fragments. Only the centre fragment's list is checked, and the
        // test returns at the first one found.
        for (Fragment f : g.getSupportFragmentManager().getFragments()) {
            if (f instanceof CenterSearchFragment) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                assertTrue(TrainingJobsTest.items(list) > 0);
                return;
            }
        }
        // Reached only when no CenterSearchFragment is attached; it fails the test with a message
        // instead of letting it pass silently.
        throw new AssertionError("no centre tab");
    }

    /** A file preview needs a file; a kind it cannot show gets the not-supported panel; a picture is fetched by its id and shown. */
    @Test
    public void previewChecksFile() {
        // With no intent there is no file, so the screen shows the file_not_exist toast and
        // finishes itself.
        CommonPreviewActivity none = Host.launch(CommonPreviewActivity.class, null);
        assertEquals(none.getString(R.string.file_not_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        // The zip has a name and an id but is a kind the screen cannot show, so the title shows
        // the file name and the not-supported panel is visible.
        CommonPreviewActivity zip = Host.launch(CommonPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonPreviewActivity.class)
                        .putExtra("fileName", "资料.zip").putExtra("fileId", "FILE0"));
        assertEquals("资料.zip", ((TextView) zip.findViewById(R.id.midText)).getText().toString());
        assertEquals(View.VISIBLE, zip.findViewById(R.id.ll_not_support_container).getVisibility());
        // Storage permissions are granted only for the picture case, which fetches its file by id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonPreviewActivity jpg = Host.launch(CommonPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonPreviewActivity.class)
                        .putExtra("fileName", "报告0.jpg").putExtra("fileId", "FILE0"));
        Host.settle(1500);
        assertEquals(View.GONE, jpg.findViewById(R.id.fl_container).getVisibility()); // downloaded: the picture in place of the reader
        assertEquals(View.VISIBLE, jpg.findViewById(R.id.photo_drawee_view).getVisibility());
    }

    /** The e-visit page loads from UrlConfig.json's host with the token; its bridge answers with the local files and opens the recorder. */
    @Test
    public void evisitLoadsAndBridges() throws Exception {
        EvisitActivity e = Host.launch(EvisitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvisitActivity.class).putExtra("token", "tk1"));
        WebView web = findWebView(e.getWindow().getDecorView());
        ShadowWebView sw = shadowOf(web);
        // A change to the host taken from UrlConfig.json or to the token parameter fails this
        // exact-match check.
        assertEquals("https://evisit.clinic-app.example/evisit/home?token=tk1", sw.getLastLoadedUrl());
        Object bridge = sw.getJavascriptInterface("ReactNativeWebView");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        // getNativeFiles is answered by evaluating JavaScript on the page, so after the settle the
        // last evaluated script must mention nativeFiles.
        post.invoke(bridge, "{\"action\":\"getNativeFiles\"}");
        Host.settle(300);
        assertTrue(sw.getLastEvaluatedJavascript(), sw.getLastEvaluatedJavascript().contains("nativeFiles"));
        // recordVoice must start VoiceActivity, read as the next intent the activity started.
        post.invoke(bridge, "{\"action\":\"recordVoice\"}");
        Host.settle(300);
        assertEquals(VoiceActivity.class.getName(), next(e).getComponent().getClassName());
    }

    /**
     * Depth-first search from a root view that checks a view before its children and returns the
     * first WebView found, or null when the tree holds none. It is package-private and static so
     * ViewerJobsTest can call it too.
     */
    static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
