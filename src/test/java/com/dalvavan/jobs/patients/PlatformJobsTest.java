/*
 * Robolectric tests of the pioneer's platform tab and of history rows, each run against a stub
 * server started and stopped around the test. The two screen tests sign in as seed account 3 and
 * open MainActivity on tab 1 through Patients. They then compare the texts found under a view
 * against the seeded data, including texts that must not show. The row test instead builds
 * ProgressListAdapter from hand-written JSON, with no server or activity. The static child helper
 * finds a fragment by class and is shared with the other patient tests.
 */
package com.dalvavan.jobs.patients;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.entity.ProgressListEntity;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmPatientListActivity;
import com.dalvavan.mvp.ui.adapter.ProgressListAdapter;
import com.dalvavan.mvp.ui.fragment.zm.ZmMyPioneerListFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPlatFormFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pioneer's tab 1 (platform), my patients, my sub-pioneers and their patients. */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** A pioneer's tab 1 hosts 我的患者 / 我的先锋 / 极速匹配 and lists only the pioneer's own patients. */
    @Test
    public void pioneerPlatformTabListsMyPatients() throws Exception {
        Patients.signIn(3);
        MainActivity main = Patients.mainOnTab1();
        List<String> texts = Host.texts(main.findViewById(R.id.frameLayout));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("我的患者", "我的先锋", "极速匹配")));
        // The count line must read 5 and 患者6 must be missing, so the list holds only this
        // pioneer's patients.
        assertTrue(texts.toString(), texts.contains("共5位患者"));
        assertTrue(texts.toString(), texts.contains("患者1"));
        assertFalse(texts.toString(), texts.contains("患者6"));
        Patients.tap(main.findViewById(R.id.frameLayout), "项目推荐"); // the patients that came in by a project recommendation
        texts = Host.texts(main.findViewById(R.id.frameLayout));
        // The project-recommendation filter shrinks the count from 5 to 2 and keeps 患者1.
        assertTrue(texts.toString(), texts.contains("共2位患者") && texts.contains("患者1"));
    }

    /** 我的先锋 lists the pioneers I invited; a row opens that pioneer's patient list. */
    @Test
    public void mySubPioneerOpensTheirPatients() throws Exception {
        Patients.signIn(3);
        MainActivity main = Patients.mainOnTab1();
        ZmPlatFormFragment platform = child(main.getSupportFragmentManager().getFragments(), ZmPlatFormFragment.class);
        // Index 1 is the second tab; the short wait lets its fragment attach before child() looks
        // for it.
        platform.clickTab(1);
        Host.settle(500);
        ZmMyPioneerListFragment pioneers = child(platform.getChildFragmentManager().getFragments(), ZmMyPioneerListFragment.class);
        List<String> texts = Host.texts(pioneers.getView());
        assertTrue(texts.toString(), texts.contains("赵敏"));
        // One invited name must show and another must not, so the list is limited to pioneers this
        // account invited.
        assertFalse(texts.toString(), texts.contains("李娜"));
        RecyclerView list = pioneers.getView().findViewById(R.id.recycler_view);
        // Clicking row 0 starts an activity from MainActivity, which Host.follow picks up, and it
        // must be the patient list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity next = Host.follow(main);
        assertEquals(ZmPatientListActivity.class, next.getClass());
        Host.settle(1500);
        texts = Host.texts(next.getWindow().getDecorView());
        // The opened list shows the sub-pioneer's patient 患者9 and not 患者1 from the pioneer's own
        // list.
        assertTrue(texts.toString(), texts.contains("患者9"));
        assertFalse(texts.toString(), texts.contains("患者1"));
    }

    /** A history row with no status and no time, bound on a cell that showed a finished row, shows neither. */
    @Test
    public void recycledProgressRowDropsOldStatus() {
        // Row 0 has a status name and a finish time; row 1 has an empty map, so binding it must
        // clear what row 0 left.
        List<ProgressListEntity.DataEntity> rows = new Gson().fromJson("[{\"projectName\":\"P1\",\"valueModelMap\":{"
                + "\"name\":{\"value\":[\"入组\"],\"formattedValue\":\"入组\"},\"finishTime\":{\"formattedValue\":\"2024-01-01\"}}},"
                + "{\"projectName\":\"P2\",\"valueModelMap\":{}}]", new TypeToken<List<ProgressListEntity.DataEntity>>() {}.getType());
        ProgressListAdapter adapter = new ProgressListAdapter(rows, RuntimeEnvironment.getApplication());
        // One holder is bound twice, first to row 0 and then to row 1, as a RecyclerView does when
        // it reuses a cell on scrolling.
        ProgressListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0, true);
        adapter.onBindViewHolder(holder, 0, true);
        adapter.onBindViewHolder(holder, 1, true);
        TextView badge = holder.itemView.findViewById(R.id.tv_status);
        assertEquals("", badge.getText().toString());
        // After the second bind, the badge background must be the fallback colour 0xFFFFC60B.
        assertEquals(0xFFFFC60B, ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tv_status_text)).getText().toString());
    }

    /**
     * Returns the first fragment that is an instance of cls, so a subclass also matches. With
     * none, it throws an AssertionError that lists the fragments, which fails the test with
     * context.
     */
    static <T> T child(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + fragments);
    }
}
