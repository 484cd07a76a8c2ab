/*
 * Navigation helpers shared across the app through the static mainActivity reference: fragment
 * swaps in the main content area or in the tool area inside MainFragment, the payment screen, a
 * support email chooser, and a full reset of ImageEditor's static state. Every method that touches
 * the UI does nothing while mainActivity is null, so it must be assigned before navigation has any
 * effect. resetEditor both returns to photo selection and clears the editor's bitmaps and slider
 * values, using ImageEditor.suppressPreview to keep the individual resets from scheduling renders.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragments.BaseFragment;
import app.fragments.MainFragment;
import app.fragments.PaymentFragment;
import app.fragments.SelectPhotoFragment;
import app.editor.tools.SkyEditorRefHolder;
import com.garlavia.App;
import com.garlavia.activities.MainActivity;
import com.skylum.garlavia.R;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class EditorNavigator {
    /**
     * Assigned outside this class; each UI method reads it and skips its work while it is null.
     */
    public static MainActivity mainActivity;

    public static final EditorNavigator INSTANCE = new EditorNavigator();
    public static final ArrayList<SkyEditorRefHolder> backPressListeners = new ArrayList<>();

    /**
     * Builds a mailto URI carrying a subject and a body made of device info lines followed by a
     * greeting, and offers it through a chooser.
     */
    public final void sendSupportEmail() {
        try {
            System.getProperty("os.version");
            int apiLevel = Build.VERSION.SDK_INT;
            String device = Build.DEVICE;
            String model = Build.MODEL;
            String product = Build.PRODUCT;
            String deviceInfoLabel = App.Companion.getInstance().getString(R.string.your_device_info);
            Intrinsics.checkNotNullExpressionValue(deviceInfoLabel, "App.instance.getString(R.string.your_device_info)");
            String deviceLabel = App.Companion.getInstance().getString(R.string.devicedevice);
            Intrinsics.checkNotNullExpressionValue(deviceLabel, "App.instance.getString(R.string.devicedevice)");
            String modelLabel = App.Companion.getInstance().getString(R.string.modelmodel);
            Intrinsics.checkNotNullExpressionValue(modelLabel, "App.instance.getString(R.string.modelmodel)");
            String productLabel = App.Companion.getInstance().getString(R.string.productproduct);
            Intrinsics.checkNotNullExpressionValue(productLabel, "App.instance.getString(R.string.productproduct)");
            String buildLabel = App.Companion.getInstance().getString(R.string.buildbuild);
            Intrinsics.checkNotNullExpressionValue(buildLabel, "App.instance.getString(R.string.buildbuild)");
            // Yields a heading line, then one "label = value" line per field, for example
            // "...:\napi = 34\n" followed by the device, model, product and build lines.
            String body = new StringBuilder().append(deviceInfoLabel).append(":\napi = ").append(apiLevel).append('\n')
                    .append(deviceLabel).append(" = ").append(device).append('\n').append(modelLabel).append(" = ").append(model)
                    .append('\n').append(productLabel).append(" = ").append(product).append('\n').append(buildLabel)
                    .append(" = ").append("1.1.0.226").toString();
            String supportEmail = App.Companion.getInstance().getString(R.string.support_email);
            String subject = App.Companion.getInstance().getString(R.string.support_email_subject);
            Intent emailIntent = new Intent("android.intent.action.SENDTO");
            String greeting = App.Companion.getInstance().getString(R.string.hey_there_message);
            Intrinsics.checkNotNullExpressionValue(greeting, "App.instance.getString(R.string.hey_there_message)");
            // The finished URI has the shape mailto:<address>?subject=<encoded>&body=<encoded
            // body><encoded greeting>.
            StringBuilder uriBuilder = new StringBuilder().append("mailto:").append(supportEmail).append("?subject=");
            String encodedSubject = URLEncoder.encode(subject, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encodedSubject, "encode(subject, \"UTF-8\")");
            // URLEncoder uses form encoding, which turns a space into '+', while a mailto URI
            // needs '%20', so every '+' is replaced; a literal plus in the text was already
            // encoded as %2B and is unaffected.
            StringBuilder withSubject = uriBuilder.append(encodedSubject.replace("+", "%20")).append("&body=");
            String encodedBody = URLEncoder.encode(body, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encodedBody, "encode(body, \"UTF-8\")");
            StringBuilder withBody = withSubject.append(encodedBody.replace("+", "%20"));
            // The greeting is prefixed with two newlines, so it appears two lines below the build
            // line, and is encoded the same way as the body.
            String encodedGreeting = URLEncoder.encode("\n\n" + greeting, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encodedGreeting, "encode(\n                …-8\"\n                    )");
            emailIntent.setData(Uri.parse(withBody.append(encodedGreeting.replace("+", "%20")).toString()));
            // With no activity the intent is built but never started.
            Context context = mainActivity;
            if (context != null) {
                context.startActivity(Intent.createChooser(emailIntent, "Contact us via email"));
            }
        } catch (Throwable undeclared) {
            // Any throwable, including UnsupportedEncodingException from URLEncoder, leaves
            // unchanged through rethrow, so the method needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * The same value, derived from baseFragment's class, serves as the fragment tag and, when
     * addToBackStack is true, as the back-stack entry name.
     */
    public final void showFragment(BaseFragment baseFragment, boolean addToBackStack) {
        FragmentActivity activity = mainActivity;
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The simple class name is the tag, e.g. "MainFragment"; showToolFragment finds
            // MainFragment by this same tag.
            transaction.replace(R.id.content, baseFragment, baseFragment.getClass().getSimpleName());
            if (addToBackStack) {
                String name = baseFragment.getClass().getSimpleName();
                transaction.addToBackStack(name);
            }
            // commit schedules the transaction, so the fragment is not attached yet when this
            // method returns.
            transaction.commit();
        }
    }

    /**
     * START_UP is shown without a back-stack entry, while EXPORT adds one, so only the export path
     * can be popped back from.
     */
    public final void showOriginScreen(EditorOrigin editorOrigin) {
        PaymentFragment paymentFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        // The ordinal is stored, so START_UP is 0 and EXPORT is 1; reordering EditorOrigin changes
        // what PaymentFragment reads.
        bundle.putInt("ORIGIN", editorOrigin.ordinal());
        paymentFragment.setArguments(bundle);
        showFragment(paymentFragment, editorOrigin == EditorOrigin.EXPORT);
    }

    public final void resetEditor() {
        showFragment(new SelectPhotoFragment(), false);
        ImageEditor editor = ImageEditor.INSTANCE;
        // Set first so every "if (!suppressPreview)" guard below is false and none of the thirteen
        // guarded schedulePreview calls runs while the bitmaps are null.
        ImageEditor.suppressPreview = true;
        // Each bitmap is recycled and then nulled, so no field is left pointing at a recycled
        // bitmap.
        Bitmap originalBitmap = ImageEditor.originalBitmap;
        if (originalBitmap != null) {
            originalBitmap.recycle();
        }
        ImageEditor.originalBitmap = null;
        Bitmap resultBitmap = ImageEditor.resultBitmap;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        ImageEditor.resultBitmap = null;
        // Later frames go to this new subject; subscribers of the old subject are not attached to
        // it.
        ImageEditor.renderer = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        Bitmap fullBitmap = ImageEditor.fullBitmap;
        if (fullBitmap != null) {
            fullBitmap.recycle();
        }
        ImageEditor.fullBitmap = null;
        Bitmap previewBitmap = ImageEditor.previewBitmap;
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }
        ImageEditor.previewBitmap = null;
        Bitmap displayBitmap = ImageEditor.displayBitmap;
        if (displayBitmap != null) {
            displayBitmap.recycle();
        }
        ImageEditor.displayBitmap = null;

        // Most sliders return to 0.5; defocus and haze return to 0.0 and flip to false.
        ImageEditor.skyGlobal = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyCloseGaps = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyFixDetails = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyRelight = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyWarmth = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyBrightness = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyWaterBlur = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyVertical = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyHorizontal = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        // skyHorizon has no guard of its own; the guard after skyReflection covers both
        // assignments.
        ImageEditor.skyHorizon = 0.5F;
        ImageEditor.skyReflection = 0.5F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }

        ImageEditor.skyDefocus = 0.0F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyHaze = 0.0F;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }
        ImageEditor.skyFlip = false;
        if (!ImageEditor.suppressPreview) {
            editor.schedulePreview();
        }

        // These setters also run while previews are suppressed. The accent amount resets to 0.0
        // rather than 0.5.
        ImageEditor.scale = 0.5F;
        ImageEditor.saturation = 0.5F;
        editor.setShadows(0.5F);
        editor.setHighlights(0.5F);
        ImageEditor.contrast = 0.5F;
        editor.setAccentAmount(0.0F);

        // Cleared last so later edits schedule previews again; if any step above throws, the flag
        // stays true.
        ImageEditor.suppressPreview = false;
    }

    /**
     * Places the tool under tool_content in MainFragment's child fragment manager. It does
     * nothing if MainFragment is not found and never adds to the back stack.
     */
    public final void showToolFragment(BaseFragment baseFragment) {
        // Finds MainFragment by its simple class name, which matches only when it was placed by
        // showFragment, since that method uses the same tag.
        FragmentActivity activity = mainActivity;
        if (activity != null) {
            Fragment hostFragment = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
            FragmentManager childManager;
            if (hostFragment != null) {
                childManager = hostFragment.getChildFragmentManager();
            } else {
                childManager = null;
            }
            if (childManager != null) {
                FragmentTransaction transaction = childManager.beginTransaction();
                transaction.replace(R.id.tool_content, baseFragment, baseFragment.getClass().getSimpleName());
                transaction.commit();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the compiler accepts throwing a checked
        // throwable undeclared; the method never returns, and the RuntimeException return type
        // only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
