package com.dalvavan.jobs.patients;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.mine.SubjectFileGalleryActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDocListActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmHistoryProgressActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmOcrActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmPatientDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 49-56, 58: patient detail and files, document list, gallery, OCR, history, supplier and partner lists, help-enroll. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PatientFilesJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T a = Host.launch(cls, intent);
        Host.settle(1000);
        return a;
    }

    private static List<String> texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    /** Job 49/50: the patient detail (opened on its 患者信息 tab) shows the subject and its files. */
    @Test
    public void patientDetailShowsSubjectAndFiles() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmPatientDetailActivity.class);
        intent.putExtra("subjectId", "SUB01");
        intent.putExtra("subjectType", "0");
        intent.putExtra("defaultPosition", 1);
        ZmPatientDetailActivity a = Host.launch(ZmPatientDetailActivity.class, intent);
        List<String> texts = Patients.until(a.getWindow().getDecorView(), "病历", 5000);
        assertTrue(texts.toString(), texts.contains("患者1"));
        assertTrue(texts.toString(), texts.contains("病历"));
    }

    /** Job 50: a file's edit sheet deletes the file (after the confirm) from the subject's files. */
    @Test
    public void patientFileIsDeleted() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmPatientDetailActivity.class);
        intent.putExtra("subjectId", "SUB01");
        intent.putExtra("subjectType", "0");
        intent.putExtra("defaultPosition", 1);
        ZmPatientDetailActivity a = Host.launch(ZmPatientDetailActivity.class, intent);
        Patients.until(a.getWindow().getDecorView(), "病历", 5000);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        View edit = null;
        for (int i = 0; edit == null && i < 3; i++) { // the header row comes first
            edit = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_edit);
        }
        edit.performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) Host.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(1500);
        assertEquals(1, Host.call("GET", "/api/subjectFileListV2/subjectFileList?subjectId=SUB01", null).getAsJsonArray("data").size());
    }

    /** Job 56: a partner's tab 1 lists only the subjects shared with the partner, and counts them in 总人数. */
    @Test
    public void partnerListsSharedSubjects() throws Exception {
        Patients.signIn(4);
        MainActivity main = Patients.mainOnTab1();
        List<String> texts = Host.texts(main.findViewById(R.id.frameLayout));
        // rows carry no names for partners: SUB01 (肺癌) and SUB02 (乳腺癌) are shared, SUB03 (糖尿病) is not
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("肺癌临床试验 1 期", "乳腺癌临床试验 2 期")));
        assertTrue(texts.toString(), !texts.contains("糖尿病"));
        assertTrue(texts.toString(), texts.contains("总人数 2"));
    }

    /** Job 51/52/53: the document list opens an image file in the gallery, whose AI button shows the file's OCR. */
    @Test
    public void docListGalleryAndOcr() throws Exception {
        Patients.signIn(3);
        ZmSubjectDocListActivity docs = open(ZmSubjectDocListActivity.class, "subjectId", "SUB01");
        List<String> texts = texts(docs);
        assertTrue(texts.toString(), texts.contains("患者资料"));
        assertTrue(texts.toString(), texts.contains("病历"));
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_preview_container).performClick();
        Host.settle(500);
        Activity gallery = Host.follow(docs);
        assertEquals(SubjectFileGalleryActivity.class, gallery.getClass());
        Host.settle(1000);
        texts = texts(gallery);
        assertTrue(texts.toString(), texts.contains("1/2"));
        gallery.findViewById(R.id.tv_ai).performClick();
        Activity ocr = Host.follow(gallery);
        assertEquals(ZmOcrActivity.class, ocr.getClass());
        Host.settle(1000);
        texts = texts(ocr);
        assertTrue(texts.toString(), texts.contains("资料类型: 病历/--"));
        assertTrue(texts.toString(), texts.contains("肺癌"));
    }

    /** Job 54: the history lists the subject's enrolment progress. */
    @Test
    public void historyProgressListsEnrolments() throws Exception {
        Patients.signIn(3);
        ZmHistoryProgressActivity a = open(ZmHistoryProgressActivity.class, "subjectId", "SUB01");
        List<String> texts = texts(a);
        assertTrue(texts.toString(), texts.contains("肺癌临床试验 1 期"));
    }

    /** Job 55: a supplier admin's tab 1 lists the supplier's subjects. */
    @Test
    public void supplierListsSubjects() throws Exception {
        Patients.signIn(1);
        MainActivity main = Patients.mainOnTab1();
        List<String> texts = Host.texts(main.findViewById(R.id.frameLayout));
        assertTrue(texts.toString(), texts.contains("总人数 8"));
        assertTrue(texts.toString(), !texts.contains("患者9"));
    }

    /** Job 58: help-enroll (the ball's entry, mdmType 1) opens the enabled form; the filled form creates the subject and opens its detail. */
    @Test
    public void helpEnrollCreatesSubject() throws Exception {
        Patients.signIn(1);
        MainActivity main = Patients.mainOnTab1();
        main.findViewById(R.id.ll_help_enroll).performClick();
        Host.settle(1500);
        Activity form = Host.follow(main);
        assertEquals("FORM1", form.getIntent().getStringExtra("formId"));
        assertTrue(Patients.until(form.getWindow().getDecorView(), "姓名", 10000).contains("确认报名"));
        List<EditText> inputs = new ArrayList<>();
        edits(form.findViewById(R.id.ll_mdm_container), inputs);
        String[] values = {"患者新", "47", "胰腺癌"};
        assertTrue(inputs.size() >= values.length);
        for (int i = 0; i < values.length; i++) {
            inputs.get(i).setText(values[i]);
        }
        form.findViewById(R.id.tv_action).performClick();
        Host.settle(1500);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ZmSubjectDetailActivity.class.getName(), next.getComponent().getClassName());
        JsonObject base = Host.call("GET", "/api/subjectDetailAndProject/subjectDetailAndProject?subjectId=" + next.getStringExtra("subjectId"), null)
                .getAsJsonObject("data").getAsJsonObject("subjectData").getAsJsonObject("formData").getAsJsonObject("baseGroup");
        assertEquals("患者新", base.get("name").getAsString());
    }

    private static void edits(View v, List<EditText> out) {
        if (v instanceof EditText && v.getVisibility() == View.VISIBLE) {
            out.add((EditText) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                edits(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
