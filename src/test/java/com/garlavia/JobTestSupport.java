/*
 * Static helpers for Robolectric tests. Each helper that triggers work ends by settling, so
 * assertions made right after it see the results.
 */
package com.garlavia;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.editor.PreviewLoadTarget;
import com.garlavia.activities.MainActivity;
import com.selnodex.Selnodex;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/**
 * Shared steps of the job tests: start the program as Android does, let its looper and threads run, and open a
 * photo in the editor the way the picker's Glide target hands it on.
 */
public final class JobTestSupport {
    private JobTestSupport() {
    }

    /** Starts MainActivity; with paid true the purchases stand-in answers with an active subscription first. */
    public static MainActivity start(boolean paid) {
        // Set before the activity is built, so the purchase answer is in place when MainActivity
        // first asks.
        Selnodex.setAccessForTest(paid);
        // setup() runs create, start, resume and visible, in that order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    /** Lets the main looper and the program's background threads run for a while. */
    public static void settle() {
        // Fifteen rounds give 1.5 s of virtual main-looper time and at least 0.6 s of real time;
        // the real sleep lets the program's own threads run and post back.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; later sleeps then throw at once, so the remaining
                // rounds only advance the looper.
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever the background threads posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown in the activity's content container. */
    public static Fragment shownScreen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.skylum.garlavia.R.id.content);
    }

    /** A photo: light blue sky over a dark green ground. */
    public static Bitmap landscape(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            // Rows above height / 2 are sky. For height 48, rows 0–23 are blue and rows 24–47
            // green; an odd height such as 5 gives 2 blue and 3 green rows.
            int color = y < height / 2 ? Color.rgb(120, 170, 235) : Color.rgb(40, 90, 40);
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, color);
            }
        }
        return bitmap;
    }

    /** Opens the photo in the editor as the picker does once Glide has loaded it. */
    public static void openInEditor(Bitmap photo) {
        new PreviewLoadTarget().onResourceReady(photo, null);
        settle();
    }
}
