package com.dalvavan.jobs.projects;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Job 17: a pioneer's home tab lists the recruiting projects, first page, with their count. */
    @Test
    public void homeListsRecruitingProjects() throws Exception {
        Projects.signIn(3);
        MainActivity main = Projects.main();
        ZmHomeFragment home = Projects.home(main);
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        List<String> rows = Projects.rows(list);
        System.out.println("ROWS " + rows);
        Host.png(main.getWindow().getDecorView(), "projects-home");
        assertTrue(rows.toString(), rows.contains("肺癌临床试验 1 期"));
    }
}
