/*
 * Opens the app through its launcher intent and checks that the manifest's launcher is
 * LoginActivity. It then logs in as the seeded teacher and checks that MainActivity appears with
 * the 我的 tab. Each screen goes through show, which prints its visible texts and renders its decor
 * view into a PNG. Server setup and state reset come from AppTestCase before the test body runs.
 */
package com.drarorel.eduteachsys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.drarorel.eduteachsys.common.base.MyApplication;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start (README): the stand-in server runs, the app is pointed at it, the manifest's launcher
 * activity opens; its texts are printed and a picture of it saved under target/. Then the seeded
 * teacher logs in and the main shell is shown the same way.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestCase {

    @Test
    public void launcherOpensAndLoginReachesTheMainShell() throws IOException {
        assertNotNull(MyApplication.getInstance());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher entry names any other activity.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        show("login", login);

        typeLogin(login, TEACHER, TEACHER_PWD);
        // The login reply arrives from a background thread, so waitFor keeps running the main
        // looper until LoginActivity finishes itself.
        waitFor("login", login::isFinishing);
        MainActivity main = opened(MainActivity.class);
        // Lets the main shell's follow-up requests complete before its texts are read and drawn.
        settle();
        show("main", main);
        assertTrue(texts(main.getWindow().getDecorView()).contains("我的"));
    }

    private static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        for (String t : texts(root)) System.out.println("   " + t);
        // Uses the size the window already has; measuring and laying out with EXACTLY specs makes
        // the tree fill exactly that size before it is drawn.
        int w = root.getWidth(), h = root.getHeight();
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory and takes its name from the first
        // argument, for example screen-login.png; FileOutputStream overwrites the file from any
        // earlier run.
        File png = new File("target/screen-" + name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getAbsolutePath());
    }
}
