/*
 * One Robolectric test checks that the site of a project picked for subject SUB01 can be changed
 * on the project confirm screen. Setup starts the stub server and signs in account 3, and teardown
 * calls Projects.end. The test reads the catalogue's project list from the server, parses it with
 * Gson and posts it as a SelectProjectListEvent, as the picker would. It then clicks the row's
 * change control, picks another site in the window that opens, and checks that the row now names
 * the new site. topWindow finds that window through the window manager's list of root views.
 */
package com.dalvavan.jobs.projects;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectSelectConfirmActivity;
import com.dalvavan.utils.RxBus;
import com.google.gson.Gson;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.event.SelectProjectListEvent;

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
public class ChangeHospitalTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // Signing in here makes the session part of every test in the class.
        Projects.signIn(3);
    }

    @After
    public void tearDown() {
        Projects.end();
    }

    /** A picked project's site is changed to another of the project's sites. */
    @Test
    public void changeSiteOfPickedProject() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ZmProjectSelectConfirmActivity.class);
        i.putExtra("subjectId", "SUB01");
        ZmProjectSelectConfirmActivity a = Host.launch(ZmProjectSelectConfirmActivity.class, i);
        // what the project picker hands back: the chosen projects as the catalogue lists them
        String reply = Host.call("POST", "/api/searchProjectForLocation/getProjectList", "{\"participleSearchKeyword\":\"肺癌临床试验 1 期\"}").toString();
        // Gson maps the server reply onto ProjectListEntity, so the stub's JSON must match the
        // shape of that entity.
        ProjectListEntity picked = new Gson().fromJson(reply, ProjectListEntity.class);
        RxBus.getInstance().post(new SelectProjectListEvent(picked.getData().getList()));
        Host.settle(500);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        List<String> rows = Projects.rows(list);
        assertTrue(rows.toString(), rows.contains("北京协和医院"));
        // findViewById on the list returns the first match in the view tree, which is the change
        // control of the first laid-out row.
        View change = list.findViewById(R.id.ll_change_hospital);
        change.performClick();
        Host.settle(1500);
        // The site list opens in a separate window that no field here holds, so it is taken from
        // the window manager.
        View sites = topWindow();
        Projects.layout(sites, 2000);
        RecyclerView siteList = sites.findViewById(R.id.recycle);
        // Projects.rows is called so the site list gets its rows, which the next click needs; the
        // list it returns is not used.
        Projects.rows(siteList);
        Projects.click(siteList, "上海瑞金医院");
        rows = Projects.rows(list);
        System.out.println("CHANGED " + rows);
        assertTrue(rows.toString(), rows.contains("上海瑞金医院"));
        assertFalse(rows.toString(), rows.contains("北京协和医院"));
    }

    /** The window shown last (the pop window), as Android's window manager holds it. */
    private static View topWindow() throws Exception {
        // WindowManagerGlobal is a hidden platform class, so both its singleton and its mViews
        // list are reached by reflection. The views are kept in the order they were added, so the
        // last one is the window shown most recently. With no views, the index becomes -1 and get
        // throws.
        Object g = org.robolectric.util.ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = org.robolectric.util.ReflectionHelpers.getField(g, "mViews");
        return views.get(views.size() - 1);
    }
}
