/*
 * Exercises the supplier message list, group chat, group settings, conversation list and text
 * preview screens against the server started in setUp. Most tests first call session to log an
 * account in, store its accountId and log it in to the IM service through HuanXinUtils. They then
 * open screens through Host.launch, or by following the activity a screen started. Views are found
 * by text or by type with local depth-first helpers, and tearDown stops only the StubServer.
 */
package com.dalvavan.jobs.social;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity;
import com.dalvavan.mvp.ui.activity.chat.ChatEditActivity;
import com.dalvavan.mvp.ui.activity.chat.ChatTextPreviewActivity;
import com.dalvavan.mvp.ui.activity.chat.ConversationListActivity;
import com.dalvavan.mvp.ui.activity.chat.GroupSettingActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSupplierMessageActivity;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat / messages jobs against the backend stand-in and the Hyphenate stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * The application context, fetched again in each setUp and used for preferences and Intents.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The session bootstrap of MainActivity: token, account id, IM login. */
    private void session(String mobile, String password, String accountId) throws Exception {
        Host.loginAs(mobile, password);
        // The accountId preference is written before the IM login. Calling session again inside
        // one test switches the caller, as supplierMessagesAreTheCallersOnly does.
        PreferenceUtils.setPrefString(app, "accountId", accountId);
        HuanXinUtils.login(accountId, null);
        // The short settle lets the login callbacks run on the main looper before a screen opens.
        Host.settle(300);
    }

    private Activity openChat(String groupId) throws Exception {
        // A bare Activity set up by Robolectric serves only as the context that startChat starts
        // from; Host.follow then returns the activity it started.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        HuanXinUtils.startChat(opener, groupId);
        return Host.follow(opener);
    }

    private static String texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView()).toString();
    }

    private static View find(View v, String text) {
        // Matches exact text with no trimming and, unlike Projects.find, also descends into hidden
        // views. The first match depth-first wins, and null means no match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static EditText editText(View v) {
        // Returns the first EditText depth-first, which the chat test takes to be the message
        // input.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText f = editText(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    // a supplier message opens its subject and stays read
    @Test
    public void supplierMessageOpensItsSubject() throws Exception {
        session("13800000001", "pass1", "A1");
        Activity a = Host.launch(ZmSupplierMessageActivity.class, null);
        assertTrue(texts(a), texts(a).contains("新患者报名"));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Row 0 is looked up by adapter position, so it must already be bound by the time
        // Host.launch returns.
        View dot = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unread_status); // the unread row's marker draws
        assertTrue(dot.getVisibility() == View.VISIBLE && dot.getWidth() > 0 && dot.getHeight() > 0 && dot.getBackground() != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click starts the subject's detail straight from the message activity, so that
        // activity's own shadow holds the next start.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ZmSubjectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SUB01", next.getStringExtra("subjectId"));
        Host.settle(500);
        // A freshly launched list still shows row 0 without its unread marker, so the read state
        // outlives the first activity.
        RecyclerView again = Host.launch(ZmSupplierMessageActivity.class, null).findViewById(R.id.recycler_view);
        assertEquals(View.GONE, again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unread_status).getVisibility());
    }

    // the list holds the messages the header counts: not another supplier's, nor one on a subject of no partner of the caller's
    @Test
    public void supplierMessagesAreTheCallersOnly() throws Exception {
        // Both extra messages are appended before the first session, so each caller's list loads
        // with them present.
        com.google.gson.JsonArray store = com.dalvavan.jobs.login.LoginFlow.serverData().getAsJsonArray("supplierMessages");
        store.add(com.google.gson.JsonParser.parseString("{id:'SM8',supplierId:'S2',subjectId:'SUB09',title:'患者报名',smsText:'别家供应商报名',createTime:1700000000001,appReadFlag:0}"));
        store.add(com.google.gson.JsonParser.parseString("{id:'SM9',supplierId:'S1',subjectId:'SUB03',title:'患者报名',smsText:'无合作方报名',createTime:1700000000002,appReadFlag:0}"));
        session("13800000002", "pass2", "A2");
        assertEquals(2, zmListed()); // SM1 and SM9 of its supplier S1, not SM8 of S2
        session("13800000004", "pass4", "A4");
        assertEquals(1, zmListed()); // SM1 on SUB01 of its partner PT1
    }

    private static int zmListed() {
        RecyclerView list = Host.launch(ZmSupplierMessageActivity.class, null).findViewById(R.id.recycler_view);
        // Reads the item count from the adapter instead of counting laid-out rows.
        return ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }

    // the group chat roams its history from the server, sends text, then lists in the conversation list
    @Test
    public void groupChatRoamsSendsAndIsListed() throws Exception {
        session("13800000003", "pass3", "A3");
        Activity chat = openChat("HX1");
        Host.settle(1000);
        assertTrue(texts(chat), texts(chat).contains("请补充近三个月的影像报告"));
        View root = chat.getWindow().getDecorView();
        editText(root).setText("影像报告已上传");
        // The send button is found by its label. The settle lets the send finish before the new
        // text is looked for in the window.
        find(root, "发送").performClick();
        Host.settle(300);
        assertTrue(texts(chat), texts(chat).contains("影像报告已上传"));

        HuanXinUtils.startConversationList(chat);
        Activity list = Host.follow(chat);
        Host.settle(1000);
        assertTrue(texts(list), texts(list).contains("肺癌项目沟通群"));
        // the tag tabs show under 招募 only, each as wide as its name
        assertEquals(View.GONE, list.findViewById(R.id.zmTab).getVisibility());
        find(list.findViewById(R.id.scrollableTab), "招募").performClick();
        Host.settle(300);
        assertTrue(Host.texts(list.findViewById(R.id.zmTab)).toString(), Host.texts(list.findViewById(R.id.zmTab)).containsAll(java.util.Arrays.asList("肺癌", "高血压")));
    }

    // group settings list the members from the server; the owner renames the group, the list reads the new name
    @Test
    public void groupSettingsShowMembersAndRenameGroup() throws Exception {
        session("13800000003", "pass3", "A3");
        Activity chat = openChat("HX1");
        // ib_inner_right in the chat header opens GroupSettingActivity.
        chat.findViewById(R.id.ib_inner_right).performClick();
        Activity settings = Host.follow(chat);
        assertTrue(settings instanceof GroupSettingActivity);
        Host.settle(500);
        // The member names are read after the settle, once the member list has loaded from the
        // server.
        assertTrue(texts(settings), texts(settings).contains("李娜"));

        settings.findViewById(R.id.ll_edit_name).performClick();
        Activity edit = Host.follow(settings);
        assertTrue(edit instanceof ChatEditActivity);
        ((EditText) edit.findViewById(R.id.et_input)).setText("肺癌入组群");
        // tv_inner_right saves the name, and the activity finishing shows that the save went
        // through.
        edit.findViewById(R.id.tv_inner_right).performClick();
        Host.settle(300);
        assertTrue(edit.isFinishing());
        // A new chat window reads its title again, so midText proves the rename reached the place
        // the chat takes its name from.
        Activity again = openChat("HX1");
        assertEquals("肺癌入组群", ((TextView) again.findViewById(R.id.midText)).getText().toString());
        HuanXinUtils.startConversationList(again);
        Activity list = Host.follow(again);
        Host.settle(1000);
        assertTrue(texts(list), texts(list).contains("肺癌入组群"));
    }

    @Test
    public void longMessagePreview() {
        // Needs no sign-in; the preview shows whatever string arrives in the text extra.
        Intent i = new Intent(app, ChatTextPreviewActivity.class);
        i.putExtra("text", "请补充近三个月的影像报告以及血常规");
        Activity a = Host.launch(ChatTextPreviewActivity.class, i);
        assertTrue(texts(a).contains("请补充近三个月的影像报告以及血常规"));
    }
}
