/*
 * Robolectric tests cover the projects home tab for account 3 against a stub server. setUp starts
 * the server, signs in, opens the main activity through Projects.main and keeps the home fragment
 * and its project list in fields for each test. Tests click rows, chips, the filter drawer and the
 * header, or post RxBus events the way other parts of the app would. They then check the rows
 * gathered by Projects.rows, the server's state through Host.call, or the intent of the activity
 * started next.
 */
package com.dalvavan.jobs.projects;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * JUnit creates a new instance for each test method, so these fields are filled again by setUp
     * every time and never carry over between tests.
     */
    private MainActivity main;
    private ZmHomeFragment home;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Projects.signIn(3);
        main = Projects.main();
        home = Projects.home(main);
        // The list is looked up once; tests later re-read its rows after clicks because the same
        // RecyclerView is reloaded in place.
        list = home.getView().findViewById(R.id.recycler_view);
    }

    @After
    public void tearDown() {
        Projects.end();
    }

    /** A pioneer's home tab lists the recruiting projects, first page, and a row opens the project. */
    @Test
    public void homeListsProjectsAndOpensOne() throws Exception {
        // Only the first page is loaded, so a project on page 2 must be missing.
        List<String> rows = Projects.rows(list);
        assertTrue(rows.toString(), rows.contains("肺癌临床试验 1 期"));
        assertTrue(rows.toString(), rows.contains("乳腺癌临床试验 1 期"));
        assertFalse(rows.toString(), rows.contains("糖尿病临床试验 2 期")); // page 2
        // A row click starts the project detail, and getNextStartedActivity reports the intent it
        // used.
        Projects.click(list, "乳腺癌临床试验 2 期");
        assertEquals(ZmDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The filter drawer narrows the list to the chosen disease tag and counts it on the bar. */
    @Test
    public void filterDrawerNarrowsTheList() throws Exception {
        home.getView().findViewById(R.id.ll_filter_container).performClick();
        Host.settle(1500);
        // The drawer is a private PopupWindow of the fragment, reached by reflection after the
        // filter control has opened it.
        PopupWindow pop = ReflectionHelpers.getField(home, "popWindow");
        View drawer = pop.getContentView();
        // The drawer gets a layout pass so its texts and clickable tags exist before they are
        // read.
        Projects.layout(drawer, 2000);
        assertTrue(Host.texts(drawer).toString(), Host.texts(drawer).contains("2期"));
        // A tag is only applied after 确定 confirms it, so the two clicks must come in this order.
        Projects.click(drawer, "肺癌");
        Projects.click(drawer, "确定");
        Host.settle(1500);
        List<String> rows = Projects.rows(list);
        System.out.println("FILTERED " + rows);
        assertTrue(rows.toString(), rows.contains("肺癌临床试验 3 期"));
        assertFalse(rows.toString(), rows.contains("乳腺癌临床试验 2 期"));
        // One chosen tag makes the bar's filter count read exactly 1.
        assertEquals("1", ((android.widget.TextView) home.getView().findViewById(R.id.tv_filter_number)).getText().toString());
    }

    /** A province chip of the city bar narrows the list to that province's projects. */
    @Test
    public void provinceChipNarrowsTheList() throws Exception {
        RecyclerView chips = home.getView().findViewById(R.id.rv_city);
        // each chip as wide as its name: the provinces stand side by side in the bar
        assertTrue(Projects.rows(chips).toString(), Projects.rows(chips).containsAll(java.util.Arrays.asList("北京", "上海", "浙江省", "广东省")));
        // Choosing the province reloads the list, so its rows are re-read after settling.
        Projects.click(chips, "北京");
        Host.settle(1500);
        List<String> rows = Projects.rows(list);
        assertTrue(rows.toString(), rows.contains("肺癌临床试验 1 期"));
        assertFalse(rows.toString(), rows.contains("乳腺癌临床试验 2 期"));
    }

    /** Favouriting a row saves it on the server and the row shows it. */
    @Test
    public void favouriteFromTheList() throws Exception {
        // Projects.rows is called here only to lay out the list, so getChildAt can return real row
        // views.
        Projects.rows(list);
        View row = list.getChildAt(2); // banner header, PRJ01, PRJ02
        assertTrue(Host.texts(row).toString(), Host.texts(row).contains("乳腺癌临床试验 2 期"));
        row.findViewById(R.id.ll_like_container).performClick();
        Host.settle(1500);
        // The server must report favourite state 1 for PRJ02 after the heart is clicked.
        assertTrue(Host.call("GET", "/api/getFavorite/getFavorite?ids=PRJ02", null).toString(), Host.call("GET", "/api/getFavorite/getFavorite?ids=PRJ02", null).getAsJsonObject("data").get("PRJ02").getAsInt() == 1);
        // The list is laid out again so the row shows its updated label.
        Projects.rows(list);
        assertTrue(Host.texts(list.getChildAt(2)).toString(), Host.texts(list.getChildAt(2)).contains("已收藏"));
    }
    /** The header's city opens the city picker; picking a city shows it in the header and keeps it. */
    @Test
    public void pickCity() throws Exception {
        home.getView().findViewById(R.id.ll_location).performClick();
        // Host.follow returns the activity started from the main screen, which must be the
        // location picker.
        android.app.Activity picker = Host.follow(main);
        assertTrue(String.valueOf(picker), picker instanceof com.dalvavan.mvp.ui.activity.location.LocationActivity);
        RecyclerView left = picker.findViewById(R.id.recycler_view_left);
        Projects.rows(left);
        // A province is chosen in the left list first, which fills the right list with its cities.
        Projects.click(left, "上海");
        RecyclerView right = picker.findViewById(R.id.recycler_view_right);
        Projects.rows(right);
        Projects.click(right, "上海市");
        Host.settle(1000);
        assertTrue(picker.isFinishing());
        // The picked city's id, 3101, is stored and read back through AppUtils, and the header
        // shows the city's name.
        assertEquals("3101", com.dalvavan.utils.AppUtils.getCityId());
        assertEquals("上海市", ((android.widget.TextView) home.getView().findViewById(R.id.tv_city_name)).getText().toString());
    }
    /** A banner's native link to a topic opens that topic's Q&A list. */
    @Test
    public void bannerOpensTopic() throws Exception {
        // The route string carries topicId and topicName as parameters, and the intent extras must
        // hold exactly TP1 and the topic's name.
        com.dalvavan.utils.RxBus.getInstance().post(new com.dalvavan.event.BannerNativeJumpEvent("topicDetail&topicId=TP1&topicName=肺癌"));
        android.content.Intent next = Projects.lastStarted();
        assertEquals(com.dalvavan.mvp.ui.activity.qa.QaListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TP1", next.getStringExtra("topicId"));
        assertEquals("肺癌", next.getStringExtra("topicName"));
    }

    /** The site-contact scan opens the scanned site page with the token, user and site. */
    @Test
    public void siteContactScanOpensSitePage() throws Exception {
        // The camera permission is granted first so the scan activity can start once the event
        // arrives.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        com.dalvavan.utils.RxBus.getInstance().post(new com.dalvavan.event.SiteContactScanEvent("SITE1", "U1"));
        Host.settle(500);
        assertEquals(com.dalvavan.mvp.ui.activity.scan.ScanActivity.class.getName(), Projects.lastStarted().getComponent().getClassName());
        android.content.Intent data = new android.content.Intent();
        data.putExtra("result_string", "http://127.0.0.1/site/page");
        data.putExtra("result_type", 1);
        // The scan result goes straight to the main activity with request code 1, as a finished
        // scan would return it.
        main.onActivityResult(1, android.app.Activity.RESULT_OK, data);
        android.content.Intent next = Projects.lastStarted();
        assertEquals(com.dalvavan.mvp.ui.activity.webview.WebViewActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The opened address is the scanned page followed by a query that carries siteId, userId
        // and a token.
        assertTrue(url, url.startsWith("http://127.0.0.1/site/page?") && url.contains("siteId=SITE1") && url.contains("userId=U1") && url.contains("token="));
    }
}
