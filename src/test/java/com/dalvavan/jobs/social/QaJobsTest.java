/*
 * Covers the Q&A topic list, post detail and reply screens after logging in as seed account 3 in
 * setUp. Screens open through Host.launch with extras built by open. A reply's effect is checked
 * by reopening the detail, and tearDown stops the StubServer.
 */
package com.dalvavan.jobs.social;

import android.content.Intent;

import com.dalvavan.host.Host;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.activity.qa.QaListActivity;
import com.dalvavan.mvp.ui.activity.qa.ReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Q&A jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QaJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loginAs("13800000003", "pass3");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Extras come as key, value pairs: ("id", "Q01") puts one extra, id=Q01. An odd count reads
     * past the end and throws ArrayIndexOutOfBoundsException.
     */
    private static Activity open(Class<? extends Activity> c, String... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return Host.launch(c, i);
    }

    private static String texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView()).toString();
    }

    @Test
    public void topicListShowsItsPosts() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QaListActivity.class);
        i.putExtra("topicId", "TP0");
        i.putExtra("topicName", "入组经验");
        // The topic's posts are expected in the window as soon as Host.launch returns, with no
        // settle.
        QaListActivity a = Host.launch(QaListActivity.class, i);
        List<String> t = Host.texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("关于肺癌项目的问题 1"));
    }

    // the detail shows the post and its comments; a reply is published and shows there
    @Test
    public void detailShowsCommentsAndReplyAddsOne() {
        Activity detail = open(QaDetailActivity.class, "id", "Q01");
        assertTrue(texts(detail), texts(detail).contains("关于肺癌项目的问题 1"));
        assertTrue(texts(detail), texts(detail).contains("全部评论（2）"));
        // The reply screen is opened directly with the post id and the replied-to name and
        // account, without going through the detail.
        Activity reply = open(ReplyActivity.class, "postsId", "Q01", "nickName", "张伟", "beAccountId", "A1");
        ((EditText) reply.findViewById(R.id.et_text)).setText("已报名，等待审核");
        reply.findViewById(R.id.tv_publish).performClick();
        // The settle lets the publish request finish, after which the reply screen finishes
        // itself.
        Host.settle(800);
        assertTrue(reply.isFinishing());
        // A fresh detail loads the comments again, so the heading count rises from 2 to 3 only if
        // the reply was stored.
        Activity again = open(QaDetailActivity.class, "id", "Q01");
        assertTrue(texts(again), texts(again).contains("全部评论（3）"));
    }

    // the reply's character count follows the text down to an empty box
    @Test
    public void replyCountReturnsToZero() {
        Activity reply = open(ReplyActivity.class, "postsId", "Q01", "nickName", "张伟", "beAccountId", "A1");
        EditText edit = reply.findViewById(R.id.et_text);
        edit.setText("好");
        // Typing one character and then clearing the box checks that the counter goes back to 0
        // rather than keeping 1.
        edit.setText("");
        assertEquals("0", ((TextView) reply.findViewById(R.id.tv_current_count)).getText().toString());
    }
}
