/*
 * Robolectric tests of the logged-in session: each test logs an account in through Host, starts
 * the app from the splash, and checks what home builds for that account's role, the role picker
 * and the role switch, the community-norms dialog, the drawer and floating ball, the re-login
 * prompt and logout. The private helpers chain together: home logs in and calls start, which
 * launches the splash, expects exactly one started MainActivity and launches that same intent;
 * shown and text then read the result. setUp starts the server and stores an agreed privacy
 * version so the splash goes on without its consent dialog, and tearDown stops the server.
 */
package com.dalvavan.jobs.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.R;
import com.dalvavan.event.DrawerOpenEvent;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.splash.SplashActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmRoleSelectActivity;
import com.dalvavan.mvp.ui.fragment.MineFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmSupplierFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPlatFormFragment;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.tm.trialnet.utils.AccountRoleInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home after login (account, roles, norms, tabs, drawer, ball), role choice and switch, re-login, logout. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Runs before every test; the stored privacy version "1" is the one the server offers by
     * default, so the splash skips its consent dialog (StartTest raises the server's version to
     * see the dialog again).
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // the privacy version agreed on an earlier start
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "key_privacy_version", "1");
    }

    @After
    public void tearDown() {
        // Stops the server after each test, so the next setUp can start another one.
        StubServer.stop();
    }

    /** A start of the app when logged in: splash (SDK init, version check) hands on to home. */
    private static MainActivity home(String mobile, String password) throws Exception {
        // Logs in before the launch so the splash finds a session and hands on to home instead of
        // the login page.
        Host.loginAs(mobile, password);
        return start();
    }

    private static MainActivity start() throws Exception {
        // The splash is launched with no intent; its only started activity must be MainActivity,
        // and that very intent is launched, so any extras the splash put in reach home.
        Host.launch(SplashActivity.class, null);
        List<Intent> started = LoginFlow.started();
        assertEquals("MainActivity", LoginFlow.names(started));
        LoginFlow.onTop(MainActivity.class);
        MainActivity main = Host.launch(MainActivity.class, started.get(0));
        // Gives home a second to load the account, roles and tabs before the tests read them.
        Host.settle(1000);
        return main;
    }

    /**
     * Returns the first fragment that is not hidden, in the manager's order; home shows one tab by
     * hiding the others, so this is the current tab, or null when every fragment is hidden or
     * there are none.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent from the activity's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void supplierHomeAsksNormsOnceAndKeepsTheAcceptance() throws Exception {
        // This account's home lists the home fragment first and the supplier fragment second, so
        // index 1 tells which second tab the role got.
        MainActivity main = home("13800000001", "pass1");
        assertEquals("当前身份 (管理员)", text(main, R.id.tv_role_switch));
        assertTrue(shown(main) instanceof ZmHomeFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof ZmSupplierFragment);

        // The norms dialog is found by its button layout id; the test checks the title in the
        // whole window and, separately, that the button holds exactly one text.
        Dialog norms = LoginFlow.dialogWith(R.id.Rl_layout1);
        assertNotNull("community norms asked", norms);
        // the norms text shows above the one visible button, which reads what the code writes into it
        assertTrue(Host.texts(norms.getWindow().getDecorView()).contains(norms.getContext().getString(R.string.norms_title)));
        assertEquals("[我知道了]", Host.texts(norms.findViewById(R.id.Rl_layout1)).toString());
        // Clicking the one button accepts the norms; after the settle the dialog must be closed.
        norms.findViewById(R.id.Rl_layout1).performClick();
        Host.settle(800);
        assertFalse(norms.isShowing());

        // accepted on the server: the next home start asks no more
        MainActivity again = home("13800000001", "pass1");
        // A second home start of the same account within the same test: null here means the
        // acceptance was kept across starts, and the new home keeps running.
        assertNull(LoginFlow.dialogWith(R.id.Rl_layout1));
        assertFalse(again.isFinishing());
    }

    @Test
    public void accountWithTwoRolesChoosesOneAndHomeIsBuiltForIt() throws Exception {
        // This account has two roles and no stored current role, so home starts the role picker
        // and builds no tabs yet.
        MainActivity main = home("13800000007", "pass7");
        List<Intent> started = LoginFlow.started();
        assertEquals("ZmRoleSelectActivity", LoginFlow.names(started));
        assertTrue("no tabs before a role is chosen", main.getSupportFragmentManager().getFragments().isEmpty());

        ZmRoleSelectActivity select = Host.launch(ZmRoleSelectActivity.class, started.get(0));
        RecyclerView list = select.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Host.texts(list).toString(), Host.texts(list).contains("招募先锋"));
        // Position 1 is the second role; picking it stores role type 3 for account A7, read back
        // on the next line.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3, AccountRoleInfoUtils.getCurrentRoleType(select, "A7"));

        // The picker then restarts home; launching that intent shows home rebuilt for the chosen
        // role, with the platform fragment second.
        Intent reset = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reset.getComponent().getClassName());
        MainActivity home = Host.launch(MainActivity.class, reset);
        Host.settle(800);
        assertEquals("当前身份 (招募先锋)", text(home, R.id.tv_role_switch));
        assertTrue(home.getSupportFragmentManager().getFragments().get(1) instanceof ZmPlatFormFragment);
    }

    @Test
    public void drawerRoleSwitchStoresTheRoleAndRebuildsHome() throws Exception {
        // Stores role type 3 for A7 before the login, so home opens straight on that role without
        // the picker.
        AccountRoleInfoUtils.setCurrentRoleType(RuntimeEnvironment.getApplication(), 3, "A7");
        MainActivity main = home("13800000007", "pass7");
        assertEquals("当前身份 (招募先锋)", text(main, R.id.tv_role_switch));

        main.findViewById(R.id.ll_role_switch).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView roles = pop.getContentView().findViewById(R.id.recycle);
        // The popup's list is measured and laid out by hand at 320 by 470 pixels so its rows are
        // bound and findViewHolderForAdapterPosition can return them.
        roles.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        roles.layout(0, 0, 320, 470);
        assertTrue(Host.texts(roles).toString(), Host.texts(roles).contains("供应商专员"));
        // Position 0 switches to role type 2, asserted next; the switch also restarts home, whose
        // label and second fragment follow the new role.
        roles.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(2, AccountRoleInfoUtils.getCurrentRoleType(main, "A7"));
        Intent reset = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reset.getComponent().getClassName());
        MainActivity home = Host.launch(MainActivity.class, reset);
        Host.settle(800);
        assertEquals("当前身份 (专员)", text(home, R.id.tv_role_switch));
        assertTrue(home.getSupportFragmentManager().getFragments().get(1) instanceof ZmSupplierFragment);
    }

    @Test
    public void tabsDrawerAndBallOfThePioneerHome() throws Exception {
        MainActivity main = home("13800000003", "pass3");
        // This home holds four fragments; each of the three tab clicks leaves exactly the clicked
        // tab shown.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        main.findViewById(R.id.ll_application).performClick();
        Host.settle(100);
        assertTrue(shown(main) instanceof ZmPlatFormFragment);
        main.findViewById(R.id.ll_mine).performClick();
        Host.settle(100);
        assertTrue(shown(main) instanceof MineFragment);
        main.findViewById(R.id.ll_home).performClick();
        Host.settle(100);
        assertTrue(shown(main) instanceof ZmHomeFragment);

        // Posting the event on the bus opens the drawer the same way the app's own code does.
        RxBus.getInstance().post(new DrawerOpenEvent());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 10; frame++) { // the frames that slide the drawer in
            Host.settle(50);
            // computeScroll runs one step of the drawer's slide; ten steps of 50 ms each bring it
            // fully open before the assertion.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_logout).getVisibility());

        // the pioneer's "+" ball offers fast match
        main.findViewById(R.id.addBall).performClick();
        // After the ball click, the float layer shows fast match and hides help-enroll, the choice
        // this role gets.
        Host.settle(500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_float).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_add_fast_match).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_help_enroll).getVisibility());
    }

    @Test
    public void rolelessUserIsAskedToApplyAsPioneerOnTheOtherTabs() throws Exception {
        // This account has no role: type 0 is stored and the role switch row is hidden.
        MainActivity main = home("13800000005", "pass5");
        assertEquals(0, AccountRoleInfoUtils.getCurrentRoleType(main, "A5"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_role_switch).getVisibility());

        // Tapping the application tab does not switch tabs: the apply dialog appears and the home
        // fragment stays shown.
        main.findViewById(R.id.ll_application).performClick();
        Host.settle(100);
        Dialog apply = LoginFlow.dialogWith(R.id.tv_apply);
        assertNotNull(apply);
        assertTrue(shown(main) instanceof ZmHomeFragment);
        // The apply button opens a page whose url carries an inviteAccountId parameter; the mine
        // tab still opens without any dialog.
        apply.findViewById(R.id.tv_apply).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("inviteAccountId="));

        main.findViewById(R.id.ll_mine).performClick();
        Host.settle(100);
        assertTrue(shown(main) instanceof MineFragment);
    }

    @Test
    public void tokenNoLongerSignedInAsksToLogInAgain() throws Exception {
        // A token the server no longer accepts and no loginAs, so start goes through the splash to
        // home, and home finds the session gone.
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "token", "expired-token");
        MainActivity main = start();

        assertFalse(AppUtils.isLogin());
        Dialog relogin = Host.latestDialog();
        assertNotNull("re-login prompt", relogin);
        assertTrue(Host.texts(relogin.getWindow().getDecorView()).contains(main.getString(R.string.to_relogin)));
        ((android.app.AlertDialog) relogin).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.settle(100);
        assertTrue(LoginFlow.names(LoginFlow.started()).endsWith("MainActivity WebViewActivity"));
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLoginPage() throws Exception {
        MainActivity main = home("13800000003", "pass3");
        // Its result is dropped so that the names checked after logout are only those the logout
        // starts.
        LoginFlow.started();
        main.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = Host.latestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.settle(100);

        assertFalse(AppUtils.isLogin());
        assertEquals("", AppUtils.getAccountId());
        List<Intent> started = LoginFlow.started();
        assertEquals("MainActivity WebViewActivity", LoginFlow.names(started));
        assertTrue(started.get(1).getStringExtra("url").contains("/zm-h5/login"));
    }

    /** Once a login's account is known, the chat keeps whether the account has roles (for its file menu). */
    @Test
    public void loginStoresWhetherTheAccountHasRoles() throws Exception {
        MainActivity main = home("13800000001", "pass1");
        RxBus.getInstance().post(new LoginSuccessEvent(true)); // as MineFragment posts it after the login
        // The chat library then fetches the account's roles; after a second it records true for
        // this account.
        Host.settle(1000);
        assertTrue(EaseCommonUtils.getAccountRoles(main));
    }
}
