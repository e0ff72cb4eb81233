package com.dalvavan.jobs.projects;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        Projects.end();
    }

    static ZmDetailActivity open(String projectId, String subjectId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ZmDetailActivity.class);
        i.putExtra("projectId", projectId);
        if (subjectId != null) {
            i.putExtra("subjectId", subjectId);
            i.putExtra("subjectName", "患者1");
        }
        ZmDetailActivity a = Host.launch(ZmDetailActivity.class, i);
        Host.settle(1000);
        return a;
    }

    static View root(ZmDetailActivity a) {
        View v = a.getWindow().getDecorView();
        Projects.layout(v, 6000);
        return v;
    }

    /** The detail shows the project's name, its sites and investigator; a pioneer recommends a patient with the QR card. */
    @Test
    public void pioneerSeesDetailAndRecommends() throws Exception {
        Projects.signIn(3);
        Projects.main(); // role and pioneer resolved as after login
        ZmDetailActivity a = open("PRJ01", null);
        List<String> texts = Host.texts(root(a));
        System.out.println("DETAIL " + texts);
        assertTrue(texts.toString(), texts.contains("肺癌临床试验 1 期"));
        assertTrue(texts.toString(), texts.contains("北京协和医院"));
        a.findViewById(R.id.tv_my_enroll).performClick();
        Host.settle(1000);
        Dialog d = Host.latestDialog();
        assertNotNull(d);
        assertTrue(Host.texts(d.getWindow().getDecorView()).toString(), Host.texts(d.getWindow().getDecorView()).contains("肺癌临床试验 1 期"));
    }

    /** Favouriting from the detail saves it and lights the heart; again removes it. */
    @Test
    public void favouriteFromDetail() throws Exception {
        Projects.signIn(3);
        ZmDetailActivity a = open("PRJ02", null);
        View heart = a.findViewById(R.id.ib_inner_right2);
        assertTrue(!heart.isSelected());
        heart.performClick();
        Host.settle(1500);
        assertTrue(heart.isSelected());
        assertEquals(1, Host.call("GET", "/api/getFavorite/getFavorite?ids=PRJ02", null).getAsJsonObject("data").get("PRJ02").getAsInt());
        Host.settle(500);
        heart.performClick();
        Host.settle(1500);
        assertTrue(!heart.isSelected());
        assertEquals(0, Host.call("GET", "/api/getFavorite/getFavorite?ids=PRJ02", null).getAsJsonObject("data").get("PRJ02").getAsInt());
    }

    /** Share opens the share window with the project's share link. */
    @Test
    public void shareOpensShareWindow() throws Exception {
        Projects.signIn(3);
        ZmDetailActivity a = open("PRJ01", null);
        a.findViewById(R.id.ib_inner_right).performClick();
        Host.settle(500);
        PopupWindow w = ReflectionHelpers.getField(a, "mShareWindow");
        assertTrue(w.isShowing());
    }

    /** A pioneer's consult button opens the chat about the project. */
    @Test
    public void pioneerConsultOpensChat() throws Exception {
        consultOpensChat(3, "李娜、张伟");
    }

    /** So does a supplier admin's, with the operations account as the counterpart. */
    @Test
    public void supplierAdminConsultOpensChat() throws Exception {
        consultOpensChat(1, "张伟、孙丽");
    }

    /** After its member consulted (a group of 2 and 1), the admin's consult still opens its own group with the operations account. */
    @Test
    public void supplierAdminConsultAfterMember() throws Exception {
        consultOpensChat(2, "王芳、张伟");
        consultOpensChat(1, "张伟、孙丽");
    }

    /** The new group holds the caller and the counterpart, and the chat is titled with their names. */
    private static void consultOpensChat(int account, String names) throws Exception {
        Projects.signIn(account);
        Projects.main();
        ZmDetailActivity a = open("PRJ01", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.ll_customer).performClick();
        Host.settle(3000);
        Intent next = Projects.lastStarted();
        assertNotNull(next);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        String members = Host.call("POST", "/api/groupUserInfo/getGroupUserInfo", "{\"hxGroupId\":\"" + next.getStringExtra("conversationId") + "\"}").toString();
        for (String name : names.split("、")) assertTrue(members, members.contains("\"" + name + "\""));
        assertEquals(names, ((android.widget.TextView) Host.launch(ChatActivity.class, next).findViewById(R.id.midText)).getText().toString());
        a.findViewById(R.id.ll_customer).performClick(); // again: the same group
        Host.settle(2000);
        assertEquals(next.getStringExtra("conversationId"), Projects.lastStarted().getStringExtra("conversationId"));
    }

    /** A file uploaded from a subject's project detail joins that subject's files. */
    @Test
    public void uploadedFileJoinsSubject() throws Exception {
        Projects.signIn(3);
        ZmDetailActivity a = open("PRJ01", "SUB01");
        java.io.File jpg = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "化验单.jpg");
        java.nio.file.Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        ReflectionHelpers.callInstanceMethod(a, "fileUpload", ReflectionHelpers.ClassParameter.from(java.util.ArrayList.class,
                new java.util.ArrayList<>(java.util.Arrays.asList(jpg)))); // as the picker hands over
        Host.settle(2000);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String files = Host.call("GET", "/api/subjectFileListV2/subjectFileList?subjectId=SUB01", null).toString();
        assertTrue(files, files.contains("化验单.jpg"));
    }

    /** Opened for a subject, the match tab shows and 资料审核 opens the review page for that subject. */
    @Test
    public void reviewSubjectMaterials() throws Exception {
        Projects.signIn(3);
        ZmDetailActivity a = open("PRJ01", "SUB01");
        View review = a.findViewById(R.id.tv_review);
        assertEquals(View.VISIBLE, review.getVisibility());
        // the degree bar and the group tabs stand above the rule cells; the bar shows every degree
        View match = a.findViewById(R.id.match_detail_list);
        int cells = match.findViewById(R.id.ll_cell_container).getTop();
        assertTrue(match.findViewById(R.id.ll_bar_container).getBottom() <= cells && match.findViewById(R.id.top_tab_bar).getBottom() <= cells);
        java.util.List<String> degrees = Projects.rows((androidx.recyclerview.widget.RecyclerView) match.findViewById(R.id.ll_bar_container));
        assertTrue(degrees.toString(), degrees.containsAll(java.util.Arrays.asList("高度匹配80%", "中度匹配60%", "排除1条")));
        review.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("subjectId=SUB01"));
    }

    /** A user without a role sees the apply page on home and is asked to apply instead of recommending; both open the apply page. */
    @Test
    public void rolelessUserIsAskedToApply() throws Exception {
        Projects.signIn(5);
        com.dalvavan.mvp.ui.activity.MainActivity main = Projects.main();
        View home = Projects.home(main).getView();
        assertTrue(Host.texts(home).toString(), Host.texts(home).contains("您还不是招募先锋"));
        home.findViewById(R.id.tv_to_apply).performClick();
        Host.settle(300);
        assertTrue(Projects.lastStarted().getStringExtra("url").contains("inviteAccountId="));
        ZmDetailActivity a = open("PRJ01", null);
        a.findViewById(R.id.tv_my_enroll).performClick();
        Host.settle(500);
        Dialog d = Host.latestDialog();
        assertNotNull(d);
        Projects.click(d.getWindow().getDecorView(), "申请");
        Intent next = Projects.lastStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("inviteAccountId="));
    }

    /** An ended project closes its detail with a notice. */
    @Test
    public void endedProjectCloses() throws Exception {
        Projects.signIn(3);
        ZmDetailActivity a = open("PRJ11", null);
        assertTrue(a.isFinishing());
        assertEquals("项目已结束", ShadowToast.getTextOfLatestToast());
    }
    /** A supplier forwards the project with its QR card and helps a patient enrol on the project's site. */
    @Test
    public void supplierForwardsAndHelpsEnrol() throws Exception {
        Projects.signIn(1);
        Projects.main();
        ZmDetailActivity a = open("PRJ01", null);
        a.findViewById(R.id.ll_qr_code).performClick();
        Host.settle(1000);
        Dialog d = Host.latestDialog();
        assertNotNull(d);
        assertTrue(Host.texts(d.getWindow().getDecorView()).toString(), Host.texts(d.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("肺癌临床试验 1 期", "张伟邀请您报名临床试验")));
        d.dismiss();
        Host.settle(300);
        a.findViewById(R.id.tv_my_enroll).performClick();
        Host.settle(500);
        Intent next = Projects.lastStarted();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith(".MdmEnrollActivity"));
        assertEquals(1, next.getIntExtra("mdmType", 0));
    }

    /** With amounts shown a pioneer sees the project's expected earnings; hidden (drawer switch), none. */
    @Test
    public void moneyShowAndHide() throws Exception {
        Projects.signIn(3);
        com.dalvavan.mvp.ui.activity.MainActivity main = Projects.main();
        ZmDetailActivity a = open("PRJ01", null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.amount_list).getVisibility());
        assertTrue(Host.texts(a.findViewById(R.id.amount_list)).contains("*****")); // masked until asked for
        a.findViewById(R.id.amount_list).findViewById(R.id.ll_container).performClick();
        Host.settle(300);
        assertTrue(Host.texts(a.findViewById(R.id.amount_list)).toString(), Host.texts(a.findViewById(R.id.amount_list)).contains("500.0"));
        android.widget.Switch sw = main.findViewById(R.id.sw_money);
        sw.performClick();
        Host.settle(300);
        assertTrue(!com.dalvavan.utils.AppUtils.getMoneyShow(main));
        ZmDetailActivity b = open("PRJ01", null);
        assertEquals(View.GONE, b.findViewById(R.id.amount_list).getVisibility());
    }
}
