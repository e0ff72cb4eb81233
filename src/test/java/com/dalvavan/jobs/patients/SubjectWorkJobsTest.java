/*
 * Robolectric tests drive the subject screens against a stub server started before each test and
 * stopped after it, with the user signed in through Patients.signIn(3). Each test reaches a
 * screen, clicks views or posts RxBus events, and calls Host.settle before it reads anything. It
 * then checks the visible texts gathered by Host.texts or reads the server's state with Host.call.
 * The detail helper opens ZmSubjectDetailActivity for subject SUB01 on a chosen tab, and
 * latestPopup returns the newest PopupWindow, which is how forms shown in popups are reached. The
 * assertions depend on fixed server records such as SUB01, PRJ02 and reply RR1.
 */
package com.dalvavan.jobs.patients;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectSelectActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectSelectConfirmActivity;
import com.dalvavan.mvp.ui.fragment.MineFragment;
import com.dalvavan.mvp.ui.fragment.WebViewFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmEnrollHomeFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmRemarkFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmFastMatchFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPlatFormFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fast match, adding projects, the review and remark tabs, binding a CRC. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SubjectWorkJobsTest {

    /**
     * Each test gets its own server, so Host.call reads made before and after a UI action compare
     * states within one test.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    /**
     * JUnit runs this whether the test passed or failed, so a failing test still stops its server
     * before the next one starts another.
     */
    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The defaultPosition extra picks the starting tab; the tests pass 0 for the enrol home, 1 for
     * the review web page and 2 for the remarks list, as the fragments they then look up show.
     */
    private static ZmSubjectDetailActivity detail(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmSubjectDetailActivity.class);
        intent.putExtra("subjectId", "SUB01");
        intent.putExtra("defaultPosition", tab);
        ZmSubjectDetailActivity a = Host.launch(ZmSubjectDetailActivity.class, intent);
        // Settling before returning lets the tab's fragment load, so callers can look it up from
        // the fragment manager straight away.
        Host.settle(1000);
        return a;
    }

    /**
     * The shadow application records the last PopupWindow shown, so comparing the references from
     * two calls tells whether a new popup opened in between.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** 极速匹配 lists my virtual subjects (match degree shown once with %); the add form saves a new one. */
    @Test
    public void fastMatchAddsVirtualSubject() throws Exception {
        Patients.signIn(3);
        MainActivity main = Patients.mainOnTab1();
        // The platform fragment sits in the main activity's manager, but the fast match fragment
        // lives in the platform's child manager, reached after switching to its third tab (index
        // 2).
        ZmPlatFormFragment platform = PlatformJobsTest.child(main.getSupportFragmentManager().getFragments(), ZmPlatFormFragment.class);
        platform.clickTab(2);
        Host.settle(1500);
        ZmFastMatchFragment fast = PlatformJobsTest.child(platform.getChildFragmentManager().getFragments(), ZmFastMatchFragment.class);
        List<String> texts = Host.texts(fast.getView());
        // Host.texts returns a list, so contains needs the whole text of a view, for example the
        // full count label and not just the number.
        assertTrue(texts.toString(), texts.contains("共1条匹配结果"));
        assertTrue(texts.toString(), texts.contains("匹配度 80%"));
        // The add control shows its form in a popup, which latestPopup then reaches.
        fast.getView().findViewById(R.id.ll_add_subject).performClick();
        Host.settle(1000);
        View form = latestPopup().getContentView();
        ((EditText) form.findViewById(R.id.ed_disease_input)).setText("胰腺癌");
        ((EditText) form.findViewById(R.id.et_age)).setText("61");
        // Nothing lays out the popup's list in the test, so it is measured and laid out by hand;
        // without a layout pass, findViewHolderForAdapterPosition has no holder to return.
        RecyclerView states = form.findViewById(R.id.recycler_view);
        states.measure(0, 0);
        states.layout(0, 0, 600, 400);
        // Picks the first option in the form's list before the form is submitted.
        states.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();
        // tv_appeal submits the form, and the settle lets the save and the list reload finish
        // before the count is read again.
        form.findViewById(R.id.tv_appeal).performClick();
        Host.settle(2000);
        texts = Host.texts(fast.getView());
        assertTrue(texts.toString(), texts.contains("共2条匹配结果"));
        assertTrue(texts.toString(), texts.contains("胰腺癌"));
        EditText search = fast.getView().findViewById(R.id.et_search); // the search word narrows the list
        search.setText("胰腺");
        // The search runs from the editor's IME search action, so the test calls onEditorAction
        // directly after setting the text.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        texts = Host.texts(fast.getView());
        // Of the two subjects, only the new one matches the word, so the count goes from 2 back to
        // 1.
        assertTrue(texts.toString(), texts.contains("共1条匹配结果") && texts.contains("胰腺癌"));
    }

    /** Pick a project for the subject, confirm, and the batch save enrols it. */
    @Test
    public void addProjectToSubject() throws Exception {
        Patients.signIn(3);
        // The project count is read from the server before enrolling so the end of the test can
        // expect exactly one more.
        int before = Host.call("GET", "/api/listSubjectProject/listSubjectProject?subjectItemId=SUB01", null).getAsJsonArray("data").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmProjectSelectConfirmActivity.class);
        intent.putExtra("subjectId", "SUB01");
        ZmProjectSelectConfirmActivity confirm = Host.launch(ZmProjectSelectConfirmActivity.class, intent);
        confirm.findViewById(R.id.big_add).performClick();
        // Host.follow returns the activity that the confirm screen started, which must be the
        // project picker.
        Activity select = Host.follow(confirm);
        assertEquals(ZmProjectSelectActivity.class, select.getClass());
        Host.settle(1500);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // Picking the first project row updates the picker's counter, so the label reads 选择1个项目.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_choose_container).performClick();
        List<String> texts = Host.texts(select.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("选择1个项目"));
        // tv_choose hands the selection back to the confirm screen; the settle lets it arrive
        // before confirming.
        select.findViewById(R.id.tv_choose).performClick();
        Host.settle(500);
        confirm.findViewById(R.id.tv_confirm).performClick();
        Host.settle(1500);
        // A successful batch save closes the confirm screen.
        assertTrue(confirm.isFinishing());
        int after = Host.call("GET", "/api/listSubjectProject/listSubjectProject?subjectItemId=SUB01", null).getAsJsonArray("data").size();
        // Exactly one project is added, so a count of 2 before becomes 3 after.
        assertEquals(before + 1, after);
    }

    /** The 资料审核 tab loads the review page of this subject as a pioneer (roleType 4). */
    @Test
    public void reviewTabLoadsSubjectPage() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        ZmSubjectDetailActivity a = detail(1);
        WebViewFragment web = PlatformJobsTest.child(a.getSupportFragmentManager().getFragments(), WebViewFragment.class);
        // The web fragment keeps its address in a private field read by reflection, and contains
        // checks the exact substring, so subjectId and roleType must sit next to each other in
        // this order.
        String url = ReflectionHelpers.getField(web, "url");
        assertTrue(url, url.contains("subjectId=SUB01&roleType=4"));
    }

    /** The 备注 tab lists the remarks; a new remark is sent and shows in the list, and its writer can delete it. */
    @Test
    public void remarkIsAddedToSubject() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        ZmSubjectDetailActivity a = detail(2);
        List<String> texts = Host.texts(a.getWindow().getDecorView());
        // The remark tab's header text must equal this label exactly.
        assertTrue(texts.toString(), texts.contains("随访记录 0"));
        RecyclerView remarks = PlatformJobsTest.child(a.getSupportFragmentManager().getFragments(), ZmRemarkFragment.class)
                .getView().findViewById(R.id.recycler_view);
        // The count is taken from the adapter, and the new remark is expected at index before, at
        // the end of the list.
        int before = remarks.getAdapter().getItemCount();
        a.findViewById(R.id.add_remark).performClick();
        View pop = latestPopup().getContentView();
        ((EditText) pop.findViewById(R.id.ed_input)).setText("已电话随访");
        pop.findViewById(R.id.tv_send).performClick();
        Host.settle(1500);
        assertEquals(before + 1, remarks.getAdapter().getItemCount());
        // written by me, so its row opens the edit menu, whose 删除 removes it from the server
        PopupWindow sent = latestPopup();
        // Exact measure specs of 720 by 6000 make the list tall enough that every row, including
        // the new last one, gets a view holder.
        remarks.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        remarks.layout(0, 0, 720, 6000);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()); // the row's date: when it was written
        // The new remark's row, at index before, must show today's date.
        assertTrue(Host.texts(remarks.findViewHolderForAdapterPosition(before).itemView).toString().contains(today));
        remarks.findViewHolderForAdapterPosition(before).itemView.findViewById(R.id.ll_inner_container).performClick();
        // Reference inequality proves that the row click opened the edit menu rather than leaving
        // the send popup on top.
        assertTrue(latestPopup() != sent);
        latestPopup().getContentView().findViewById(R.id.btn_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) Host.latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(1500);
        // The check reads the server's remark list rather than the adapter, so it proves the
        // deletion reached the server.
        assertTrue(!Host.call("POST", "/api/subjectRemarkList/subjectRemarkList", "{\"subjectId\":\"SUB01\"}").toString().contains("已电话随访"));
        // an edited remark is dated when it was edited
        remarks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_inner_container).performClick();
        // Edit reopens the input popup, so the popup is fetched again rather than reusing the
        // earlier reference.
        latestPopup().getContentView().findViewById(R.id.btn_edit).performClick();
        pop = latestPopup().getContentView();
        ((EditText) pop.findViewById(R.id.ed_input)).setText("已上门随访");
        pop.findViewById(R.id.tv_send).performClick();
        Host.settle(1500);
        // A fresh layout after the update rebinds row 0 so that its texts show the edited content
        // and date.
        remarks.layout(0, 0, 720, 6000);
        String edited = Host.texts(remarks.findViewHolderForAdapterPosition(0).itemView).toString();
        assertTrue(edited, edited.contains("已上门随访") && edited.contains(today));
    }

    /** Answering a reply (RR1 under RM0) links the answer to that reply. */
    @Test
    public void replyToReplyCarriesItsId() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        ZmSubjectDetailActivity a = detail(2);
        RecyclerView remarks = PlatformJobsTest.child(a.getSupportFragmentManager().getFragments(), ZmRemarkFragment.class)
                .getView().findViewById(R.id.recycler_view);
        // Clicking the content of the first reply under row 0's remark opens the input that
        // answers that reply.
        remarks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_reply_container).findViewById(R.id.tv_remark_content).performClick();
        View pop = latestPopup().getContentView();
        ((EditText) pop.findViewById(R.id.ed_input)).setText("收到");
        pop.findViewById(R.id.tv_send).performClick();
        Host.settle(1500);
        String list = Host.call("POST", "/api/subjectRemarkList/subjectRemarkList", "{\"subjectId\":\"SUB01\"}").toString();
        // The server record must carry the reply id as an exact JSON pair, quotes included, to
        // show the answer is linked to that reply.
        assertTrue(list, list.contains("\"beSubjectRemarkReplyId\":\"RR1\""));
    }

    /** After the upload button's file window, an upload event for one project shows that project's files. */
    @Test
    public void uploadEventShowsItsProject() throws Exception {
        Patients.signIn(3);
        Patients.mainOnTab1();
        ZmSubjectDetailActivity a = detail(0);
        ZmEnrollHomeFragment home = PlatformJobsTest.child(a.getSupportFragmentManager().getFragments(), ZmEnrollHomeFragment.class);
        assertEquals("帮患者上传资料", ((android.widget.TextView) home.getView().findViewById(R.id.tv_upload)).getText().toString());
        home.getView().findViewById(R.id.tv_upload).performClick();
        Host.settle(1000);
        // Dismissing the upload popup means the next latestPopup call returns only a popup that
        // the event opens.
        latestPopup().dismiss();
        // The event goes through the RxBus singleton, as any sender would post it, rather than
        // through a click.
        com.dalvavan.utils.RxBus.getInstance().post(new com.dalvavan.event.ToUploadFileEvent("PRJ02"));
        Host.settle(1000);
        // The popup's private projectList must equal a list holding only PRJ02.
        assertEquals(java.util.Arrays.asList("PRJ02"), ReflectionHelpers.getField(latestPopup(), "projectList"));
    }

    /** A scanned crc-zm code asks for the CRC's name, binds it, then opens the bound page; the code is then used up. */
    @Test
    public void scannedCrcCodeBindsCrc() throws Exception {
        Patients.signIn(3);
        MainActivity main = Patients.mainOnTab1();
        // ll_mine switches the main screen to the Mine tab, whose fragment then receives the scan
        // result.
        main.findViewById(R.id.ll_mine).performClick();
        Host.settle(1000);
        MineFragment mine = PlatformJobsTest.child(main.getSupportFragmentManager().getFragments(), MineFragment.class);
        // The scanned payload is JSON whose type field marks it as a CRC code and whose url field
        // names the binding target.
        String code = "{\"type\":\"crc-zm\",\"url\":\"http://zm.example/crc?id=E0\"}";
        Intent result = new Intent().putExtra("result_string", code).putExtra("result_type", 1);
        // Calling onActivityResult with request code 1 and the result extras delivers a scan
        // result without running a scanner.
        mine.onActivityResult(1, Activity.RESULT_OK, result);
        Host.settle(1000);
        Dialog d = Host.latestDialog();
        assertNotNull(d);
        assertTrue(Host.texts(d.getWindow().getDecorView()).contains("报名信息已提交，工作人员会尽快与你联系。"));
        ((EditText) d.findViewById(R.id.et_input)).setText("周医生");
        // tv_button submits the typed name, and the binding then starts the next activity.
        d.findViewById(R.id.tv_button).performClick();
        Host.settle(1000);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The same URL from the code, percent-encoded as a query value, is looked up on the server
        // after binding, and the test expects empty data back.
        JsonObject again = Host.call("GET", "/api/testUrl/testUrl?url=http%3A%2F%2Fzm.example%2Fcrc%3Fid%3DE0", null);
        assertEquals("", again.get("data").getAsString());
    }
}
