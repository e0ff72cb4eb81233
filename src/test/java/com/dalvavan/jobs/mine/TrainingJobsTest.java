/*
 * Robolectric tests for the training hub, my courses, course categories, course search, the
 * open-class home and translation, each against a freshly started stub server. They click through
 * Session.click, which settles 300 ms after each click, and read the started intent with
 * Session.next. Two local helpers read lists. items counts a list's entries through its
 * BaseRecyclerAdapter. row lays a list out at a fixed 480 by 1600 size so a row view exists before
 * it is clicked. Web destinations are checked by fragments of the url extra, not by loading pages.
 */
package com.dalvavan.jobs.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.mine.TrainActivity;
import com.dalvavan.mvp.ui.activity.mine.TrainHomeActivity;
import com.dalvavan.mvp.ui.activity.openclass.ClassListActivity;
import com.dalvavan.mvp.ui.activity.openclass.CourseSearchActivity;
import com.dalvavan.mvp.ui.activity.translation.TranslationActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.fragment.OpenClassFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import stubserver.StubServer;

import static com.dalvavan.jobs.mine.Session.click;
import static com.dalvavan.jobs.mine.Session.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Training hub, my courses, course categories, course search, open-class home, translation. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Casts the adapter, so it works only on lists backed by a BaseRecyclerAdapter, and returns
     * getAdapterItemCount.
     */
    static int items(RecyclerView r) {
        return ((BaseRecyclerAdapter<?>) r.getAdapter()).getAdapterItemCount();
    }

    /**
     * Off screen a RecyclerView creates no row views until it is measured and laid out, so both
     * are forced here. findViewByPosition then returns the row, or null for a position that does
     * not fit in the 1600-pixel height.
     */
    static View row(RecyclerView r, int i) {
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 1600);
        return r.getLayoutManager().findViewByPosition(i);
    }

    /** The training hub opens my courses and the H5 order / certificate pages. */
    @Test
    public void trainingHubOpensPages() throws Exception {
        // signIn returns the account id, which the certificate URL must carry.
        String accountId = Session.signIn("13800000003", "pass3");
        TrainHomeActivity t = Host.launch(TrainHomeActivity.class, null);
        click(t.findViewById(R.id.ll_my_train));
        assertEquals(TrainActivity.class.getName(), next(t).getComponent().getClassName());
        click(t.findViewById(R.id.ll_my_order));
        assertTrue(next(t).getStringExtra("url").endsWith("/ecollege-h5/myOrder"));
        click(t.findViewById(R.id.ll_my_certificate));
        String url = next(t).getStringExtra("url");
        assertTrue(url, url.contains("/ecollege-h5/myCertificate") && url.contains("accountId=" + accountId));
    }

    /** My courses are split by type (open class, company, project), the unfinished ones first as the header says. */
    @Test
    public void myCoursesByType() throws Exception {
        Session.signIn("13800000003", "pass3");
        TrainActivity t = Host.launch(TrainActivity.class, null);
        List<Fragment> tabs = t.getSupportFragmentManager().getFragments();
        // One fragment per course type, in the order open class, company, project.
        assertEquals(3, tabs.size());
        // The header starts on the uncompleted filter.
        assertEquals(t.getString(R.string.uncompleted), ((TextView) t.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, items(tabs.get(0).getView().findViewById(R.id.recycler_view)));
        assertEquals(1, items(tabs.get(1).getView().findViewById(R.id.recycler_view)));
        // The project tab is checked by its visible text rather than an item count.
        assertTrue(Host.texts(tabs.get(2).getView()).contains("项目培训：肺癌临床试验 1 期"));
        // the header's status menu: "completed" narrows every tab
        click(t.findViewById(R.id.tv_title));
        View completed = null;
        // The status menu opens in its own window, not in the activity's view tree. So every view
        // the window manager holds is searched, and the first one with tv_completed is kept.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(t.getWindowManager())).getViews()) {
            completed = completed != null ? completed : v.findViewById(R.id.tv_completed);
        }
        click(completed);
        Host.settle(800);
        // After switching to completed, the first tab still lists one course while the second
        // drops to none.
        assertEquals(1, items(tabs.get(0).getView().findViewById(R.id.recycler_view)));
        assertEquals(0, items(tabs.get(1).getView().findViewById(R.id.recycler_view)));
    }

    /** A category lists its courses with the count; a course opens its H5 detail. */
    @Test
    public void categoryListsCourses() {
        ClassListActivity c = Host.launch(ClassListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class).putExtra("id", "CC2"));
        // Category CC2 shows its name with the course count, 2, matching the two items below.
        assertEquals("临床监查(2)", ((TextView) c.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = c.findViewById(R.id.ry_right);
        assertEquals(2, items(list));
        click(row(list, 0));
        String url = next(c).getStringExtra("url");
        assertTrue(url, url.contains("/ecollege-h5/courseDetail/CO"));
    }

    /** A search finds courses by name. */
    @Test
    public void courseSearchFindsByName() {
        CourseSearchActivity s = Host.launch(CourseSearchActivity.class, null);
        EditText et = s.findViewById(R.id.et_search);
        et.setText("伦理");
        // The search runs on the keyboard's search action, not on a button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1000);
        RecyclerView list = s.findViewById(R.id.recycler_view);
        // Searching by that name finds exactly one course, whose row opens CO3's detail page in
        // WebViewActivity.
        assertEquals(1, items(list));
        click(row(list, 0));
        Intent web = next(s);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/ecollege-h5/courseDetail/CO3/"));
    }

    /** The open-class home loads categories and hot teachers and opens the free-live page. */
    @Test
    public void openClassHomeLoads() {
        // The fragment is added to a plain FragmentActivity. commitNow attaches it at once, so
        // getView is not null when read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OpenClassFragment f = new OpenClassFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The longer settle lets both the category and hot-teacher requests return before the
        // texts are gathered.
        Host.settle(1500);
        List<String> texts = Host.texts(f.getView());
        assertTrue(texts.toString(), texts.contains("GCP") && texts.contains("周教授"));
        click(f.getView().findViewById(R.id.iv_three_card_1));
        // The card's page is started through the host activity, so its intent is read from there.
        assertTrue(next(host).getStringExtra("url").endsWith("/ecollege-h5/freeLive"));
    }

    /** A typed text is translated by the server in the chosen language and shown in place of the live list. */
    @Test
    public void textIsTranslated() {
        TranslationActivity t = Host.launch(TranslationActivity.class, null);
        ((EditText) t.findViewById(R.id.et_content)).setText("肺癌");
        click(t.findViewById(R.id.tv_translate));
        Host.settle(800);
        assertEquals("lung cancer", ((TextView) t.findViewById(R.id.tv_result)).getText().toString());
        // A result makes the result container visible in place of the live list.
        assertEquals(View.VISIBLE, t.findViewById(R.id.ll_result_container).getVisibility());
        // English to Chinese, chosen in the language list
        click(t.findViewById(R.id.tv_language));
        // The language list is a popup window, so it is found through the application's latest
        // popup and not in the activity.
        RecyclerView languages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycle);
        // Row 2 of the language list selects English to Chinese, as the label check below
        // confirms.
        click(row(languages, 2));
        assertEquals("English → 中文", ((TextView) t.findViewById(R.id.tv_language)).getText().toString());
        ((EditText) t.findViewById(R.id.et_content)).setText("lung cancer");
        click(t.findViewById(R.id.tv_translate));
        Host.settle(800);
        assertEquals("肺癌", ((TextView) t.findViewById(R.id.tv_result)).getText().toString());
    }
}
