package com.dalvavan.jobs.patients;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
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

import com.google.gson.JsonObject;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** Job 58: the ball's help-enrol opens the enabled enrol form; 确认报名 adds the patient and opens it. */
    @Test
    public void helpEnrolFromBall() throws Exception {
        Patients.signIn(1);
        MainActivity main = Patients.mainOnTab1();
        main.findViewById(R.id.ll_help_enroll).performClick();
        Host.settle(1500);
        Activity form = Host.follow(main);
        assertEquals("FORM1", form.getIntent().getStringExtra("formId"));
        List<String> texts = Patients.until(form.getWindow().getDecorView(), "姓名", 10000);
        assertTrue(texts.toString(), texts.contains("确认报名") && texts.contains("疾病名称"));
        ((EditText) find(form.getWindow().getDecorView(), EditText.class)).setText("患者新");
        form.findViewById(R.id.tv_action).performClick();
        Host.settle(1500);
        String subjectId = shadowOf(form).getNextStartedActivity().getStringExtra("subjectId");
        JsonObject subject = Patients.call("GET", "/api/subjectDetailAndProject/subjectDetailAndProject?subjectId=" + subjectId, null);
        assertEquals("患者新", subject.getAsJsonObject("data").getAsJsonObject("subjectData").getAsJsonObject("formData")
                .getAsJsonObject("baseGroup").get("name").getAsString());
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Job 59: the base-info card (name from the subject's base info) opens the subject's form in edit mode. */
    @Test
    public void editSubjectBaseInfoForm() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmSubjectDetailActivity.class);
        intent.putExtra("subjectId", "SUB01");
        ZmSubjectDetailActivity detail = Host.launch(ZmSubjectDetailActivity.class, intent);
        // the card opens the form only once the subject's base info has come back
        assertTrue(Patients.until(detail.getWindow().getDecorView(), "患者1", 10000).contains("患者1"));
        detail.findViewById(R.id.rl_wrapper).performClick();
        Activity form = Host.follow(detail);
        assertEquals(MdmEnrollActivity.class, form.getClass());
        List<String> texts = Patients.until(form.getWindow().getDecorView(), "肺癌", 10000);
        assertTrue(texts.toString(), texts.contains("个人基本信息"));
        assertTrue(texts.toString(), texts.contains("保存修改"));
        assertTrue(texts.toString(), texts.contains("姓名"));
        assertTrue(texts.toString(), texts.contains("意向城市"));
        assertTrue(texts.toString(), texts.contains("肺癌"));
    }
}
