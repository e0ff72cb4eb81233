package com.dalvavan.jobs.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.customerView.LinkProjectPopWindow;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.entity.LifeDiaryFilePreviewEntity;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.chat.ChatActivity;
import com.dalvavan.mvp.ui.activity.chat.GroupSelectActivity;
import com.dalvavan.mvp.ui.activity.mine.LifeDailyPreviewActivity;
import com.dalvavan.ops.preview.CommonPreviewActivity;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.HuanXinUtils;
import com.hyphenate.easeui.utils.RxBus;
import com.hyphenate.easeui.event.HuanXinFilePreviewEvent;
import com.hyphenate.easeui.event.HuanXinGoEnrollEvent;
import com.hyphenate.easeui.event.HuanXinReSendEvent;
import com.hyphenate.easeui.event.HuanXinTagSelectEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group jobs: link a project card, tag files, go enrol, join by QR, send a life-diary file, preview a file, leave a group, the pioneer's consult group. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(RxBus.class, "instance", null); // no chat left open by an earlier test hears our events
        Host.startServer();
    }

    @After
    public void tearDown() {
        closeChats();
        StubServer.stop();
    }

    /** Open chats; destroyed after each test, so that their bus subscriptions end with them. */
    private final List<ActivityController<? extends Activity>> chats = new ArrayList<>();

    private Activity openChat(String groupId) throws Exception {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        HuanXinUtils.startChat(opener, groupId);
        return chatFrom(opener);
    }

    private Activity chatFrom(Activity opener) {
        Intent next = shadowOf(opener).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, next).setup();
        chats.add(c);
        Host.settle(2300);
        return c.get();
    }

    private void closeChats() {
        for (ActivityController<? extends Activity> c : chats) c.pause().stop().destroy();
        chats.clear();
    }

    private static EMCustomMessageBody lastCustom(String groupId) {
        List<EMMessage> all = EMClient.getInstance().chatManager().getConversation(groupId).getAllMessages();
        return (EMCustomMessageBody) all.get(all.size() - 1).getBody();
    }

    private static String members(String groupId) throws Exception {
        return Host.call("POST", "/api/groupUserInfo/getGroupUserInfo", "{\"hxGroupId\":\"" + groupId + "\"}").get("data").toString();
    }

    // a scanned group invite shows the group; joining adds me on the server and opens the chat
    @Test
    public void joinGroupByQrInvite() throws Exception {
        Chat.signIn("13800000002", "pass2");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtils.create(host).showGroupQrAlert("HX1");
        Host.settle(800);
        Dialog d = Host.latestDialog();
        assertTrue(Host.texts(d.getWindow().getDecorView()).contains("肺癌项目沟通群"));
        d.findViewById(R.id.tv_button).performClick();
        Host.settle(800);
        assertTrue(members("HX1"), members("HX1").contains("王芳"));
        Activity chat = chatFrom(host);
        assertEquals("肺癌项目沟通群", ((TextView) chat.findViewById(R.id.midText)).getText().toString());
    }

    // the chat's project menu lists projects; the chosen one goes to the group as a project card
    @Test
    public void linkProjectSendsProjectCard() throws Exception {
        Chat.signIn("13800000003", "pass3");
        Activity chat = openChat("HX1");
        LinkProjectPopWindow pop = new LinkProjectPopWindow(chat, "HX1");
        pop.showAtLocation((android.view.View) chat.findViewById(R.id.midText), Gravity.BOTTOM, 0, 0);
        Host.settle(800);
        RecyclerView list = pop.getContentView().findViewById(R.id.recycle);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();
        Host.settle(300);
        EMCustomMessageBody card = lastCustom("HX1");
        assertEquals("tms-project-card", card.event());
        assertEquals("PRJ01", card.getParams().get("projectId"));
    }

    // a file chosen in the chat is tagged to one of the group sponsor's enrolled patients
    @Test
    public void chatFileIsTaggedToPatient() throws Exception {
        Chat.signIn("13800000003", "pass3");
        Activity chat = openChat("HX1");
        RxBus.getInstance().post(new HuanXinTagSelectEvent("MX1", "F1")); // the file row's tag action
        Host.settle(800);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.recycler_view);
        assertTrue(Host.texts(list).toString(), Host.texts(list).contains("患者1"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains("患者1")) list.getChildAt(i).performClick();
        }
        String url = shadowOf(chat).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("fileId=F1") && url.contains("subjectId=SUB01") && url.contains("hxGroupId=HX1"));
    }

    // a member's enroll card opens the enrolment form; the group's manager needs a patient for it
    @Test
    public void goEnrollOpensFormOnlyForMembersOrWithPatient() throws Exception {
        Chat.signIn("13800000001", "pass1"); // A1: member of HX1
        Activity chat = openChat("HX1");
        RxBus.getInstance().post(new HuanXinGoEnrollEvent("PRJ01", "", ""));
        String url = shadowOf(chat).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("projectId=PRJ01") && url.contains("sourceForm=chat"));

        closeChats();
        Chat.signIn("13800000003", "pass3"); // A3: the owner
        Activity own = openChat("HX1");
        RxBus.getInstance().post(new HuanXinGoEnrollEvent("PRJ01", "", ""));
        assertNull(shadowOf(own).getNextStartedActivity());
        RxBus.getInstance().post(new HuanXinGoEnrollEvent("PRJ01", "SUB01", "MF1"));
        assertTrue(shadowOf(own).getNextStartedActivity().getStringExtra("url").contains("subjectId=SUB01"));
    }

    // a file in the chat opens the file preview with its name, id and address
    @Test
    public void chatFileOpensPreview() throws Exception {
        Chat.signIn("13800000003", "pass3");
        Activity chat = openChat("HX1");
        RxBus.getInstance().post(new HuanXinFilePreviewEvent("F1", "病理报告.pdf", "/files/F1/病理报告.pdf")); // the file row's tap
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(CommonPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("病理报告.pdf", next.getStringExtra("fileName"));
        assertEquals("F1", next.getStringExtra("fileId"));
        assertEquals("/files/F1/病理报告.pdf", next.getStringExtra("fileUrl"));
    }

    // a life-diary file is shared from its preview to a chosen group and the group chat opens
    @Test
    public void lifeDiaryFileIsSentToGroup() throws Exception {
        Chat.signIn("13800000003", "pass3");
        LifeDiaryFilePreviewEntity.DataEntity data = new Gson().fromJson("{\"lifeDiaryFileIndex\":0,\"lifeDiaryFiles\":["
                + "{\"fileId\":\"F1\",\"fileName\":\"血常规.pdf\",\"fileUrl\":\"/files/F1/血常规.pdf\",\"fileSize\":2048,"
                + "\"detectionTime\":1700000000000}]}", LifeDiaryFilePreviewEntity.DataEntity.class);
        Intent i = new Intent(Robolectric.buildActivity(Activity.class).get(), LifeDailyPreviewActivity.class);
        i.putExtra("data", data);
        Activity preview = Host.launch(LifeDailyPreviewActivity.class, i);
        preview.findViewById(R.id.ib_inner_right).performClick();
        Activity select = Host.follow(preview);
        assertTrue(select instanceof GroupSelectActivity);
        Host.settle(800);
        assertTrue(Host.texts(select.getWindow().getDecorView()).contains("肺癌项目沟通群"));
        RecyclerView list = select.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        select.findViewById(R.id.tv_send).performClick();
        Host.settle(800);
        EMCustomMessageBody file = lastCustom("HX1");
        assertEquals("tms-file", file.event());
        assertEquals("血常规.pdf", file.getParams().get("fileName"));
        assertEquals(ChatActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    // the joined groups can't be fetched (no chat login): the loading ends and the reason is shown
    @Test
    public void groupFetchFailureEndsLoading() throws Exception {
        Host.signIn("13800000003", "pass3");
        EMClient.getInstance().logout(true);
        Host.launch(GroupSelectActivity.class, null);
        assertNull(Host.latestDialog());
        assertEquals("User is not logged in", ShadowToast.getTextOfLatestToast());
    }

    // a picture that can't be loaded ends the sending with a notice
    @Test
    public void unloadablePictureEndsSending() throws Exception {
        Chat.signIn("13800000003", "pass3");
        LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles file = new Gson().fromJson("{\"fileId\":\"F9\",\"fileName\":\"胸片.jpg\","
                + "\"fileUrl\":\"/files/F9/none.jpg\",\"fileSize\":2048}", LifeDiaryFilePreviewEntity.DataEntity.LifeDiaryFiles.class);
        Activity select = Host.launch(GroupSelectActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupSelectActivity.class).putExtra("data", file));
        ((RecyclerView) select.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        select.findViewById(R.id.tv_send).performClick();
        Host.settle(1500);
        assertNull(Host.latestDialog());
        assertEquals("文件加载失败", ShadowToast.getTextOfLatestToast());
    }

    // a file picked in the chat is sent under its own name, plus and percent signs included
    @Test
    public void pickedFileKeepsItsName() throws Exception {
        Chat.signIn("13800000003", "pass3");
        Activity chat = openChat("HX1");
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "血常规+复查 100%.pdf");
        Files.write(f.toPath(), "pdf".getBytes());
        ReflectionHelpers.callInstanceMethod(chat, "onActivityResult", ClassParameter.from(int.class, 1001),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent().putExtra("result_file_path", f.getPath())));
        Host.settle(800);
        assertEquals("血常规+复查 100%.pdf", lastCustom("HX1").getParams().get("fileName"));
    }

    // tapping the failed mark of a text message leaves the chat standing
    @Test
    public void failedTextResendTapKeepsChat() throws Exception {
        Chat.signIn("13800000003", "pass3");
        Activity chat = openChat("HX1");
        RxBus.getInstance().post(new HuanXinReSendEvent(EMMessage.createTxtSendMessage("你好", "HX1"))); // the failed mark's tap
        assertFalse(chat.isFinishing());
    }

    // a member who leaves the group is out of it on the server and in the chat SDK
    @Test
    public void memberLeavesGroup() throws Exception {
        Chat.signIn("13800000001", "pass1"); // A1: member of HX1
        Activity chat = openChat("HX1");
        chat.findViewById(R.id.ib_inner_right).performClick();
        Activity settings = Host.follow(chat);
        Host.settle(500);
        settings.findViewById(R.id.tv_exit).performClick();
        ((androidx.appcompat.app.AlertDialog) Host.latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(1000);
        assertTrue(settings.isFinishing());
        assertTrue(members("HX1"), members("HX1").contains("李娜") && !members("HX1").contains("张伟"));
        assertTrue(EMClient.getInstance().groupManager().getAllGroups().isEmpty());
    }

    // a pioneer without a consult group gets one made when the home page starts, and only once
    @Test
    public void pioneerConsultGroupIsMadeOnce() throws Exception {
        Chat.signIn("13800000003", "pass3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE); // allowed earlier by the user
        MainActivity main = Host.launch(MainActivity.class, null);
        Host.settle(3000);
        JsonObject q = Host.call("POST", "/api/zmConsultQuery/zmPioneerQuery", "{}").getAsJsonObject("Data");
        assertTrue(q.toString(), q.get("hxGroupId").isJsonPrimitive());
        ChatUtils.homeQuery(main, new RxPermissions(main));
        Host.settle(1500);
        assertEquals(q.get("hxGroupId").getAsString(),
                Host.call("POST", "/api/zmConsultQuery/zmPioneerQuery", "{}").getAsJsonObject("Data").get("hxGroupId").getAsString());
        assertEquals("李娜、张伟", Host.call("POST", "/api/listByHxGroupId/listByHxGroupId", "{\"hxGroupIdList\":[\"" + q.get("hxGroupId").getAsString() + "\"]}")
                .getAsJsonArray("Data").get(0).getAsJsonObject().get("groupName").getAsString()); // named after its members
    }
}
