package com.dalvavan.jobs.patients;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.mdm.MdmEnrollActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.tm.mdm.widget.IntentionLocationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The MDM forms (com.tm.mdm) opened from the subject's base info. */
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

    /** The base-info card (name from the subject's base info) opens the subject's form (each subject has one) in edit mode; a changed name is saved. */
    @Test
    public void editSubjectBaseInfoForm() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmSubjectDetailActivity.class);
        intent.putExtra("subjectId", "SUB02");
        ZmSubjectDetailActivity detail = Host.launch(ZmSubjectDetailActivity.class, intent);
        // the card opens the form only once the subject's base info has come back
        assertTrue(Patients.until(detail.getWindow().getDecorView(), "患者2", 10000).contains("患者2"));
        detail.findViewById(R.id.rl_wrapper).performClick();
        Activity form = Host.follow(detail);
        assertEquals(MdmEnrollActivity.class, form.getClass());
        List<String> texts = Patients.until(form.getWindow().getDecorView(), "乳腺癌", 10000);
        assertTrue(texts.toString(), texts.contains("个人基本信息"));
        assertTrue(texts.toString(), texts.contains("保存修改"));
        assertTrue(texts.toString(), texts.contains("*姓名")); // required
        // the single-line fields show the stored values (name, age) once setData has run
        assertTrue(texts.toString(), texts.contains("患者2"));
        assertTrue(texts.toString(), texts.contains("33"));
        assertTrue(texts.toString(), texts.contains("意向城市"));
        assertTrue(texts.toString(), texts.contains("乳腺癌"));
        java.util.List<android.widget.EditText> inputs = new java.util.ArrayList<>();
        PatientFilesJobsTest.edits(form.findViewById(R.id.ll_mdm_container), inputs);
        inputs.get(0).setText("患者二"); // the name; 保存修改 writes it onto the subject
        form.findViewById(R.id.tv_action).performClick();
        Host.settle(1500);
        String base = Host.call("GET", "/api/queryBaseSubjectById/queryBaseSubject?subjectid=SUB02", null).toString();
        assertTrue(base, base.contains("\"name\":{\"value\":\"患者二\"}") && base.contains("\"disease\":{\"value\":\"乳腺癌\"}"));
    }

    /** A decimal age (the number field takes decimals) is saved with 保存修改. */
    @Test
    public void decimalAgeIsSaved() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmSubjectDetailActivity.class);
        intent.putExtra("subjectId", "SUB02");
        ZmSubjectDetailActivity detail = Host.launch(ZmSubjectDetailActivity.class, intent);
        Patients.until(detail.getWindow().getDecorView(), "患者2", 10000);
        detail.findViewById(R.id.rl_wrapper).performClick();
        Activity form = Host.follow(detail);
        Patients.until(form.getWindow().getDecorView(), "乳腺癌", 10000);
        java.util.List<android.widget.EditText> inputs = new java.util.ArrayList<>();
        PatientFilesJobsTest.edits(form.findViewById(R.id.ll_mdm_container), inputs);
        inputs.get(1).setText("33.5"); // the age
        form.findViewById(R.id.tv_action).performClick();
        Host.settle(1500);
        String base = Host.call("GET", "/api/queryBaseSubjectById/queryBaseSubject?subjectid=SUB02", null).toString();
        assertTrue(base, base.contains("\"age\":33.5"));
    }

    /** The form's intended cities that cannot be loaded say why, as the form's dictionary loads do. */
    @Test
    public void failedCityLoadIsShown() throws Exception {
        Patients.signIn(3);
        StubServer.stop(); // the backend is out of reach
        new IntentionLocationView(RuntimeEnvironment.getApplication()).fetchCity("SUB01"); // as the form does for its subject
        Host.settle(1500);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
