/*
 * Robolectric tests of patient-side rules, each run against a stub server that setUp starts and
 * tearDown stops. Every test but the first signs in as seed account 3 through Patients. It then
 * reaches a screen by launching it or by clicking through MainActivity's tab 1, and drives the
 * screen with clicks or direct onActivityResult calls. The checks cover shown text, toasts,
 * dialogs or the server's own count through Host.call. The private helpers pick, scan and
 * latestPopup wrap a row click, a faked scan result and the popup lookup. The tall screen
 * qualifier gives the lists room to lay out their first rows, which
 * findViewHolderForAdapterPosition needs.
 */
package com.dalvavan.jobs.patients;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.customerView.zm.ZmListMatchView;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmPatientDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectSelectConfirmActivity;
import com.dalvavan.mvp.ui.fragment.MineFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmFastMatchFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPlatFormFragment;
import com.tm.trialnet.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the patient jobs rest on: match-rate display, form checks, CRC codes, project picking, deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PatientRulesTest {

    /**
     * The server is started before every test and stopped after it, so no test shares a running
     * server with another.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so a failed test does not leave its server
        // running.
        StubServer.stop();
    }

    /** The rate keeps its integer part and one % sign; no rate shows "--" without the sign. */
    @Test
    public void matchRateIsTruncatedAndSignedOnce() {
        assertEquals("80", AppUtils.getShowRate("80"));
        // With 12.8 the result is 12, not 13: the fraction is cut, not rounded.
        assertEquals("12", AppUtils.getShowRate("12.8"));
        // A missing rate reads as 0 on this path, while the view below shows -- for an empty rate,
        // so the two paths differ.
        assertEquals("0", AppUtils.getShowRate(null));
        // A bare Activity after setup() is enough to inflate the custom view; no sign-in or server
        // data is needed.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ZmListMatchView v = new ZmListMatchView(a);
        // With 87.5 the number view shows 87 and the separate sign view is visible; the second
        // argument stays "1" in both calls, so only the rate changes.
        v.setData("87.5", "1");
        assertEquals("87", ((TextView) v.findViewById(R.id.tv_percent_number)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_sign).getVisibility());
        // An empty rate shows -- and hides the sign with GONE, so no space is left for it.
        v.setData("", "1");
        assertEquals("--", ((TextView) v.findViewById(R.id.tv_percent_number)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.tv_sign).getVisibility());
    }

    /** The virtual-subject form checks disease, then age, then body state before it saves anything. */
    @Test
    public void formsCheckTheirFieldsBeforeSaving() throws Exception {
        Patients.signIn(3);
        MainActivity main = Patients.mainOnTab1();
        ZmPlatFormFragment platform = PlatformJobsTest.child(main.getSupportFragmentManager().getFragments(), ZmPlatFormFragment.class);
        // Index 2 is the third tab, the fast-match page.
        platform.clickTab(2);
        // The wait lets the tab's fragment attach before child() looks for it in the child
        // fragment manager.
        Host.settle(1500);
        ZmFastMatchFragment fast = PlatformJobsTest.child(platform.getChildFragmentManager().getFragments(), ZmFastMatchFragment.class);
        // The add button opens the form as a PopupWindow, not a dialog, so the form is fetched
        // through latestPopup.
        fast.getView().findViewById(R.id.ll_add_subject).performClick();
        Host.settle(1000);
        View form = latestPopup().getContentView();
        // Each tap on the submit view, with one more field filled, moves the toast on to the next
        // empty field in order.
        form.findViewById(R.id.tv_appeal).performClick();
        assertEquals("疾病名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_disease_input)).setText("胰腺癌");
        form.findViewById(R.id.tv_appeal).performClick();
        assertEquals("患者年龄不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_age)).setText("61");
        form.findViewById(R.id.tv_appeal).performClick();
        assertEquals("身体状况不能为空", ShadowToast.getTextOfLatestToast());
        // Body state is never filled, so the save must not reach the server, and the total for PA2
        // stays at 1, the count the delete test starts from.
        Host.settle(1000);
        assertEquals(1, Host.call("POST", "/api/queryVirtualSubjectPage/queryVirtualSubjectPage", "{\"pioneerId\":\"PA2\"}")
                .getAsJsonObject("data").get("total").getAsInt());
    }

    /** Deleting a virtual subject (confirmed in the dialog) removes it from the list. */
    @Test
    public void deletedVirtualSubjectLeavesTheList() throws Exception {
        Patients.signIn(3);
        MainActivity main = Patients.mainOnTab1();
        ZmPlatFormFragment platform = PlatformJobsTest.child(main.getSupportFragmentManager().getFragments(), ZmPlatFormFragment.class);
        platform.clickTab(2);
        Host.settle(1500);
        ZmFastMatchFragment fast = PlatformJobsTest.child(platform.getChildFragmentManager().getFragments(), ZmFastMatchFragment.class);
        RecyclerView list = fast.getView().findViewById(R.id.recycler_view);
        View row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_delete);
        if (row == null) { // the list's header comes first
            row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_delete);
        }
        // The delete click only asks; nothing is removed until the dialog's positive button is
        // pressed.
        row.performClick();
        // The cast throws ClassCastException if the latest dialog is not an AlertDialog.
        AlertDialog d = (AlertDialog) Host.latestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the wait both sides are checked: the row's text must be gone from the screen, and
        // the server total for PA2 must drop from 1 to 0.
        Host.settle(1500);
        List<String> texts = Host.texts(fast.getView());
        assertTrue(texts.toString(), !texts.contains("高度匹配 80%"));
        assertEquals(0, Host.call("POST", "/api/queryVirtualSubjectPage/queryVirtualSubjectPage", "{\"pioneerId\":\"PA2\"}")
                .getAsJsonObject("data").get("total").getAsInt());
    }

    /** A crc-zm code already bound only informs; a code of another type opens nothing. */
    @Test
    public void boundOrForeignCrcCodesDoNotBind() throws Exception {
        Patients.signIn(3);
        MainActivity main = Patients.mainOnTab1();
        main.findViewById(R.id.ll_mine).performClick();
        Host.settle(1000);
        MineFragment mine = PlatformJobsTest.child(main.getSupportFragmentManager().getFragments(), MineFragment.class);
        // The dialog seen before scanning is kept, so the foreign-type scan can be shown to open
        // nothing: the latest dialog must still be this same object.
        Dialog before = Host.latestDialog();
        scan(mine, "{\"type\":\"other\",\"url\":\"http://zm.example/crc?id=E0\"}");
        assertEquals(before, Host.latestDialog());
        // Binding E0 straight through the server makes the following crc-zm scan hit an
        // already-bound enrollment.
        Host.call("POST", "/api/bindSubjectProjectEnrollCrcBind/bindCrc?subjectProjectEnrollId=E0&crcName=A", null);
        scan(mine, "{\"type\":\"crc-zm\",\"url\":\"http://zm.example/crc?id=E0\"}");
        Dialog d = Host.latestDialog();
        List<String> texts = Host.texts(d.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("该患者已报名其他项目，不能重复报名。"));
        // The dialog's button only closes it: the dialog must stop showing and no activity may
        // have been started from MainActivity.
        d.findViewById(R.id.tv_button).performClick();
        assertTrue(!d.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Picking: a second click unpicks; picks added again later are not listed twice. */
    @Test
    public void projectPicksToggleAndMergeWithoutDuplicates() throws Exception {
        Patients.signIn(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmProjectSelectConfirmActivity.class);
        intent.putExtra("subjectId", "SUB01");
        ZmProjectSelectConfirmActivity confirm = Host.launch(ZmProjectSelectConfirmActivity.class, intent);
        confirm.findViewById(R.id.big_add).performClick();
        Activity select = Host.follow(confirm);
        Host.settle(1500);
        // Two clicks on row 0 pick and then unpick it, so the counter must read zero projects.
        pick(select, 0);
        pick(select, 0);
        assertTrue(Host.texts(select.getWindow().getDecorView()).contains("选择0个项目"));
        // A third click leaves row 0 picked before tv_choose hands the picks back to the confirm
        // screen.
        pick(select, 0);
        select.findViewById(R.id.tv_choose).performClick();
        Host.settle(500);
        confirm.findViewById(R.id.ll_add_enroll).performClick();
        select = Host.follow(confirm);
        Host.settle(1500);
        // Row 0 was also picked in the first round, so the merge must add only row 1.
        pick(select, 0);
        pick(select, 1);
        select.findViewById(R.id.tv_choose).performClick();
        Host.settle(500);
        RecyclerView picked = confirm.findViewById(R.id.recycler_view);
        // The adapter holds one more item than there are picks, so 3 items less 1 gives 2 distinct
        // projects; a duplicated row 0 would give 3.
        assertEquals(2, picked.getAdapter().getItemCount() - 1);
    }

    /**
     * The row must already be laid out, or findViewHolderForAdapterPosition returns null; the
     * short wait lets the click's work run before the next pick.
     */
    private static void pick(Activity select, int row) {
        RecyclerView list = select.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_choose_container).performClick();
        Host.settle(200);
    }

    /**
     * Feeds a code to MineFragment as if the scanner had returned it, with request code 1,
     * RESULT_OK and result_type 1, then waits for any reply or dialog.
     */
    private static void scan(MineFragment mine, String code) {
        mine.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result_string", code).putExtra("result_type", 1));
        Host.settle(1000);
    }

    /**
     * Robolectric tracks popup windows on the application's shadow, apart from the dialog lookup
     * used elsewhere.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A file that fails to upload still ends the wait: the batch goes on with what was uploaded (none). */
    @Test
    public void failedUploadEndsTheWait() throws Exception {
        Patients.signIn(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmPatientDetailActivity.class);
        intent.putExtra("subjectId", "SUB01");
        intent.putExtra("subjectType", "0");
        ZmPatientDetailActivity a = Host.launch(ZmPatientDetailActivity.class, intent);
        // The detail fragment sits in R.id.container, and the file result is handed to it directly
        // with request code 1001, skipping the picker.
        Fragment detail = a.getSupportFragmentManager().findFragmentById(R.id.container);
        // The path names a file that does not exist, so the upload fails; Host.latestDialog must
        // then be null after the wait.
        detail.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("result_file_path", "/no/such/file.pdf"));
        Host.settle(1500);
        assertNull(Host.latestDialog());
    }
}
