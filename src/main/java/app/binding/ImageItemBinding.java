/*
 * Binds an AlbumHolder item to a cell made of a ConstraintLayout root and an image view.
 * setVariable stores the item and sets bit 1. executeBindings then loads the item's URI into the
 * image view with Glide, and on the first pass it attaches a click listener to the root. A click
 * comes back through onClick. When the item's selection adapter has a listener, onClick reads the
 * picture's EXIF tags into ImageEditor's static state and starts a new AnalyticsSession photo id.
 * If an editor activity is set, it also resets that editor's flags and loads the full bitmap into
 * a PreviewLoadTarget.
 */
package app.binding;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlavia.App;
import com.garlavia.activities.MainActivity;
import com.skylum.garlavia.R;

import analytics.AnalyticsSession;
import callback.ClickHandler;
import app.common.Disposable;
import debug.DebugConfig;
import app.editor.ImageEditor;
import app.editor.PreviewLoadTarget;
import app.editor.tools.AlbumHolder;
import app.model.ImageItem;
import app.ui.adapters.UploadPhotoSelection;
import zoom.ImageZoomView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItemBinding extends ItemBindingBase implements ClickHandler {
    /**
     * Routes clicks on the root back to onClick. It is created once here and attached only by the
     * first executeBindings pass.
     */
    public final callback.ClickListener clickListener;
    public final ConstraintLayout layoutRoot;
    public final AppCompatImageView imageView;
    /**
     * Bit 1 means the item changed and bit 2 means the first bind. It is read and written only
     * while holding the lock on this binding.
     */
    public long dirtyFlags;


    public ImageItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects two views: the root in slot 0 and the image view in slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        // All bits are set until the constructor narrows them, so hasPendingBindings() reports pending work during
        // construction.
        dirtyFlags = -1L;
        layoutRoot = (ConstraintLayout) views[0];
        layoutRoot.setTag(null);
        imageView = (AppCompatImageView) views[1];
        imageView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where data binding looks it up
        // from the view.
        view.setTag(R.id.dataBinding, this);
        clickListener = new callback.ClickListener(this, 1, 1);
        synchronized (this) {
            // With flags at 2, the first executeBindings() attaches the click listener and also runs the image
            // step, because 3 & 2 is non-zero; the image step does nothing while item is still
            // null.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        try {
            AlbumHolder albumHolder = item;
            if (albumHolder != null) {
                UploadPhotoSelection selection = albumHolder.adapter;
                if (selection != null) {
                    ImageItem image = albumHolder.image;
                    // Throws if the holder's image is null; the exception leaves through the catch
                    // below.
                    Intrinsics.checkNotNullParameter(image, "item");

                    // The listener is only tested for presence here; it is never called.
                    if (selection.adapter.listener != null) {
                        Uri uri = image.uri;
                        Intrinsics.checkNotNull(uri);
                        HashMap exifAttributes = new HashMap();
                        ContentResolver contentResolver = App.contextHolder.appContext().getContentResolver();
                        InputStream inputStream = contentResolver != null ? contentResolver.openInputStream(uri) : null;
                        // A null URI, or a resolver that yields no stream, throws here before any
                        // shared state changes.
                        Intrinsics.checkNotNull(inputStream);
                        // Collect the non-empty EXIF attributes of the picked image. The stream serves
                        // only the EXIF read, which the constructor does, and is closed even if it
                        // fails; Glide opens the image again from the URI.
                        ExifInterface exifEditor;
                        try {
                            exifEditor = new ExifInterface(inputStream);
                        } finally {
                            inputStream.close();
                        }
                        // Reads tag names from this shared table. Absent and empty values are
                        // skipped, so a tag whose value is "" never enters the map.
                        String[] exifTags = Disposable.exifTags;
                        for (int i = 0; i < 138; i++) {
                            String key = exifTags[i];
                            String value = exifEditor.getAttribute(key);

                            if (value != null && value.length() > 0) {
                                exifAttributes.put(key, value);
                                String message = key + " --- " + value;
                                Intrinsics.checkNotNullParameter(message, "message");

                                if (DebugConfig.isDebug) {
                                    Log.d("Exif", message);
                                }
                            }
                        }

                        // The whole map is replaced on each click. A picture without EXIF leaves
                        // an empty map, not the previous picture's tags.
                        ImageEditor.exifAttributes = exifAttributes;
                        // Every click starts a new photo id, even when no editor activity is set
                        // and nothing is loaded.
                        String photoId = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(photoId, "randomUUID().toString()");

                        AnalyticsSession.photoId = photoId;
                        MainActivity activity = ImageEditor.activity;
                        if (activity != null) {
                            // Both editor flags are cleared before the new request is issued.
                            ImageEditor.modified = false;

                            ImageEditor.loaded = false;
                            // Glide.with(activity) ties the request to that activity's lifecycle.
                            RequestBuilder request = Glide.with(activity).asBitmap().load(uri);
                            request.into(new PreviewLoadTarget());
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw statement is never reached. The
            // original exception, checked or not, reaches the caller unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setVariable that arrives during
            // the pass sets its bit again and gets a later pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        AlbumHolder model = item;
        // Example: after setVariable the flags are 1. Then bindFlags is 1, so the image is
        // reloaded while the listener step (bit 2) is skipped.
        long bindFlags = 3L & flags;
        Uri itemUri;
        if (bindFlags != 0L) {
            ImageItem imageItem;
            if (model != null) {
                imageItem = model.image;
            } else {
                imageItem = null;
            }
            if (imageItem != null) {
                itemUri = imageItem.uri;
            } else {
                itemUri = null;
            }
        } else {
            itemUri = null;
        }
        if ((flags & 2L) != 0L) {
            layoutRoot.setOnClickListener(clickListener);
        }

        if (bindFlags != 0L) {
            Intrinsics.checkNotNullParameter(imageView, "view");
            // With a null URI nothing is loaded or cleared, so the view keeps whatever it showed
            // before.
            if (itemUri != null) {
                // Glide.with(View) picks the request manager of the fragment or activity showing the
                // view, and into(ImageView) applies the transformation matching its scale type.
                RequestBuilder request = Glide.with(imageView).asBitmap().load(itemUri);
                Intrinsics.checkNotNullExpressionValue(request, "with(this).asBitmap().load(imageUri)");
                request.into(imageView);

                // When the image view is an ImageZoomView, the code calls setZoom again with its
                // current zoom and scale type after the new request.
                if (imageView instanceof ImageZoomView) {
                    ImageZoomView zoomView = (ImageZoomView) imageView;
                    zoomView.setZoom(zoomView.currentZoom, 1.0F, 1.0F, zoomView.zoomScaleType);
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0L;
        }


    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Every variableId is accepted and taken as the item. A value of another type throws
            // ClassCastException.
            item = (AlbumHolder) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change is ever handled.
        return false;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at run time, so the throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
