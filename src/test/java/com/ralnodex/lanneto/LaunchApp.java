package com.ralnodex.lanneto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app as the host does: the manifest's LAUNCHER activity (or -Dactivity=class) runs to
 * resumed, the on-screen view tree is printed and target/screenshots/launch.png is written.
 * The backend stand-in (stubs/backend) answers on 127.0.0.1 from stubs/backend/data, or from the
 * folder given with -Dbackend.data=folder; the writes it receives go to target/backend/journal.jsonl.
 * The device is as the app's users have it: Chinese locale, external storage mounted, today's date.
 * Its name matches none of surefire's default includes: run it with mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the device's clock reads today, as a phone's does (the host's starts at 1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        File data = new File(System.getProperty("backend.data", "stubs/backend/data"));
        backend.Backend server = backend.Backend.start(data, 0, new File("target/backend"));
        System.setProperty("lanneto.api.url", server.baseUrl());
        System.out.println("backend stand-in: " + server.baseUrl() + " answering from " + data.getAbsolutePath());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        String name = System.getProperty("activity", intent == null ? null : intent.getComponent().getClassName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        intent.setClassName(pkg, name);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
            settle();
            System.out.println("=== " + pkg + " / " + cls.getSimpleName() + " on screen ===");
            View root = c.get().getWindow().getDecorView();
            dump(root, "");
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File png = new File(dir, "launch.png");
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Lets the screen's background loads answer and their results reach the screen: the main
     * looper runs (1 ms of its clock a round, so layout passes run but timers such as the welcome
     * screen's redirect stay far off) until it has been quiet for 10 rounds, at most 150 rounds.
     */
    private static void settle() throws InterruptedException {
        int quiet = 0;
        for (int round = 0; round < 150 && quiet < 10; round++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
            Thread.sleep(30);
            quiet = busy ? 0 : quiet + 1;
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = v.getClass().getSimpleName();
        if (v instanceof TextView) {
            System.out.println(indent + name + " \"" + ((TextView) v).getText() + "\"");
        } else if (v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f) {
            System.out.println(indent + name + " #" + v.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
