/*
 * Drives the image engine directly, with no screen involved. Each test hands a bitmap to
 * MiplInterface.setupImage and waits on a latch that its completion callback releases. It then
 * sends EffectConfig commands and reads what ImageEditor holds afterwards. The main test draws a
 * photo with a known dark row and a red square and applies one effect after another. Every result
 * is compared pixel by pixel against that same original input, not against the previous result. So
 * each check passes only if the earlier effects do not show in later results, and only the
 * expected region differs.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;


import app.editor.ImageEditor;
import com.garlavia.JobTestSupport;
import com.garlavia.utils.MiplInterface;
import com.garlavia.utils.NativeImageData;
import effects.EffectConfig;
import effects.EffectParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The engine's command path: a photo set up through MiplInterface.setupImage, each effect applied through
 * applyEffect after enqueueConfigure as the view models do; the result reaches ImageEditor.onProcessResult.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineJobTest {
    /**
     * At 80 x 60, isSky treats rows 0-29 as sky. WIRE_ROW 10 therefore lies inside the sky. The 4
     * x 4 spot covers columns 20-23 and rows 40-43, in the lower half.
     */
    private static final int W = 80;
    private static final int H = 60;
    private static final int WIRE_ROW = 10;
    private static final int SPOT_X = 20;
    private static final int SPOT_Y = 40;
    private static final int SPOT = 4;

    /** The shared landscape with a dark wire across the sky and a red spot on the ground. */
    private static Bitmap photo() {
        Bitmap bitmap = JobTestSupport.landscape(W, H);
        for (int x = 0; x < W; x++) {
            // The whole row is overwritten, so the wires check can require that every pixel of row
            // 10, and no other, changes.
            bitmap.setPixel(x, WIRE_ROW, Color.rgb(30, 30, 30));
        }
        for (int y = SPOT_Y; y < SPOT_Y + SPOT; y++) {
            for (int x = SPOT_X; x < SPOT_X + SPOT; x++) {
                bitmap.setPixel(x, y, Color.rgb(220, 60, 60));
            }
        }
        return bitmap;
    }

    private static boolean isSky(int x, int y) {
        // x is ignored: the expected sky is simply every row above H / 2, which is 30 here.
        return y < H / 2;
    }

    private static boolean isSpot(int x, int y) {
        return x >= SPOT_X && x < SPOT_X + SPOT && y >= SPOT_Y && y < SPOT_Y + SPOT;
    }

    /**
     * Lets each check pass a lambda or method reference that marks the pixels expected to change;
     * every other pixel must stay equal.
     */
    private interface Region {
        boolean contains(int x, int y);
    }

    /** Applies the command after configuring its effect and returns the bitmap that reaches the editor. */
    private static Bitmap apply(EffectConfig... commands) throws InterruptedException {
        // The current result is kept by reference, so a new result is detected by identity rather
        // than by content.
        Bitmap before = ImageEditor.resultBitmap;
        // Configure is enqueued once, for the first command's effect name, before all of its
        // commands. The sky replacement sends its texture and its numbers as two commands under
        // that single configure.
        MiplInterface.instance.enqueueConfigure(commands[0].name);
        for (EffectConfig command : commands) {
            MiplInterface.instance.applyEffect(command);
        }
        // Polls for up to 10 seconds until a new bitmap object has been published, the queue is
        // empty and no command is running.
        long end = System.currentTimeMillis() + 10000;
        while ((ImageEditor.resultBitmap == before || MiplInterface.instance.hasPendingCommands() || MiplInterface.instance.getCommandRunning())
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The extra pause runs even when the loop timed out; the identity check below then reports
        // a result that never came.
        Thread.sleep(100);
        // This fails if the engine republished the same bitmap object, even when its pixels
        // changed.
        assertNotSame("no result reached the editor", before, ImageEditor.resultBitmap);
        return ImageEditor.resultBitmap;
    }

    private static void assertChangedOnlyIn(String effect, Bitmap input, Bitmap output, Region region) {
        // Only widths are compared; the loops use W and H, so both bitmaps must be at least 80 x
        // 60.
        assertEquals(input.getWidth(), output.getWidth());
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                boolean changed = input.getPixel(x, y) != output.getPixel(x, y);
                // A single loop checks both directions. It fails when a pixel inside the region
                // kept its value or a pixel outside it changed, and it names the effect and
                // coordinates.
                assertEquals(effect + " at " + x + "," + y, region.contains(x, y), changed);
            }
        }
    }

    private static EffectConfig withParams(String effect, EffectParam... params) {
        EffectConfig config = new EffectConfig(effect);
        // The varargs are copied into a new ArrayList, so params is a growable list rather than
        // the fixed-size view from Arrays.asList.
        config.params = new ArrayList<>(java.util.Arrays.asList(params));
        return config;
    }

    @Test
    public void eachEffectChangesThePhotoWhereItActs() throws Exception {
        Bitmap input = photo();
        CountDownLatch ready = new CountDownLatch(1);
        // The latch is released by the callback passed to setupImage; await returns false after 10
        // seconds without it.
        MiplInterface.instance.setupImage(input, ready::countDown);
        assertTrue(ready.await(10, TimeUnit.SECONDS));
        // skyDetected is read only after setup has called back, since the sky check is part of
        // setup.
        assertTrue("sky found", ImageEditor.skyDetected);

        // LUT mapping, as LutFilterEffect sends it: every pixel mapped.
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("luts/creative_portraits_1.cube");
        byte[] lut = kotlin.io.ByteStreamsKt.readBytes(in);
        in.close();
        // Amount 100 at the top of its 0-100 range, so the LUT is applied at full strength.
        EffectConfig lutConfig = withParams("MIPLLUTMappingEffect", new EffectParam("MIPLLUTMappingEffectAmount", 0f, 100f, 100f));
        // The resource carries both the raw cube bytes and their asset path.
        lutConfig.resource = new kotlin.Pair<>(lut, "luts/creative_portraits_1.cube");
        assertChangedOnlyIn("lut", input, apply(lutConfig), (x, y) -> true);

        // Sky replacement: the texture (as TextureUploader sends it), then the numbers (as DeferredTask 18 does).
        Bitmap texture = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        texture.eraseColor(Color.rgb(250, 140, 40));
        EffectConfig textureConfig = new EffectConfig("MIPLSkyReplacementEffect");
        textureConfig.imageParam = new kotlin.Pair<>("MIPLSkyReplacementTexture", texture);
        EffectConfig skyNumbers = withParams("MIPLSkyReplacementEffect",
                new EffectParam("MIPLSkyReplacementHorizontalPosition", -100f, 100f, 20f),
                new EffectParam("MIPLSkyReplacementFlip", 0f, 1f, 1f),
                new EffectParam("MIPLSkyReplacementBrightness", -100f, 100f, 10f),
                new EffectParam("MIPLSkyReplacementRelightStrength", 0f, 100f, 0f),
                new EffectParam("MIPLSkyReplacementGlobal", 0f, 100f, 0f),
                new EffectParam("MIPLSkyReplacementCloseGaps", 0f, 40f, 0f),
                new EffectParam("MIPLSkyReplacementFixDetails", 0f, 100f, 0f));
        // Both commands go through one apply call, so they share one configure. Every sky row
        // changes, the wire row included.
        assertChangedOnlyIn("sky", input, apply(textureConfig, skyNumbers), EngineJobTest::isSky);

        // Highlights raised, shadows neutral (ImageEditor.configureHighlightsShadows): only the light sky.
        Region lightSky = (x, y) -> isSky(x, y) && y != WIRE_ROW;
        assertChangedOnlyIn("highlights", input, apply(withParams("MIPLHighlightsShadowsEffect",
                new EffectParam("MIPLHighlights", -100f, 100f, 60f), new EffectParam("MIPLShadows", -100f, 100f, 0f))), lightSky);

        // Accent (DeferredTask 19): a tone curve and saturation over the whole photo.
        assertChangedOnlyIn("accent", input, apply(withParams("MIPLAccentEffect",
                new EffectParam("MIPLAccentAmount", 0f, 100f, 80f))), (x, y) -> true);

        // Erase under a finger mask (TextureUploader kind 21): the spot becomes ground.
        Bitmap mask = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int y = SPOT_Y; y < SPOT_Y + SPOT; y++) {
            for (int x = SPOT_X; x < SPOT_X + SPOT; x++) {
                mask.setPixel(x, y, Color.WHITE);
            }
        }
        EffectConfig erase = new EffectConfig("MIPLEraseEffect");
        // The mask's key comes from describeMode(1) rather than a literal.
        erase.imageParam = new kotlin.Pair<>(text.Strings.describeMode(1), mask);
        Bitmap erased = apply(erase);
        assertChangedOnlyIn("erase", input, erased, EngineJobTest::isSpot);
        // The filled spot pixel must equal the input's bottom-left pixel exactly, so the spot
        // takes the surrounding ground colour.
        assertEquals(input.getPixel(0, H - 1), erased.getPixel(SPOT_X + 1, SPOT_Y + 1));

        // Wires (CallbackAdapter kind 2): the wire becomes sky.
        EffectConfig wires = new EffectConfig("MIPLEraseEffect");
        wires.parameter = new kotlin.Pair<>("Type", "Wires");
        Bitmap cleaned = apply(wires);
        assertChangedOnlyIn("wires", input, cleaned, (x, y) -> y == WIRE_ROW);
        // Column 5 of the wire row must match column 5 of the top row, so the wire is filled with
        // the sky above it.
        assertEquals(input.getPixel(5, 0), cleaned.getPixel(5, WIRE_ROW));
    }

    @Test
    public void photoWithoutSkyIsReportedSo() throws Exception {
        Bitmap ground = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // One flat colour across the whole bitmap gives the detector no sky to find.
        ground.eraseColor(Color.rgb(40, 90, 40));
        CountDownLatch ready = new CountDownLatch(1);
        MiplInterface.instance.setupImage(ground, ready::countDown);
        assertTrue(ready.await(10, TimeUnit.SECONDS));
        // skyDetected is read after setup for this photo, so a value left over from an earlier
        // setup must have been replaced.
        assertFalse(ImageEditor.skyDetected);
    }

    @Test
    public void photoWithoutWiresComesBackUnchangedWithItsStatus() throws Exception {
        // No dark row is drawn here, so the engine gets a plain landscape.
        Bitmap input = JobTestSupport.landscape(W, H);
        CountDownLatch ready = new CountDownLatch(1);
        MiplInterface.instance.setupImage(input, ready::countDown);
        assertTrue(ready.await(10, TimeUnit.SECONDS));
        AtomicReference<NativeImageData> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        EffectConfig wires = new EffectConfig("MIPLEraseEffect");
        wires.parameter = new kotlin.Pair<>("Type", "Wires");
        // A callback on the command delivers the raw NativeImageData. This bypasses apply and
        // ImageEditor, so the status string can be read.
        wires.callback = data -> {
            result.set(data);
            done.countDown();
        };
        MiplInterface.instance.enqueueConfigure(wires.name);
        MiplInterface.instance.applyEffect(wires);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The status text is compared exactly.
        assertEquals("No wires detected", result.get().getStatus());
        int[] pixels = new int[W * H];
        // Pixels are read row-major with stride W, the same layout the engine's image array must
        // have for the arrays to match.
        input.getPixels(pixels, 0, W, 0, 0, W, H);
        assertArrayEquals(pixels, result.get().getImage());
    }
}
