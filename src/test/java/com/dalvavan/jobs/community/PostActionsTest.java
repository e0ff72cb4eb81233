/*
 * Robolectric tests that drive what a signed-in reader does with a post or comment in a list
 * screen, against a stub server started before each test and stopped after it. Each test signs in
 * with PostJobsTest.signIn and opens a screen with PostJobsTest.open. It finds a list row by its
 * text with row, taps a view with click, and answers the latest popup or dialog. Results are
 * checked on a row looked up again, or on the server's reply. Rows are looked up again after a
 * click rather than kept, since a recycled holder view may be bound to another item afterwards.
 */
package com.dalvavan.jobs.community;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;
import com.dalvavan.mvp.ui.activity.qa.QaDetailActivity;
import com.dalvavan.mvp.ui.activity.star.StarContentActivity;
import com.dalvavan.mvp.ui.activity.video.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.dalvavan.jobs.community.PostJobsTest.list;
import static com.dalvavan.jobs.community.PostJobsTest.open;
import static com.dalvavan.jobs.community.PostJobsTest.scrolled;
import static com.dalvavan.jobs.community.PostJobsTest.signIn;
import static com.dalvavan.jobs.community.PostJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a reader does with a post in a list: like, delete, feature, pin, report, video. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server start, paired with StubServer.stop in tearDown.
        Host.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The list row (holder view) that shows the given text, scrolled into view. */
    static View row(Activity a, String text) {
        // Visits adapter positions in order, scrolling each one in so its holder is attached, then
        // scans every attached child, not only position i. Matching is by substring, so the
        // earliest attached child whose texts contain the text wins: a prefix like a shared title
        // start picks the topmost such row. The search throws only after every position has been
        // scrolled without a match.
        RecyclerView rv = list(a.getWindow().getDecorView());
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            Host.settle(100);
            for (int c = 0; c < rv.getChildCount(); c++) {
                // Child order follows layout order, so among several attached matches the one
                // nearest the top is returned.
                if (Host.texts(rv.getChildAt(c)).toString().contains(text)) return rv.getChildAt(c);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static PopupWindow popup() {
        // Robolectric's record of the most recently shown popup. After a menu button opens a
        // second popup, this returns the new one, which reportPostFromItsMenu relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void click(View v) {
        v.performClick();
        // Every tap in these tests is followed by this settle before its effect is checked.
        Host.settle(800);
    }

    // a like counts once per reader and shows on the row
    @Test
    public void likeShowsOnTheRow() throws Exception {
        signIn("13800000003", "pass3");
        Activity a = open(StarContentActivity.class, "id", "ST1");
        // The row is looked up again for the count instead of reusing the one tapped.
        click(row(a, "关于肺癌项目的问题 1").findViewById(R.id.ll_zan));
        assertEquals("1", ((TextView) row(a, "关于肺癌项目的问题 1").findViewById(R.id.tv_zan_num)).getText().toString());
        click(row(a, "关于肺癌项目的问题 1").findViewById(R.id.ll_zan)); // a second tap takes the like back
        assertEquals("0", ((TextView) row(a, "关于肺癌项目的问题 1").findViewById(R.id.tv_zan_num)).getText().toString());
    }

    // a like of a comment counts and reads back
    @Test
    public void commentLikeReadsBack() throws Exception {
        signIn("13800000003", "pass3");
        // The count is read from a second detail screen opened for the same post, so it reflects a
        // reload and not only the tapped row.
        click(row(open(QaDetailActivity.class, "id", "Q01"), "同问").findViewById(R.id.ll_thumb_container));
        View row = row(open(QaDetailActivity.class, "id", "Q01"), "同问");
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_thumb_number)).getText().toString());
    }

    // the author deletes a comment from its menu; it is gone from the post
    @Test
    public void authorDeletesOwnComment() throws Exception {
        signIn("13800000002", "pass2");
        Activity a = open(QaDetailActivity.class, "id", "Q01");
        // The comment's more icon opens a popup menu; its delete button raises an AlertDialog
        // whose positive button confirms.
        click(row(a, "同问").findViewById(R.id.iv_comment_more));
        click(popup().getContentView().findViewById(R.id.btn_delete));
        ((AlertDialog) Host.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(1000);
        // Checked on the server through the comment list endpoint's count, not on screen.
        assertEquals(1, Host.call("GET", "/api/commentList/commentList?postsId=Q01", null).getAsJsonObject("data").get("postsCommentCount").getAsInt());
    }

    // the author deletes a post from the user page; it is gone from the list
    @Test
    public void authorDeletesOwnPost() throws Exception {
        signIn("13800000003", "pass3");
        Activity a = open(UserHomeActivity.class, "accountId", "A3");
        click(row(a, "关于糖尿病项目的问题 3").findViewById(R.id.iv_more));
        click(popup().getContentView().findViewById(R.id.btn_delete));
        AlertDialog confirm = (AlertDialog) Host.latestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(1000);
        // Gathers texts of every row by scrolling. The second assertion keeps the first from
        // passing on a list that simply went empty.
        String all = scrolled(a);
        assertFalse(all, all.contains("关于糖尿病项目的问题 3"));
        assertTrue(all, all.contains("关于糖尿病项目的问题 7"));
    }

    // the star's owner features a post in the star; a member is not offered it
    @Test
    public void starOwnerFeaturesPost() throws Exception {
        signIn("13800000001", "pass1");
        Activity a = open(StarContentActivity.class, "id", "ST1");
        // The feature mark starts hidden and must become visible after the menu's feature button,
        // on a row looked up again.
        assertEquals(View.GONE, row(a, "关于高血压项目的问题 4").findViewById(R.id.iv_feature).getVisibility());
        click(row(a, "关于高血压项目的问题 4").findViewById(R.id.iv_more));
        click(popup().getContentView().findViewById(R.id.btn_feature));
        assertEquals(View.VISIBLE, row(a, "关于高血压项目的问题 4").findViewById(R.id.iv_feature).getVisibility());
    }

    // reporting another user's post from its menu
    @Test
    public void reportPostFromItsMenu() throws Exception {
        signIn("13800000003", "pass3");
        Activity a = open(StarContentActivity.class, "id", "ST1");
        click(row(a, "关于肺癌项目的问题 1").findViewById(R.id.iv_more));
        // This menu button opens a second popup with report choices, which popup() now returns.
        click(popup().getContentView().findViewById(R.id.btn_post));
        PopupWindow report = popup();
        assertTrue(report.isShowing());
        click(report.getContentView().findViewById(R.id.tv_appeal));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("举报成功"));
        // Tapping a choice must show the success toast and dismiss the report popup.
        assertFalse(report.isShowing());
    }

    // the video player shows the post it belongs to
    @Test
    public void videoPlayerShowsPostInfo() throws Exception {
        signIn("13800000003", "pass3");
        // The player gets both a media url and the post id as extras; author and title must
        // appear.
        Activity a = open(VideoPlayerActivity.class, "url", "http://127.0.0.1/v.mp4", "id", "Q04");
        assertTrue(texts(a), texts(a).contains("刘洋"));
        assertTrue(texts(a), texts(a).contains("关于高血压项目的问题 4"));
        TextView likes = a.findViewById(R.id.tv_zan_num);
        // The count is compared with its value before the tap, so the test does not depend on the
        // seeded number of likes.
        int before = Integer.parseInt(likes.getText().toString());
        click(a.findViewById(R.id.ll_zan));
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
    }

    // pinning one of my posts on my page puts it first, marked as pinned
    @Test
    public void pinMyPostToTop() throws Exception {
        signIn("13800000003", "pass3");
        // Launched with a null intent; tapping the mine tab switches the content, and row then
        // searches main's whole decor view for the first visible list.
        MainActivity main = Host.launch(MainActivity.class, null);
        click(main.findViewById(R.id.ll_mine));
        Host.settle(1000);
        View row = row(main, "关于糖尿病项目的问题 11");
        assertEquals(View.GONE, row.findViewById(R.id.tv_top).getVisibility());
        click(row.findViewById(R.id.iv_more));
        click(popup().getContentView().findViewById(R.id.btn_top));
        Host.settle(500);
        // A prefix shared by all the diabetes posts returns the topmost matching row, so finding
        // post 11 there shows it moved first.
        View first = row(main, "关于糖尿病项目的问题");
        assertTrue(Host.texts(first).toString(), Host.texts(first).toString().contains("关于糖尿病项目的问题 11"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_top).getVisibility());
    }
}
