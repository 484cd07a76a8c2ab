/*
 * Runs as a JUnit test under Robolectric with native graphics, so drawing the window produces real
 * pixels. A throwaway HTTP server answers every request with an empty 200 while the activity is
 * created, gets a fragment lifecycle listener and is brought to visible. The looper is then
 * advanced and the decor view is rendered to a PNG.
 */
package com.garlavia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlavia.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: does the host's part. It starts MainActivity through the manifest (App.onCreate
 * runs first), lets the main looper run, prints each screen as it is shown and saves the window as target/start.png.
 * The stats endpoint points at a local server on 127.0.0.1 for the run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {
    @Test
    public void start() throws Exception {
        // Port 0 binds a free ephemeral port; the actual port is read back to build the URL.
        HttpServer stats = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stats.createContext("/", exchange -> {
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        stats.start();
        System.setProperty("garlavia.stats.url", "http://127.0.0.1:" + stats.getAddress().getPort() + "/events");
        try {
            // Only create() runs here, so the listener below is registered before any fragment
            // reaches resume.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
            MainActivity activity = controller.get();
            // false means only fragments of this manager are reported, not their child fragments.
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
                    System.out.println("Screen shown: " + fragment.getClass().getSimpleName());
                }
            }, false);
            controller.start().resume().visible();
            // Twenty rounds give 2 s of virtual looper time, with 50 ms real sleeps so background
            // threads can run.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            // Width and height are clamped to at least 1 because createBitmap rejects zero sizes,
            // as for a decor view that was never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, whose target folder must already
            // exist or the stream cannot open.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window saved to " + png.getPath());
        } finally {
            // Stops the server even when a step above throws; 0 means no grace delay.
            stats.stop(0);
        }
    }
}
