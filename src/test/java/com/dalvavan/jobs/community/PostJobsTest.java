/*
 * Robolectric tests for writing posts: asking from a project, editing, the publish rules, news
 * with a topic, an @ and a picture, and the @ picker. The class also holds static helpers that
 * PostActionsTest imports. signIn stores the logged-in account in preferences. open builds an
 * intent from key/value extras and launches it. list finds the first visible RecyclerView
 * depth-first, texts and scrolled gather screen text, and pick taps a popup row. setUp starts the
 * stub server and signs in as one account before every test, so each test acts as that account.
 */
package com.dalvavan.jobs.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tm.tmnetwork.Const;
import com.dalvavan.mvp.ui.activity.qa.AskQaActivity;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.activity.qa.QaListActivity;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmDetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

/** Posting jobs (ask, news, edit) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // Tests here rely on this account. For example, the foreign-edit case needs Q01 to belong
        // to another account.
        signIn("13800000003", "pass3");
    }

    /** Logs in and keeps the account id where the app keeps it after login (AppUtils.getAccountId). */
    static void signIn(String mobile, String password) throws Exception {
        // The token from Host.loginAs is used for a direct HTTP call to the account info endpoint.
        // The call uses the base url the app keeps in preferences, with the token in the
        // TM-Header-Token header.
        String token = Host.loginAs(mobile, password);
        String base = PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), Const.KEY_API_CONFIG, "");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/api/getAccountInfoByToken/getAccountInfo").openConnection();
        c.setRequestProperty("TM-Header-Token", token);
        // The reply's data object is mapped onto AccountInfoEntity.DataEntity with Gson.
        JsonObject info = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        AccountInfoEntity.DataEntity data = new Gson().fromJson(info, AccountInfoEntity.DataEntity.class);
        // Both the whole entity under user_info and its id under accountId are written, so app
        // code reading either key sees the same account.
        PreferenceUtils.setPrefObject(RuntimeEnvironment.getApplication(), "user_info", data);
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "accountId", data.getAccountId());
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * kv alternates key and value: open(X, "type", 1) puts an int extra type=1, and a String value
     * becomes a String extra. Any other value type fails the String cast, and an odd count of kv
     * fails on kv[k + 1].
     */
    static Activity open(Class<? extends Activity> c, Object... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] instanceof Integer) i.putExtra((String) kv[k], (Integer) kv[k + 1]);
            else i.putExtra((String) kv[k], (String) kv[k + 1]);
        }
        return Host.launch(c, i);
    }

    static String texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView()).toString();
    }

    /** The visible texts of the screen, and of each row of its list as the user scrolls down to it. */
    static String scrolled(Activity a) {
        // Starts with the current screen's text, then appends the list's text after scrolling to
        // each position. A row can appear several times, which is harmless since callers only use
        // contains. A screen without a visible list returns only the screen text.
        StringBuilder out = new StringBuilder(texts(a));
        RecyclerView rv = list(a.getWindow().getDecorView());
        for (int i = 0; rv != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            Host.settle(100);
            out.append(Host.texts(rv));
        }
        return out.toString();
    }

    /** The first shown list under v. */
    static RecyclerView list(View v) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Children are
        // searched depth-first in order and the first RecyclerView found wins. null means none;
        // row and pick use the result without checking it.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /**
     * Callers tell an accepted publish from a refused one by whether the activity is finishing
     * afterwards.
     */
    static void publish(Activity ask, String text) {
        ((EditText) ask.findViewById(R.id.et_text)).setText(text);
        ask.findViewById(R.id.tv_publish).performClick();
        Host.settle(1000);
    }

    // a question asked from a project's page shows in that project's Q&A list
    @Test
    public void questionAskedOnProjectShowsInItsQaList() throws Exception {
        Activity project = open(ZmDetailActivity.class, "projectId", "PRJ01");
        project.findViewById(R.id.ll_add_qa).performClick();
        Host.settle(1000);
        // The screen reached from the project's add button must be the ask screen.
        Activity ask = Host.follow(project);
        assertTrue(String.valueOf(ask), ask instanceof AskQaActivity);
        publish(ask, "这个项目的入组标准是什么");
        // Finishing is the sign the question was sent and accepted.
        assertTrue(ask.isFinishing());
        Activity list = open(QaListActivity.class, "projectId", "PRJ01");
        assertTrue(texts(list), texts(list).contains("这个项目的入组标准是什么"));
        // Absent from another project's list, so the question is tied to PRJ01 and not shown
        // everywhere.
        Activity other = open(QaListActivity.class, "projectId", "PRJ02");
        assertFalse(texts(other), texts(other).contains("这个项目的入组标准是什么"));
    }

    // the author edits a post; the detail shows the new text
    @Test
    public void authorEditsPost() {
        // editId puts the screen in edit mode, prefilled with the post's current text.
        Activity edit = open(AskQaActivity.class, "editId", "Q03");
        EditText text = edit.findViewById(R.id.et_text);
        assertEquals("关于糖尿病项目的问题 3", text.getText().toString());
        publish(edit, "关于糖尿病项目的问题 3（已补充入组条件）");
        assertTrue(edit.isFinishing());
        Activity detail = open(QaDetailActivity.class, "id", "Q03");
        assertTrue(texts(detail), texts(detail).contains("关于糖尿病项目的问题 3（已补充入组条件）"));
    }

    // the author edits the text of a post with a picture; the picture stays
    @Test
    public void editKeepsPicture() throws Exception {
        // The post with a picture is created through the API directly; the reply's data is the new
        // post's id.
        String id = Host.call("POST", "/api/publish/publish", "{\"type\":1,\"content\":\"带图的问题\",\"pictureUrlList\":[\"/files/FILE0.jpg\"]}").get("data").getAsString();
        publish(open(AskQaActivity.class, "editId", id), "带图的问题（已补充）");
        JsonObject post = Host.call("GET", "/api/qaDetail/getQaDetail?postsId=" + id, null).getAsJsonObject("data");
        assertEquals("带图的问题（已补充）", post.get("content").getAsString());
        // The picture list must come back unchanged although the edit through the screen only
        // changed the text.
        assertEquals("[\"/files/FILE0.jpg\"]", post.get("pictureUrlList").toString());
    }

    // rules of publishing: empty text is not sent; a post of someone else cannot be edited
    @Test
    public void emptyTextAndForeignEditAreRefused() {
        // The Integer value makes type an int extra in open.
        Activity ask = open(AskQaActivity.class, "type", 1);
        publish(ask, "");
        // Empty text keeps the screen open and shows the empty-content toast.
        assertFalse(ask.isFinishing());
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        Activity edit = open(AskQaActivity.class, "editId", "Q01"); // 张伟's post
        publish(edit, "改别人的帖子");
        // Editing another account's post is refused the same way, with a no-permission toast.
        assertFalse(edit.isFinishing());
        assertEquals("无权编辑", ShadowToast.getTextOfLatestToast());
    }

    // news in a star (its "+" ball) with a topic, an @ of a followed user and a picture
    @Test
    public void newsWithTopicAtAndPicture() throws Exception {
        Activity star = open(StarContentActivity.class, "id", "ST1");
        // The ball must be expanded before its add-news entry is tapped.
        star.findViewById(R.id.allBall).performClick();
        star.findViewById(R.id.ll_add_dynamic).performClick();
        Host.settle(1000);
        Activity ask = Host.follow(star);
        EditText text = ask.findViewById(R.id.et_text);
        text.setText("今天的分享 ");
        // The cursor is put at the end, so the topic and the @ chosen next are inserted after the
        // typed text.
        text.setSelection(text.length());
        ask.findViewById(R.id.ll_dong).performClick();
        Host.settle(1000);
        pick(PostActionsTest.popup(), "入组经验");
        ask.findViewById(R.id.ll_at).performClick();
        Host.settle(1000);
        pick(PostActionsTest.popup(), "张伟");
        // Each insert is followed by a space, so the text reads typed text, topic, then mention.
        assertEquals("今天的分享 #入组经验 @张伟 ", text.getText().toString());
        // Granting the storage permission first makes the picture button start the picker instead
        // of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ask.findViewById(R.id.ll_pic).performClick();
        Host.settle(300);
        File png = File.createTempFile("pic", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(new LocalMedia(png.getPath(), png.getName(), "image/png", png.length(), 1, 1, 0));
        // The picker is never run. Its result is delivered straight to the ask screen for the
        // intent it started, with the file as the media list under extra_result_media.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", media));
        Host.settle(1500);
        publish(ask, text.getText().toString());
        assertTrue(ask.isFinishing());
        // The topic's list must show the new post with its star's name, a visible picture preview
        // and a share count of "0".
        Activity topic = open(QaListActivity.class, "topicId", "TP0", "topicName", "入组经验");
        View row = PostActionsTest.row(topic, "今天的分享");
        assertTrue(Host.texts(row).toString(), Host.texts(row).contains("肿瘤研究星球"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_preview).getVisibility());
        assertEquals("0", ((android.widget.TextView) row.findViewById(R.id.tv_share)).getText().toString());
    }

    // in the @ list a row tapped while a search is loading is ignored, the list stays open
    @Test
    public void atRowTappedWhileSearching() {
        Activity ask = open(AskQaActivity.class, "type", 1);
        ask.findViewById(R.id.ll_at).performClick();
        Host.settle(1000);
        android.widget.PopupWindow at = PostActionsTest.popup();
        EditText search = at.getContentView().findViewById(R.id.et_search);
        search.setText("张伟");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The row is tapped with no settle after the search, while it is still loading. The tap
        // must be ignored: the popup stays open and the text stays empty.
        list(at.getContentView()).getChildAt(0).performClick();
        Host.settle(1000);
        assertTrue(at.isShowing());
        assertEquals("", ((EditText) ask.findViewById(R.id.et_text)).getText().toString());
    }

    // the same user @-ed twice; deleting the space after the last one drops only that @
    @Test
    public void deleteOneOfTwoSameAts() throws Exception {
        Activity ask = open(AskQaActivity.class, "type", 1);
        EditText text = ask.findViewById(R.id.et_text);
        // The same account is picked twice from the @ popup, giving two identical mentions, each
        // followed by a space.
        for (int i = 0; i < 2; i++) {
            ask.findViewById(R.id.ll_at).performClick();
            Host.settle(1000);
            pick(PostActionsTest.popup(), "张伟");
        }
        // Deleting only the trailing space must drop the whole last mention and leave the first
        // one intact.
        text.getText().delete(text.length() - 1, text.length());
        assertEquals("@张伟 ", text.getText().toString());
    }

    /** Clicks the row of a pop window's list that shows the text. */
    static void pick(android.widget.PopupWindow w, String text) {
        // Only children already attached are scanned, with no scrolling, so the row must be on
        // screen. The first child whose text contains the text is tapped.
        RecyclerView rv = list(w.getContentView());
        for (int c = 0; c < rv.getChildCount(); c++) {
            if (Host.texts(rv.getChildAt(c)).toString().contains(text)) {
                rv.getChildAt(c).performClick();
                Host.settle(300);
                return;
            }
        }
        // The failure lists the list's texts to show what was on screen.
        throw new AssertionError("no " + text + " in " + Host.texts(rv));
    }
}
