package com.dalvavan.jobs.projects;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmMatchDetailActivity;
import com.dalvavan.mvp.ui.fragment.MineFragment;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTmpTest {
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        Projects.end();
    }

    @Test
    public void home() throws Exception {
        Projects.signIn(3);
        MainActivity main = Projects.main();
        Host.png(main.getWindow().getDecorView(), "j17_home");
        View rv = Projects.home(main).getView().findViewById(R.id.rv_city);
        System.out.println("RV " + rv.getWidth() + " child0 " + ((android.view.ViewGroup) rv).getChildAt(0).getWidth() + " n=" + ((android.view.ViewGroup) rv).getChildCount());
    }

    @Test
    public void conversations() throws Exception {
        Host.loginAs("13800000003", "pass3");
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "accountId", "A3");
        HuanXinUtils.login("A3", null);
        Host.settle(300);
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        HuanXinUtils.startConversationList(opener);
        Activity list = Host.follow(opener);
        Host.settle(1000);
        Host.png(list.getWindow().getDecorView(), "j64_start");
        Projects.click(list.getWindow().getDecorView(), "招募");
        Host.settle(500);
        Host.png(list.getWindow().getDecorView(), "j64_zm");
    }

    @Test
    public void mine() throws Exception {
        Host.signIn("13800000001", "pass1");
        com.dalvavan.utils.AppUtils.initSdk(RuntimeEnvironment.getApplication());
        MainActivity main = Host.launch(MainActivity.class, null);
        main.findViewById(R.id.ll_mine).performClick();
        Host.settle(1500);
        Host.png(main.getWindow().getDecorView(), "j89_mine");
    }

    @Test
    public void matchTab() throws Exception {
        Projects.signIn(3);
        Projects.main();
        com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity a = DetailJobsTest.open("PRJ01", "SUB01");
        Host.png(a.getWindow().getDecorView(), "j35_detail");
        View v = a.findViewById(R.id.match_detail_list);
        Host.png(v, "j35_list");
        ZmMatchDetailActivity m = ProjectScreensTest.open(ZmMatchDetailActivity.class, "projectId", "PRJ01", "subjectId", "SUB01", "subjectName", "患者1", "subjectType", "0");
        Host.png(m.getWindow().getDecorView(), "j35_activity");
    }
}
