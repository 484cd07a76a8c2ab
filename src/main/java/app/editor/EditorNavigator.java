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

/**
 * Static navigation helpers. Every screen change is skipped while mainActivity is null.
 */
public final class EditorNavigator {
    public static MainActivity mainActivity;

    public static final EditorNavigator INSTANCE = new EditorNavigator();
    public static final ArrayList<SkyEditorRefHolder> backPressListeners = new ArrayList<>();

    /**
     * Builds a mailto link with device details in the body and opens an email chooser.
     */
    public final void sendSupportEmail() {
        try {
            System.getProperty("os.version");
            int i10 = Build.VERSION.SDK_INT;
            String str3 = Build.DEVICE;
            String str4 = Build.MODEL;
            String str5 = Build.PRODUCT;
            String string = App.Companion.getInstance().getString(R.string.your_device_info);
            Intrinsics.checkNotNullExpressionValue(string, "App.instance.getString(R.string.your_device_info)");
            String string2 = App.Companion.getInstance().getString(R.string.devicedevice);
            Intrinsics.checkNotNullExpressionValue(string2, "App.instance.getString(R.string.devicedevice)");
            String string3 = App.Companion.getInstance().getString(R.string.modelmodel);
            Intrinsics.checkNotNullExpressionValue(string3, "App.instance.getString(R.string.modelmodel)");
            String string4 = App.Companion.getInstance().getString(R.string.productproduct);
            Intrinsics.checkNotNullExpressionValue(string4, "App.instance.getString(R.string.productproduct)");
            String string5 = App.Companion.getInstance().getString(R.string.buildbuild);
            Intrinsics.checkNotNullExpressionValue(string5, "App.instance.getString(R.string.buildbuild)");
            // Produces lines such as "api = 33" and "<model label> = <Build.MODEL>", ending with
            // the fixed build string.
            String sb3 = new StringBuilder().append(string).append(":\napi = ").append(i10).append('\n')
                    .append(string2).append(" = ").append(str3).append('\n').append(string3).append(" = ").append(str4)
                    .append('\n').append(string4).append(" = ").append(str5).append('\n').append(string5)
                    .append(" = ").append("1.1.0.226").toString();
            String string6 = App.Companion.getInstance().getString(R.string.support_email);
            String string7 = App.Companion.getInstance().getString(R.string.support_email_subject);
            Intent intent = new Intent("android.intent.action.SENDTO");
            String string8 = App.Companion.getInstance().getString(R.string.hey_there_message);
            Intrinsics.checkNotNullExpressionValue(string8, "App.instance.getString(R.string.hey_there_message)");
            StringBuilder uriBuilder = new StringBuilder().append("mailto:").append(string6).append("?subject=");
            String encode = URLEncoder.encode(string7, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encode, "encode(subject, \"UTF-8\")");
            // URLEncoder encodes spaces as "+", which a mailto body shows literally, so "+" is
            // replaced with %20. For example, "Need help" becomes Need%20help.
            StringBuilder append = uriBuilder.append(encode.replace("+", "%20")).append("&body=");
            String encode2 = URLEncoder.encode(sb3, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encode2, "encode(body, \"UTF-8\")");
            StringBuilder append2 = append.append(encode2.replace("+", "%20"));
            // The greeting follows the device info after two newlines.
            String encode3 = URLEncoder.encode("\n\n" + string8, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encode3, "encode(\n                …-8\"\n                    )");
            intent.setData(Uri.parse(append2.append(encode3.replace("+", "%20")).toString()));
            Context context = mainActivity;
            if (context != null) {
                context.startActivity(Intent.createChooser(intent, "Contact us via email"));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The same value, derived from baseFragment's class, serves as the fragment tag and, when z10
     * is true, as the back-stack entry name.
     */
    public final void showFragment(BaseFragment baseFragment, boolean z10) {
        FragmentActivity activity = mainActivity;
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.content, baseFragment, baseFragment.getClass().getSimpleName());
            if (z10) {
                String name = baseFragment.getClass().getSimpleName();
                transaction.addToBackStack(name);
            }
            transaction.commit();
        }
    }

    /**
     * Only the EXPORT origin puts the payment screen on the back stack. The origin travels as its
     * ordinal.
     */
    public final void showOriginScreen(EditorOrigin editorOrigin) {
        PaymentFragment paymentFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ORIGIN", editorOrigin.ordinal());
        paymentFragment.setArguments(bundle);
        showFragment(paymentFragment, editorOrigin == EditorOrigin.EXPORT);
    }

    /**
     * Returns to photo selection and releases every editor bitmap before the adjustments are
     * reset.
     */
    public final void resetEditor() {
        showFragment(new SelectPhotoFragment(), false);
        ImageEditor editor = ImageEditor.INSTANCE;
        // suppressPreview stays true through every reset below, so none of the updatePreview calls
        // runs. It is cleared only at the end.
        ImageEditor.suppressPreview = true;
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

        // Adjustment fields return to 0.5 and offsets return to 0.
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

        // Re-enabled last. No preview update is triggered by the reset itself.
        ImageEditor.suppressPreview = false;
    }

    /**
     * Places the tool under tool_content in MainFragment's child fragment manager. It does
     * nothing if MainFragment is not found and never adds to the back stack.
     */
    public final void showToolFragment(BaseFragment baseFragment) {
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
        // The cast to T is erased, so the original Throwable is thrown as is, without wrapping.
        throw (T) thrown;
    }
}
