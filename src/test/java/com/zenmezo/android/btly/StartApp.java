/*
 * Walks the app's start as one JUnit test. Starting from the launcher intent, each round builds
 * the activity for the latest intent and settles the looper. It taps the configured view if that
 * view shows, then picks up the next started activity. At most 40 activities are followed, each
 * waited on for up to 30 settle rounds. show prints the visible texts of a window and, when it has
 * a size, draws it into a numbered PNG.
 */
package com.zenmezo.android.btly;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (run it with -Dtest=StartApp): starts the local server, then starts the
 * app under Robolectric as a device does (the manifest's Application, then the launcher activity), follows every
 * activity the app opens, and for each prints its visible texts and writes a PNG of it to target/start/.
 * Where the app waits for the user (the first-run privacy dialog), it taps what a user taps to go on: -Dstart.tap
 * names that view id (default stv_agree; empty to tap nothing).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The start folder beside the stubs TLS directory. The default "target/stubs-tls" gives
     * target/start, resolved against the working directory.
     */
    private final File out = new File(new File(System.getProperty("stubs.tls.dir", "target/stubs-tls")).getAbsoluteFile().getParentFile(), "start");
    /**
     * Counts the screenshots written so far; it becomes the file name prefix, so files sort in the
     * order they were taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        LocalServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String tap = System.getProperty("start.tap", "stv_agree");
        // Holds the last view clicked, so the same instance is not clicked on every wait round. A
        // new view with the same id is still tapped.
        View tapped = null;
        for (int round = 0; round < 40 && next != null; round++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Cleared so the inner loop waits for an intent this activity starts.
            next = null;
            for (int wait = 0; wait < 30 && next == null; wait++) {
                settle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog is searched instead of the activity, since dialog views are not
                // in the activity's decor view. isShowing excludes a latest dialog that has
                // already closed.
                View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                        : activity.getWindow().getDecorView();
                View button = find(root, tap);
                if (button != null && button != tapped && button.isShown()) {
                    tapped = button;
                    show(activity.getClass().getSimpleName() + " waiting for the user", root);
                    System.out.println("  (user taps " + tap + ")");
                    button.performClick();
                }
                // Consumes the recorded intent, so each one is handled once.
                next = shadowOf(app).getNextStartedActivity();
                // An intent without a component, such as a system action, cannot be built as an
                // activity. It is printed and dropped, and the loop keeps waiting.
                if (next != null && next.getComponent() == null) {
                    System.out.println("  (system: " + next.getAction() + ")");
                    next = null;
                }
            }
            show(activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""),
                    activity.getWindow().getDecorView());
        }
    }

    /**
     * Five rounds of 100 ms real sleep and 200 ms of looper time: 1 s of looper time and about 0.5
     * s of wall time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * An empty name turns tapping off. The name is resolved in the app's package, and 0 means no
     * such id exists.
     */
    private static View find(View root, String idName) {
        if (idName.isEmpty()) return null;
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private void show(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title + ": " + texts);
        try {
            // A view that was never laid out has zero size, and no bitmap can be created for it.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                out.mkdirs();
                // Every run of characters other than letters and digits becomes one underscore.
                // With shots at 2, the title "SplashActivity waiting for the user" becomes
                // 03-SplashActivity_waiting_for_the_user.png.
                File png = new File(out, String.format("%02d-%s.png", ++shots, title.replaceAll("[^A-Za-z0-9]+", "_")));
                try (FileOutputStream stream = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                System.out.println("   screenshot: " + png);
            }
        } catch (Throwable e) {
            // Any failure while drawing or writing is printed instead of thrown, so the walk goes
            // on.
            System.out.println("   (no screenshot: " + e + ")");
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree; TextViews with
        // empty text add nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
