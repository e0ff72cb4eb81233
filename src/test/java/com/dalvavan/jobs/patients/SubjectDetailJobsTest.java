/*
 * Robolectric tests of ZmSubjectDetailActivity for subject SUB01, signed in as seed account 3,
 * after MainActivity has started up on tab 1, with a stub server for each test. One test launches
 * the screen through Host and checks the tab titles and the enrolled project with its match rate.
 * The other builds the screen with an ActivityController so that it can be recreated. It then
 * checks that the projects, the follow-up count and the review tab's address still carry the
 * subject.
 */
package com.dalvavan.jobs.patients;

import android.content.Intent;

import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.fragment.WebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** A subject's detail with its tabs 报名试验 / 资料审核 / 备注. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SubjectDetailJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The pioneer opens a patient: three tabs, the enroll tab lists the subject's projects. */
    @Test
    public void pioneerSeesSubjectTabsAndEnrolledProjects() throws Exception {
        Patients.signIn(3);
        // MainActivity is started first so its start-up chain runs, as in the app, before the
        // detail screen opens.
        Patients.mainOnTab1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmSubjectDetailActivity.class);
        intent.putExtra("subjectId", "SUB01");
        ZmSubjectDetailActivity detail = Host.launch(ZmSubjectDetailActivity.class, intent);
        Host.settle(1500);
        List<String> texts = Host.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("报名试验"));
        assertTrue(texts.toString(), texts.contains("备注"));
        // The project name and its rate both come from the enroll tab's list for SUB01.
        assertTrue(texts.toString(), texts.contains("肺癌临床试验 1 期"));
        assertTrue(texts.toString(), texts.contains("匹配度 80%"));
    }

    /** The detail screen, rebuilt by the system (as on a rotation), still shows its subject's projects and remarks. */
    @Test
    public void detailKeepsSubjectWhenRecreated() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmSubjectDetailActivity.class);
        intent.putExtra("subjectId", "SUB01");
        // An ActivityController is used instead of Host.launch because recreate needs the
        // controller. recreate saves state, destroys the activity and builds a new one from the
        // same intent.
        ActivityController<ZmSubjectDetailActivity> c = Robolectric.buildActivity(ZmSubjectDetailActivity.class, intent).setup();
        Host.settle(1500);
        c.recreate();
        Host.settle(1500);
        List<String> texts = Host.texts(c.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("肺癌临床试验 1 期"));
        // The follow-up count must still show 0 after the rebuild, so the remarks tab was reloaded
        // for the subject.
        assertTrue(texts.toString(), texts.contains("随访记录 0"));
        WebViewFragment review = PlatformJobsTest.child(c.get().getSupportFragmentManager().getFragments(), WebViewFragment.class);
        // The url is read from a private field by reflection, and it must still carry
        // subjectId=SUB01 with roleType=4, so the rebuilt fragment got its subject back.
        String url = ReflectionHelpers.getField(review, "url");
        assertTrue(url, url.contains("subjectId=SUB01&roleType=4"));
    }
}
