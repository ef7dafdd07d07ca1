/*
 * Runs the account screens (login, password change, the mine page) against the shared StubServer.
 * Each test checks both what the screen shows and what the server state holds afterwards. Most
 * tests log in through AppTestCase.login, open the mine page with openMine and click its rows.
 * Replies come back on background threads, so results are awaited with waitFor before the test
 * checks texts, toasts, the login data stored by SpUtil, or sessions and users in server.state().
 * An activity started by a click is built from the intent the app fired.
 */
package com.drarorel.eduteachsys.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.mine.ChangePwdActivity;
import com.drarorel.eduteachsys.ui.mine.LoginActivity;
import com.drarorel.eduteachsys.ui.mine.MineFragment;
import com.drarorel.eduteachsys.utils.FileUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.widget.StrongEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: login, sign-up notice, profile, password, logout, cache, update. */
public class AccountJobsTest extends AppTestCase {

    /** Clicks the "我的" tab of the main shell and returns its page. */
    static MineFragment openMine(MainActivity main) {
        // The mine tab is found by position, as the fourth child of the bottom bar; the text check
        // catches a change in tab order.
        ViewGroup bar = main.findViewById(R.id.bottombar);
        View tab = bar.getChildAt(3);
        assertEquals("我的", ((TextView) tab).getText().toString());
        click(tab);
        // Several fragments can be attached to the shell, so only a visible MineFragment is
        // returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.isVisible()) return (MineFragment) f;
        }
        throw new AssertionError("the mine page is not shown");
    }

    private static String errorLine(Activity a) {
        // Returns null when the error line is hidden, so a test can tell no error apart from an
        // empty one.
        View v = a.findViewById(R.id.tv_error_str);
        return v.getVisibility() == View.VISIBLE ? text(a, R.id.tv_error_str) : null;
    }

    @Test
    public void teacherLogsInAndTheSessionIsStored() {
        server.state().Seq = 499; // the new token ends in 500, which is no refusal
        MainActivity main = login();
        String token = SpUtil.getLoginToken(main);
        assertTrue(SpUtil.isLoginStatus(main));
        assertEquals("t-1001", server.state().sessionUser(token).UserId);
        assertEquals("王老师", SpUtil.getUserInfo().getUser().getRealName());
        assertEquals("登录成功", toast());
    }

    @Test
    public void loginChecksAndRefusals() {
        LoginActivity login = start(LoginActivity.class);
        typeLogin(login, TEACHER, "");
        // Runs the looper long enough for any request to finish, so the empty session list shows
        // that no login call was made.
        settle();
        assertNull("an empty field makes the button inert", errorLine(login));
        assertTrue(server.state().Sessions.isEmpty());

        // Checked right after the click without waitFor, so this refusal must not depend on a
        // server reply.
        typeLogin(login, "teacher#1", TEACHER_PWD);
        assertEquals("用户名不能包含特殊字符", errorLine(login));

        typeLogin(login, TEACHER, "wrong");
        waitFor("refusal", () -> "用户名/密码不匹配".equals(errorLine(login)));

        // A valid account with the wrong role must be refused without storing a user or the login
        // status, and the screen must stay open.
        typeLogin(login, "student1", "stud123");
        waitFor("student refusal", () -> "当前用户不是教师！".equals(errorLine(login)));
        assertFalse(login.isFinishing());
        assertNull(SpUtil.getUserInfo());
        assertFalse(SpUtil.isLoginStatus(login));
    }

    @Test
    public void signUpShowsTheNotice() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.btn_signup));
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(R.string.signup_note), ((TextView) dialog.findViewById(R.id.tv_introduce)).getText().toString());
    }

    @Test
    public void mineTabShowsTheProfile() {
        MineFragment mine = openMine(login());
        View root = mine.getView();
        assertEquals("王老师", text(root, R.id.tv_username));
        assertEquals("示范实验学校", text(root, R.id.tv_user_school));
        assertEquals("1.0", text(root, R.id.tv_version_code));
    }

    @Test
    public void changedPasswordWorksAtTheNextLogin() {
        MainActivity main = login();
        MineFragment mine = openMine(main);
        click(mine.getView().findViewById(R.id.cl_change_pwd));
        // The request intent is kept so that the result can be fed back to the main shell later.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, request).setup().get();
        settle();
        fillPasswords(change, TEACHER_PWD, "newpass9", "newpass9");
        waitFor("password change", change::isFinishing);
        // The same code 1017 is passed back to MainActivity below, which must then open the login
        // screen.
        assertEquals(1017, shadowOf(change).getResultCode());
        assertEquals("修改成功", toast());

        shadowOf(main).receiveResult(request, 1017, null);
        LoginActivity login = waitForLogin();
        typeLogin(login, TEACHER, TEACHER_PWD);
        // The server now holds the new password, so the old one must be refused.
        waitFor("old password refused", () -> "用户名/密码不匹配".equals(errorLine(login)));
        typeLogin(login, TEACHER, "newpass9");
        waitFor("login with the new password", login::isFinishing);
    }

    @Test
    public void changePasswordChecks() {
        MineFragment mine = openMine(login());
        click(mine.getView().findViewById(R.id.cl_change_pwd));
        // Here the intent is taken from the hosting activity's started-for-result record instead.
        Intent request = shadowOf(mine.getActivity()).getNextStartedActivityForResult().intent;
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, request).setup().get();
        settle();
        // Each row holds the old password, the new password, its repeat and the expected error;
        // for example, the fourth row enters a1 and a2 as the two new passwords.
        String[][] cases = {
                {"", "a1", "a1", "请输入旧密码"},
                {TEACHER_PWD, "", "a1", "请输入新密码"},
                {TEACHER_PWD, TEACHER_PWD, TEACHER_PWD, "新密码与原密码一致"},
                {TEACHER_PWD, "a1", "a2", "两次输入的密码不一致"},
                {"teach 123", "a1", "a1", "旧密码中包含空格"},
                {TEACHER_PWD, "a 1", "a 1", "新密码中包含空格"},
        };
        // All cases run on one screen; fillPasswords clicks again for each row, so each row's
        // error line replaces the previous one.
        for (String[] c : cases) {
            fillPasswords(change, c[0], c[1], c[2]);
            assertEquals(c[3], errorLine(change));
        }
        assertFalse(change.isFinishing());
        // None of the cases reached the server: the teacher's stored PassCode is still the encoded
        // original.
        assertEquals(StubServer.encodePassword(TEACHER_PWD), server.state().userByName(TEACHER).PassCode);
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() {
        MainActivity main = login();
        String token = SpUtil.getLoginToken(main);
        MineFragment mine = openMine(main);
        click(mine.getView().findViewById(R.id.tv_logout));
        // Waiting for the login screen to start makes the checks below see the server and stored
        // state after logout.
        waitForLogin();
        assertNull(server.state().sessionUser(token));
        assertTrue(main.isFinishing());
        assertFalse(SpUtil.isLoginStatus(main));
        assertNull(SpUtil.getUserInfo());
    }

    @Test
    public void clearingTheCacheDropsTheSize() throws IOException {
        // Writes 300 KB into the cache directory before login, so the size label is expected in KB
        // or MB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        MineFragment mine = openMine(login());
        String before = text(mine.getView(), R.id.tv_cache_size);
        assertTrue(before, before.endsWith("KB") || before.endsWith("MB"));
        click(mine.getView().findViewById(R.id.cl_clear_cache));
        // Checked with no waitFor, so the clearing must be done by the time click returns.
        assertEquals("0K", text(mine.getView(), R.id.tv_cache_size));
        assertFalse(junk.exists());
        assertEquals("缓存已清除", toast());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws IOException {
        // Makes the package manager report that this app may request package installs.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MineFragment mine = openMine(login());
        click(mine.getView().findViewById(R.id.cl_set_version_update));
        // The version check depends on a server reply, so the popup only appears after the looper
        // has run.
        waitFor("update popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("发现版本2.1.0", text(pop.getContentView(), R.id.tv_update_title));
        click(pop.getContentView().findViewById(R.id.tv_ensure_update));

        // A one-element array lets the lambda hand back the intent it took; getNextStartedActivity
        // removes it, so it can be read only once.
        Intent[] install = new Intent[1];
        waitFor("installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file is expected under this name in the app folder that FileUtils
        // reports.
        File apk = new File(FileUtils.getAppPath(), "eduteachsys_2.1.0.apk");
        assertTrue(apk.getName(), install[0].getData().toString().endsWith(apk.getName()));
        byte[] bytes = Files.readAllBytes(apk.toPath());
        // An APK is a ZIP archive, whose bytes start with PK; ISO-8859-1 maps each byte to exactly
        // one char.
        assertEquals("PK", new String(bytes, 0, 2, "ISO-8859-1"));
    }

    private static void fillPasswords(ChangePwdActivity a, String old, String new1, String new2) {
        ((StrongEditText) a.findViewById(R.id.et_old_pwd)).setText(old);
        ((StrongEditText) a.findViewById(R.id.et_new_pwd1)).setText(new1);
        ((StrongEditText) a.findViewById(R.id.et_new_pwd2)).setText(new2);
        // click advances the clock before pressing, so each repeated submission in a loop gets
        // past the fast-click guard.
        click(a.findViewById(R.id.button));
    }

    private static LoginActivity waitForLogin() {
        Intent[] next = new Intent[1];
        // Waits for whatever activity the app starts next, then checks that it is LoginActivity
        // and builds it from that intent.
        waitFor("login screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
    }
}
