package com.dalvavan.jobs.patients;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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
import com.dalvavan.mvp.ui.adapter.SubjectSupplyListAdapter;
import com.dalvavan.mvp.ui.fragment.zm.ZmPatientDetailFragment;
import com.tm.mdm.widget.IntentionLocationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patient detail and files, document list, gallery, OCR, history, supplier and partner lists, help-enroll. */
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

    /** The patient detail (opened on its 患者信息 tab) shows the subject and its files. */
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

    /** The patient detail of SUB01 on its files tab. */
    private static ZmPatientDetailActivity detail() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmPatientDetailActivity.class);
        intent.putExtra("subjectId", "SUB01");
        intent.putExtra("subjectType", "0");
        intent.putExtra("defaultPosition", 1);
        ZmPatientDetailActivity a = Host.launch(ZmPatientDetailActivity.class, intent);
        Patients.until(a.getWindow().getDecorView(), "病历", 5000);
        return a;
    }

    /** The edit sheet of the first file on the detail. */
    private static View editSheet(ZmPatientDetailActivity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        View edit = null;
        for (int i = 0; edit == null && i < 3; i++) { // the header row comes first
            edit = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_edit);
        }
        edit.performClick();
        Host.settle(1000); // the sheet asks for the material types
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A file's edit sheet deletes the file (after the confirm) from the subject's files. */
    @Test
    public void patientFileIsDeleted() throws Exception {
        editSheet(detail()).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) Host.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(1500);
        assertEquals(1, Host.call("GET", "/api/subjectFileListV2/subjectFileList?subjectId=SUB01", null).getAsJsonArray("data").size());
    }

    /** The edit sheet picks 资料类型, its sub-type and the date, and saves them on the file; an upload joins the subject's files. */
    @Test
    public void patientFileTypeIsSavedAndUploadJoins() throws Exception {
        ZmPatientDetailActivity a = detail();
        View sheet = editSheet(a);
        String[] shown = {"病历", "入院记录", null}; // the type wheels read the type names
        int[] rows = {R.id.ll_tag, R.id.ll_sub_tag, R.id.ll_detection_container};
        for (int i = 0; i < rows.length; i++) {
            sheet.findViewById(rows[i]).performClick();
            View dialog = Host.latestDialog().getWindow().getDecorView();
            List<View> wheels = new ArrayList<>();
            views(dialog, NumberPicker.class, wheels);
            NumberPicker wheel = (NumberPicker) wheels.get(0);
            assertTrue(java.util.Arrays.toString(wheel.getDisplayedValues()), shown[i] == null || shown[i].equals(wheel.getDisplayedValues()[wheel.getValue()]));
            ArrayList<View> ok = new ArrayList<>();
            dialog.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
            ok.get(0).performClick(); // the wheel's first entry (病历 / 入院记录) or today
        }
        sheet.findViewById(R.id.tv_appeal).performClick();
        Host.settle(1500);
        String files = Host.call("GET", "/api/subjectFileListV2/subjectFileList?subjectId=SUB01", null).toString();
        assertTrue(files, files.contains("\"materialTagName\":\"病历\"") && files.contains("\"materialSubTagName\":\"入院记录\""));
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "化验单.jpg");
        java.nio.file.Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        Fragment f = PlatformJobsTest.child(a.getSupportFragmentManager().getFragments(), ZmPatientDetailFragment.class);
        ReflectionHelpers.callInstanceMethod(f, "fileUpload", ClassParameter.from(ArrayList.class, new ArrayList<>(java.util.Arrays.asList(jpg)))); // as the picker hands over
        Host.settle(2000);
        files = Host.call("GET", "/api/subjectFileListV2/subjectFileList?subjectId=SUB01", null).toString();
        assertTrue(files, files.contains("化验单.jpg") && files.contains("\"fileSize\":\"3\"")); // the file's 3 bytes
    }

    /** A tap on 资料类型 before the material types have come back opens nothing; once they have, it opens the wheel. */
    @Test
    public void fileTypeTapBeforeTypesArrive() throws Exception {
        RecyclerView list = detail().findViewById(R.id.recycler_view);
        int i = 0;
        while (list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_edit) == null) i++; // past the header row
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_edit).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.ll_tag).performClick();
        assertTrue(Host.latestDialog() == null);
        Host.settle(1000);
        sheet.findViewById(R.id.ll_tag).performClick();
        assertTrue(Host.latestDialog() != null);
    }

    /** A partner's tab 1 lists only the subjects shared with the partner, and counts them in 总人数. */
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

    /** The document list opens an image file in the gallery, whose AI button shows the file's OCR. */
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

    /** The history lists the subject's enrolment progress. */
    @Test
    public void historyProgressListsEnrolments() throws Exception {
        Patients.signIn(3);
        ZmHistoryProgressActivity a = open(ZmHistoryProgressActivity.class, "subjectId", "SUB01");
        List<String> texts = texts(a);
        assertTrue(texts.toString(), texts.contains("肺癌临床试验 1 期"));
    }

    /** A supplier admin's tab 1 lists the supplier's subjects; the 匿名登记 and status tabs narrow them; a member sees only their own. */
    @Test
    public void supplierListsSubjects() throws Exception {
        Patients.signIn(1);
        MainActivity main = Patients.mainOnTab1();
        View frame = main.findViewById(R.id.frameLayout);
        List<String> texts = Host.texts(frame);
        assertTrue(texts.toString(), texts.contains("总人数 8"));
        assertTrue(texts.toString(), !texts.contains("患者9"));
        Patients.tap(frame, "匿名登记");
        texts = Host.texts(frame);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("患者7", "患者8")) && !texts.contains("患者1"));
        frame.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 720, 3000); // binds the status tabs
        Patients.tap(frame, "新患者");
        texts = Host.texts(frame);
        assertTrue(texts.toString(), texts.contains("患者7") && !texts.contains("患者8"));
        Patients.signIn(2); // a supplier member (王芳)
        texts = Host.texts(Patients.mainOnTab1().findViewById(R.id.frameLayout));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("患者3", "患者4")) && !texts.contains("患者1"));
    }

    /** Help-enroll (the ball's entry, mdmType 1) opens the enabled form; an empty one is refused, the filled one creates a new patient (its values, intended province) and opens its detail. */
    @Test
    public void helpEnrollCreatesSubject() throws Exception {
        Patients.signIn(1);
        MainActivity main = Patients.mainOnTab1();
        main.findViewById(R.id.ll_help_enroll).performClick();
        Host.settle(1500);
        Activity form = Host.follow(main);
        assertEquals("FORM1", form.getIntent().getStringExtra("formId"));
        assertTrue(Patients.until(form.getWindow().getDecorView(), "姓名", 10000).contains("确认报名"));
        form.findViewById(R.id.tv_action).performClick(); // the name is required: an empty form adds no patient
        Host.settle(1000);
        assertEquals("必填项姓名不能为空", ShadowToast.getTextOfLatestToast());
        List<EditText> inputs = new ArrayList<>();
        edits(form.findViewById(R.id.ll_mdm_container), inputs);
        String[] values = {"患者新", "47", "胰腺癌"};
        assertTrue(inputs.size() >= values.length);
        for (int i = 0; i < values.length; i++) {
            inputs.get(i).setText(values[i]);
        }
        // 意向城市: the drawer's first province (北京, 全部)
        List<View> found = new ArrayList<>();
        views(form.findViewById(R.id.ll_mdm_container), IntentionLocationView.class, found);
        ((ViewGroup) found.get(0)).getChildAt(1).performClick();
        View drawer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        drawer.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 720, 2000);
        Patients.tap(drawer.findViewById(R.id.recycler_view_province), "北京");
        drawer.findViewById(R.id.tv_zm_confirm).performClick();
        form.findViewById(R.id.tv_action).performClick();
        Host.settle(1500);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ZmSubjectDetailActivity.class.getName(), next.getComponent().getClassName());
        String id = next.getStringExtra("subjectId");
        JsonObject data = Host.call("GET", "/api/subjectDetailAndProject/subjectDetailAndProject?subjectId=" + id, null).getAsJsonObject("data");
        JsonObject base = data.getAsJsonObject("subjectData").getAsJsonObject("formData").getAsJsonObject("baseGroup");
        assertEquals("患者新 47 新患者", base.get("name").getAsString() + " " + base.get("age") + " " + data.get("statusDesc").getAsString());
        String places = Host.call("GET", "/api/subjectIntendedLocation/subjectIntendedLocation?subjectId=" + id, null).toString();
        assertTrue(places, places.contains("\"provinceName\":\"北京\""));
        // its base-info form reads back the stored form value
        String fv = Host.call("GET", "/api/queryBaseSubjectById/queryBaseSubject?subjectid=" + id, null).getAsJsonObject("data").get("formValueId").getAsString();
        String draft = Host.call("GET", "/api/mdm-service/formValueRender/getFormValueDraftWithDefinition?formId=FORM1&formValueId=" + fv, null).toString();
        assertTrue(draft, draft.contains("胰腺癌"));
        // the supplier's list shows the new patient with its status
        found.clear();
        views(Patients.mainOnTab1().findViewById(R.id.frameLayout), RecyclerView.class, found);
        RecyclerView list = null;
        for (View v : found) if (((RecyclerView) v).getAdapter() instanceof SubjectSupplyListAdapter) list = (RecyclerView) v;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle(300);
        List<String> texts = Host.texts(list);
        assertTrue(texts.toString(), texts.contains("患者新") && texts.contains("新患者"));
        // with the day it was added and its member (no "null" row)
        assertTrue(texts.toString(), texts.contains("更新时间: " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())) && !texts.contains("归属成员：null"));
    }

    static void views(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    static void edits(View v, List<EditText> out) {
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
