/*
 * Checks the star lists of an account and the star search, signed in as seed account 3 (A3) in
 * setUp. open builds the Intent from key, value pairs and launches it, and texts flattens the
 * window's texts for the contains checks. tearDown stops the StubServer.
 */
package com.dalvavan.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalvavan.R;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.star.AllStarActivity;
import com.dalvavan.mvp.ui.activity.star.StarSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Star jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StarJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loginAs("13800000003", "pass3");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static Activity open(Class<? extends Activity> c, String... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return Host.launch(c, i);
    }

    private static String texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView()).toString();
    }

    // a user's stars are those the user joined
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp") // room for every row
    public void userStarsAreTheJoinedOnes() {
        // A1's stars are listed while A3 is the viewer, and a star that A1 did not join must be
        // absent.
        Activity a = open(AllStarActivity.class, "accountId", "A1");
        assertTrue(texts(a), texts(a).contains("肿瘤研究星球"));
        assertFalse(texts(a), texts(a).contains("内分泌星球"));
        // the caller (A3) is in ST1: no join button; A3's own stars carry the live member count (ST2 has one)
        assertFalse(texts(a), texts(a).contains("加入"));
        // Viewed for A3 itself, every listed star is already joined, so no join label shows, and
        // the member count comes from the live membership.
        a = open(AllStarActivity.class, "accountId", "A3");
        assertTrue(texts(a), texts(a).contains("内分泌星球") && texts(a).contains("1位成员") && !texts(a).contains("加入"));
    }

    // the search word narrows the stars
    @Test
    public void starSearchListsStars() {
        // With no search word yet, the search screen already lists stars.
        Activity a = open(StarSearchActivity.class);
        assertTrue(texts(a), texts(a).contains("肿瘤研究星球"));
        EditText word = a.findViewById(R.id.et_search);
        word.setText("内分泌");
        // The search runs on the IME search action, not on typing, and the settle waits for the
        // narrowed results.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1000);
        assertTrue(texts(a), texts(a).contains("内分泌星球"));
        assertFalse(texts(a), texts(a).contains("肿瘤研究星球"));
    }
}
