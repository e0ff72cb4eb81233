package com.dalvavan.jobs.projects;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.zm.ZmFavoriteActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmInfoExplainActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmMatchDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectChangeActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectMessageActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectTagActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Projects.signIn(3);
    }

    @After
    public void tearDown() {
        Projects.end();
    }

    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        T a = Host.launch(cls, i);
        Host.settle(1000);
        return a;
    }

    static List<String> texts(Activity a) {
        View v = a.getWindow().getDecorView();
        Projects.layout(v, 6000);
        return Host.texts(v);
    }

    /** Searching the catalogue by a word lists only the projects that carry it, in place of the history. */
    @Test
    public void searchProjects() throws Exception {
        ZmSearchActivity a = open(ZmSearchActivity.class);
        EditText et = a.findViewById(R.id.et_search);
        et.setText("糖尿病");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        List<String> rows = Projects.rows((RecyclerView) a.findViewById(R.id.recycler_view));
        System.out.println("SEARCH " + rows);
        assertTrue(rows.toString(), rows.contains("糖尿病临床试验 1 期"));
        assertFalse(rows.toString(), rows.contains("肺癌临床试验 1 期"));
        // the history chips go with the history while the results show
        assertFalse(a.findViewById(R.id.fl_container).isShown());
    }

    /** My favourites list the projects I saved. */
    @Test
    public void myFavourites() throws Exception {
        ZmFavoriteActivity a = open(ZmFavoriteActivity.class);
        List<String> rows = Projects.rows((RecyclerView) a.findViewById(R.id.recycler_view));
        System.out.println("FAV " + rows);
        assertTrue(rows.toString(), rows.contains("肺癌临床试验 1 期"));
        assertTrue(rows.toString(), rows.contains("高血压临床试验 1 期"));
        assertFalse(rows.toString(), rows.contains("乳腺癌临床试验 2 期"));
    }

    /** The match detail of a subject and a project: its rule groups (tabs), the degree bar and the rule cells. */
    @Test
    public void matchDetail() throws Exception {
        ZmMatchDetailActivity a = open(ZmMatchDetailActivity.class, "projectId", "PRJ01", "subjectId", "SUB01", "subjectName", "患者1", "subjectType", "0");
        List<String> t = texts(a);
        System.out.println("MATCH " + t);
        assertTrue(t.toString(), t.contains("肺癌临床试验 1 期"));
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("B", "A组: 晚期一线队列", "高度匹配80%", "满足全部主要入选标准", "病理确诊为非小细胞肺癌")));
        // the entry to the project is seen by its word and opens the project's detail
        Projects.click(a.getWindow().getDecorView(), "查看项目");
        Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("zm.ZmDetailActivity"));
    }

    /** The explanations of the information a match needs. */
    @Test
    public void infoExplain() throws Exception {
        ZmInfoExplainActivity a = open(ZmInfoExplainActivity.class, "projectId", "PRJ01", "subjectId", "SUB01");
        List<String> t = texts(a);
        System.out.println("EXPLAIN " + t);
        assertTrue(t.toString(), t.contains("门诊及住院病历"));
    }

    /** Project change notices; a notice opens the subjects of mine it touches. */
    @Test
    public void projectChangeNotices() throws Exception {
        ZmProjectMessageActivity a = open(ZmProjectMessageActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        List<String> rows = Projects.rows(list);
        assertTrue(rows.toString(), rows.contains("T-LC-1"));
        // the unread notice's marker draws: a dot with a size and a background
        View dot = ((View) Projects.find(list, "T-LC-1").getParent()).findViewById(R.id.tv_unread_status);
        assertTrue(dot.getVisibility() == View.VISIBLE && dot.getWidth() > 0 && dot.getHeight() > 0 && dot.getBackground() != null);
        Projects.click(list, "T-LC-1");
        Activity change = Host.follow(a);
        assertTrue(String.valueOf(change), change instanceof ZmProjectChangeActivity);
        Host.settle(1000);
        List<String> subjects = Projects.rows((RecyclerView) change.findViewById(R.id.recycler_view));
        System.out.println("PCHANGE " + subjects);
        assertTrue(subjects.toString(), subjects.contains("患者1"));
        assertFalse(subjects.toString(), subjects.contains("患者6"));
        // the opened notice comes back read: no unread marker on its row
        ZmProjectMessageActivity again = open(ZmProjectMessageActivity.class);
        assertTrue(again.findViewById(R.id.tv_unread_status).getVisibility() != android.view.View.VISIBLE);
    }

    /** The project tags, indexed by initial. */
    @Test
    public void projectTags() throws Exception {
        ZmProjectTagActivity a = open(ZmProjectTagActivity.class);
        List<String> rows = Projects.rows((RecyclerView) a.findViewById(R.id.recycler_view));
        System.out.println("TAGS " + rows);
        assertTrue(rows.toString(), rows.contains("肺癌"));
        assertTrue(rows.toString(), rows.contains("F"));
        Projects.click(a.findViewById(R.id.recycler_view), "乳腺癌"); // add a tag to the saved 肺癌 and keep them
        a.findViewById(R.id.tv_confirm).performClick();
        Host.settle(1000);
        String saved = Host.call("GET", "/api/getProjectTagAccountList/getProjectTagAccountList", null).getAsJsonArray("data").toString();
        assertTrue(saved, saved.contains("T-LC") && saved.contains("T-BC"));
    }
}
