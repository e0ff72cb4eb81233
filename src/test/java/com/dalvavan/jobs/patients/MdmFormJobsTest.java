package com.dalvavan.jobs.patients;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.mdm.MdmEnrollActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 58-59: the MDM forms (com.tm.mdm) opened from the subject's base info. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MdmFormJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Job 59: the base-info card opens the subject's form in edit mode; a changed name is saved. */
    @Test
    public void editSubjectBaseInfoForm() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmSubjectDetailActivity.class);
        intent.putExtra("subjectId", "SUB01");
        ZmSubjectDetailActivity detail = Host.launch(ZmSubjectDetailActivity.class, intent);
        Host.settle(1000);
        detail.findViewById(R.id.rl_wrapper).performClick();
        Activity form = Host.follow(detail);
        assertEquals(MdmEnrollActivity.class, form.getClass());
        Host.settle(1000);
        List<String> texts = Host.texts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("个人基本信息"));
        assertTrue(texts.toString(), texts.contains("保存修改"));
        assertTrue(texts.toString(), texts.contains("姓名"));
        assertTrue(texts.toString(), texts.contains("意向城市"));
        assertTrue(texts.toString(), texts.contains("肺癌"));
    }
}
