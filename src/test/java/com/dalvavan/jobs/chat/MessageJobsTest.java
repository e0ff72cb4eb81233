package com.dalvavan.jobs.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.mine.FollowListActivity;
import com.dalvavan.mvp.ui.fragment.MessageFragment;
import com.dalvavan.mvp.ui.activity.message.SystemMessageListActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmMessageActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSupplierMessageActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages jobs: the messages tab with its unread badge, system messages with appeal, recruitment task messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static String texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView()).toString();
    }

    /** MainActivity of the signed-in user after its start-up chain, on tab 2 (messages). */
    private static MainActivity messagesTab() {
        MainActivity main = Host.launch(MainActivity.class, null);
        Host.settle(2500);
        main.findViewById(R.id.ll_message).performClick();
        Host.settle(1500);
        return main;
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    // tab 2 lists the interaction messages; the badge and the header count the unread ones, and follow the reading
    @Test
    public void messagesTabListsAndCountsUnread() throws Exception {
        Chat.signIn("13800000003", "pass3");
        MainActivity main = messagesTab();
        assertTrue(texts(main), texts(main).contains("系统消息"));
        // header: 2 unread system messages, 1 recruitment task, 1 project notice
        assertEquals("2", text(main, R.id.tv_red_point));
        assertEquals("1", text(main, R.id.tv_red_point_zm));
        assertEquals("1", text(main, R.id.tv_red_point_project));
        assertEquals("患者待跟进", text(main, R.id.tv_todo_task));
        RecyclerView rv = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) rv = f.getView().findViewById(R.id.recycler_view);
        }
        assertEquals(4, ((BaseRecyclerAdapter<?>) rv.getAdapter()).getAdapterItemCount()); // the interactions (MSG0-3), no notices
        rv.scrollToPosition(1); // MSG1, type 1: 王芳 followed you
        Host.settle(300);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Host.texts(row).contains("王芳"));
        TextView badge = main.findViewById(R.id.tv_message_unread_ball);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        row.findViewById(R.id.tv_status_focus).performClick();
        Host.settle(1000);
        Activity follows = Host.launch(FollowListActivity.class, new Intent(main, FollowListActivity.class).putExtra("type", 0));
        assertTrue(texts(follows), texts(follows).contains("王芳"));
        // the system message list marks them read: badge and header recount
        Host.launch(SystemMessageListActivity.class, null);
        Host.settle(1500);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("", text(main, R.id.tv_red_point));
    }

    // the supplier's and the partner's recruitment entry in the header counts and shows the messages it opens
    @Test
    public void supplierRecruitmentMessagesOpenFromHeader() throws Exception {
        Chat.signIn("13800000001", "pass1");
        MainActivity main = messagesTab();
        assertEquals("新患者报名", text(main, R.id.tv_todo_task));
        main.findViewById(R.id.ll_todo_task).performClick();
        assertEquals(ZmSupplierMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Chat.signIn("13800000004", "pass4"); // the partner: the message on its shared subject SUB01
        main = messagesTab();
        assertEquals("1", text(main, R.id.tv_red_point_zm));
        main.findViewById(R.id.ll_todo_task).performClick();
        assertEquals(ZmSupplierMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // the system message list shows the notices (not the interactions), marks them read; the badge then counts none
    @Test
    public void systemMessagesAreListedAndMarkedRead() throws Exception {
        Chat.signIn("13800000003", "pass3");
        Activity a = Host.launch(SystemMessageListActivity.class, null);
        Host.settle(500);
        assertTrue(texts(a), texts(a).contains("系统消息"));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals(3, ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount());
        list.scrollToPosition(1);
        Host.settle(300);
        View coupon = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Host.texts(coupon).toString(), Host.texts(coupon).contains("你已获得“GCP 基础课程”兑换券1张，查看券使用方法。"));
        assertEquals(0, Host.call("GET", "/api/unreadCount/unReadCount", null).get("data").getAsInt());
        // the interactions keep their unread state (MSG1, MSG3)
        String tab = Host.call("POST", "/api/messageList/messageList", "{}").toString();
        assertTrue(tab, tab.contains("\"readStatus\":0"));
    }

    // a report notice on a post that held only a picture is listed with its hint
    @Test
    public void noticeOnPictureOnlyPostIsListed() throws Exception {
        for (com.google.gson.JsonElement m : com.dalvavan.jobs.login.LoginFlow.serverData().getAsJsonArray("messages")) {
            if ("MSG8".equals(m.getAsJsonObject().get("id").getAsString())) {
                m.getAsJsonObject().addProperty("content", "<img src=\"/files/a.png\">");
            }
        }
        Chat.signIn("13800000003", "pass3");
        Activity a = Host.launch(SystemMessageListActivity.class, null);
        Host.settle(500);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.scrollToPosition(2);
        Host.settle(300);
        assertTrue(texts(a), texts(a).contains("内容举报成功"));
    }

    // the pioneer's recruitment tasks open from the header; a task opens its page and is marked done on the server
    @Test
    public void recruitmentTaskOpensAndIsMarkedRead() throws Exception {
        Chat.signIn("13800000003", "pass3");
        MainActivity main = messagesTab();
        main.findViewById(R.id.ll_todo_task).performClick();
        Activity a = Host.follow(main);
        assertEquals(ZmMessageActivity.class, a.getClass());
        Host.settle(500);
        assertTrue(texts(a), texts(a).contains("患者待跟进"));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle(800);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/zm-h5/subjectDetail", next.getStringExtra("url"));
        JsonObject page = Host.call("GET", "/api/taskList/getTaskList?businessCategory=subject-zm&status=2", null);
        assertEquals("TK5", page.getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** Clicks the appeal link of the ban notice (MSG6, the first row). */
    private static void clickAppeal(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TextView link = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_appeal);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Host.settle(500);
    }

    // a ban notice is appealed once; a second appeal of the same notice is refused
    @Test
    public void banNoticeIsAppealedOnce() throws Exception {
        Chat.signIn("13800000003", "pass3");
        Activity a = Host.launch(SystemMessageListActivity.class, null);
        clickAppeal(a);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.ed_input)).setText("误判，没有发布广告");
        pop.getContentView().findViewById(R.id.tv_appeal).performClick();
        Host.settle(500);
        assertFalse(pop.isShowing());
        assertEquals("申诉已提交", ShadowToast.getTextOfLatestToast());

        clickAppeal(a);
        assertEquals("您已申诉，请等待处理结果", ShadowToast.getTextOfLatestToast());
        assertTrue(pop == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
