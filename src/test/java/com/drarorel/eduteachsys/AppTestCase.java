package com.drarorel.eduteachsys;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drarorel.eduteachsys.common.model.AppConfigBean;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.mine.LoginActivity;
import com.drarorel.eduteachsys.utils.ActivityCollector;
import com.drarorel.eduteachsys.utils.ButtonUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.StrongEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the app's tests: the stand-in server (one per JVM, its seed put back before each
 * test), the app's server setting written before the first request, login through LoginActivity,
 * and waiting for replies that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String TEACHER = "teacher1";
    protected static final String TEACHER_PWD = "teach123";
    protected StubServer server;

    @Before
    public void pointAppAtServer() {
        // Robolectric restarts the clock for each test but keeps the app's static fields: as in a
        // freshly started app, the fast-click guard has no last click, the event bus has no
        // subscribers (screens of earlier tests are never destroyed).
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1L);
        ReflectionHelpers.setStaticField(RxBus.class, "instance", null);
        // A device with its storage mounted: FileUtils keeps the app's folders there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = StubServer.shared();
        server.reset();
        SpUtil.setAppConfig(new AppConfigBean(server.appConfigPath(), server.ssoConfigPath()));
    }

    /**
     * Screens of a test are never destroyed under Robolectric: their windows are taken down so that
     * nothing of them is laid out in a later test, and the open-screen list starts empty again.
     */
    @After
    public void closeScreens() {
        List<Activity> open = ReflectionHelpers.getStaticField(ActivityCollector.class, "activities");
        for (Activity a : new ArrayList<>(open)) {
            View decor = a.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) a.getWindowManager().removeViewImmediate(decor);
        }
        open.clear();
    }

    /** Runs the main looper until the condition holds (replies come from background threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        fail("timed out waiting for " + what);
    }

    /** Lets running requests finish and their replies reach the screen. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a user would: past the app's fast-click guard. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the app started last, checked and opened. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T opened(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) fail("no activity was started, expected " + cls.getSimpleName());
        assertEquals(cls.getName(), next.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0); // as Android does when it hands the intent to the new screen
        parcel.recycle();
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Types user name and password on the login screen and taps the login button. */
    protected static void typeLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((StrongEditText) login.findViewById(R.id.pwd)).setText(password);
        click(login.findViewById(R.id.btn_login));
    }

    /** Logs in as the seeded teacher through the login screen and opens the main shell. */
    protected static MainActivity login() {
        return login(TEACHER, TEACHER_PWD);
    }

    protected static MainActivity login(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        typeLogin(login, user, password);
        waitFor("login", login::isFinishing);
        return opened(MainActivity.class);
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
