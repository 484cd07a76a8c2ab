package app.binding;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavia.App;
import com.garlavia.activities.MainActivity;
import com.skylum.garlavia.R;

import app.analytics.AnalyticsSession;
import callback.ClickHandler;
import app.common.Disposable;
import app.config.DebugConfig;
import app.editor.ImageEditor;
import app.editor.PreviewLoadTarget;
import app.editor.tools.AlbumHolder;
import app.model.ImageItem;
import app.ui.adapters.UploadPhotoSelection;
import zoom.ImageZoomView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

/**
 * Binds one album grid item: shows the item's image URI in the image view and, on click, reads the
 * image's EXIF attributes and starts loading it into the editor.
 */
public final class ImageItemBinding extends ItemBindingBase implements ClickHandler {
    public final callback.ClickListener clickListener;
    public final ConstraintLayout layoutRoot;
    public final AppCompatImageView mboundView0;
    /**
     * Bit 1 marks a new item; bit 2 marks the first bind, which also installs the click listener.
     */
    public long dirtyFlags;


    public ImageItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] aobj) {
        super(bindingComponent, view);
        // All bits are set until the constructor narrows them, so j() reports pending work during
        // construction.
        dirtyFlags = -1L;
        layoutRoot = (ConstraintLayout) aobj[0];
        layoutRoot.setTag(null);
        mboundView0 = (AppCompatImageView) aobj[1];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new callback.ClickListener(this, 1, 1);
        synchronized (this) {
            // With flags at 2, the first e() attaches the click listener and also runs the image
            // step, because 3 & 2 is non-zero; the image step does nothing while item is still
            // null.
            dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final void onClick(int _v, View view) {
        try {
            AlbumHolder albumholder = item;
            if (albumholder != null) {
                UploadPhotoSelection selection = albumholder.adapter;
                if (selection != null) {
                    ImageItem albumitem = albumholder.album;
                    lc.a_2.j(albumitem, "item");

                    if (selection.adapter.listener != null) {
                        Uri uri = albumitem.uri;
                        lc.a_2.g(uri);
                        ImageEditor imageeditor = ImageEditor.INSTANCE;
                        // A new map is built on every click and replaces exifAttributes as a
                        // whole, so values from a previously picked image never carry over.
                        HashMap mutablemap = new HashMap();
                        ContentResolver contentResolver = App.contextHolder.getContext().getContentResolver();
                        InputStream inputStream = contentResolver != null ? contentResolver.openInputStream(uri) : null;
                        lc.a_2.g(inputStream);
                        // Collect the non-empty EXIF attributes of the picked image
                        z0.g_2 exifEditor = new z0.g_2(inputStream);
                        String[] arr = Disposable.exifTags;
                        // Exactly the first 138 entries of exifTags are read, so the array must
                        // hold at least that many. Tags with null or empty values are left out of
                        // the map.
                        for (int i = 0; i < 138; i++) {
                            String key = arr[i];
                            String temp = exifEditor.j(key);

                            if (temp != null && temp.length() > 0) {
                                mutablemap.put(key, temp);
                                String message = key + " --- " + temp;
                                lc.a_2.j(message, "message");

                                if (DebugConfig.debugEnabled) {
                                    Log.d("Exif", message);
                                }
                            }
                        }

                        // The stream serves only the EXIF read; Glide opens the image again from
                        // the URI.
                        inputStream.close();

                        ImageEditor.exifAttributes = mutablemap;
                        // Every click starts a new session id, even when no editor activity is set
                        // and nothing is loaded.
                        String sessionid = UUID.randomUUID().toString();
                        lc.a_2.i(sessionid, "randomUUID().toString()");

                        AnalyticsSession.sessionId = sessionid;
                        MainActivity mainactivity = ImageEditor.activity;
                        if (mainactivity != null) {
                            // Both flags are cleared before the load is queued, so they describe
                            // the newly picked image rather than the previous one.
                            ImageEditor.modified = false;

                            ImageEditor.loaded = false;
                            RequestBuilder imagerequestbuilder = Glide.c(mainactivity).g(mainactivity).l().v(uri);
                            imagerequestbuilder.u(new PreviewLoadTarget(), imagerequestbuilder);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws; the throw here only gives the compiler a terminating
            // statement.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void e() {
        long _flag;
        synchronized (this) {
            _flag = dirtyFlags;
            dirtyFlags = 0L;
        }

        AlbumHolder model = item;
        long bindFlags = 3L & _flag;
        Uri itemuri;
        if (bindFlags != 0L) {
            ImageItem imageitem;
            if (model != null) {
                imageitem = model.album;
            } else {
                imageitem = null;
            }
            if (imageitem != null) {
                itemuri = imageitem.uri;
            } else {
                itemuri = null;
            }
        } else {
            itemuri = null;
        }
        if ((_flag & 2L) != 0L) {
            layoutRoot.setOnClickListener(clickListener);
        }

        if (bindFlags != 0L) {
            AppCompatImageView imageview = mboundView0;
            lc.a_2.j(imageview, "view");
            if (itemuri != null) {
                j4.i_2 requestmanagerretriever = Glide.c(imageview.getContext());
                Objects.requireNonNull(requestmanagerretriever);
                RequestManager glidemanager;
                // When this check holds, the request is tied to the application context rather
                // than to a fragment or activity.
                if (q4.m_2.h()) {
                    glidemanager = requestmanagerretriever.f(imageview.getContext().getApplicationContext());
                } else {
                    Objects.requireNonNull(imageview.getContext(),
                            "Unable to obtain a request manager for a view without a Context");
                    // Look for the fragment that hosts the view, falling back to its activity
                    Activity activity = j4.i_2.a(imageview.getContext());
                    if (activity != null) {
                        if (activity instanceof FragmentActivity) {
                            FragmentActivity fragmentActivity = (FragmentActivity) activity;
                            requestmanagerretriever.y.clear();
                            j4.i_2.c(fragmentActivity.getSupportFragmentManager().K(), requestmanagerretriever.y);
                            View contentView = fragmentActivity.findViewById(android.R.id.content);
                            androidx.fragment.app.Fragment supportFragment = null;
                            // Walks up from the image view toward the content view. The first
                            // ancestor that is a fragment's root selects that fragment, and the
                            // walk stops early at a parent that is not a View.
                            for (View current = imageview; !current.equals(contentView); current = (View) current.getParent()) {
                                supportFragment = (androidx.fragment.app.Fragment) requestmanagerretriever.y.getOrDefault(current, null);
                                if (supportFragment != null || !(current.getParent() instanceof View)) {
                                    break;
                                }
                            }
                            // The map is cleared after the walk so it keeps no references to views
                            // or fragments.
                            requestmanagerretriever.y.clear();
                            if (supportFragment != null) {
                                Objects.requireNonNull(supportFragment.h(),
                                        "You cannot start a load on a fragment before it is attached or after it is destroyed");
                                if (q4.m_2.h()) {
                                    glidemanager = requestmanagerretriever.f(supportFragment.h().getApplicationContext());
                                } else {
                                    if (supportFragment.e() != null) {
                                        ua.y1_2 frameWaiter = requestmanagerretriever.A;
                                        supportFragment.e();
                                        Objects.requireNonNull(frameWaiter);
                                    }
                                    androidx.fragment.app.FragmentManager childManager = supportFragment.g();
                                    Context context = supportFragment.h();
                                    View fragmentView;
                                    boolean visible;
                                    if (supportFragment.L != null && supportFragment.D && !supportFragment.R
                                            && (fragmentView = supportFragment.Y) != null
                                            && fragmentView.getWindowToken() != null && supportFragment.Y.getVisibility() == 0) {
                                        visible = true;
                                    } else {
                                        visible = false;
                                    }
                                    glidemanager = requestmanagerretriever.j(context, childManager, supportFragment, visible);
                                }
                            } else {
                                glidemanager = requestmanagerretriever.g(fragmentActivity);
                            }
                        } else {
                            requestmanagerretriever.z.clear();
                            requestmanagerretriever.b(activity.getFragmentManager(), requestmanagerretriever.z);
                            View contentView = activity.findViewById(android.R.id.content);
                            Fragment fragment = null;
                            for (View current = imageview; !current.equals(contentView); current = (View) current.getParent()) {
                                fragment = (Fragment) requestmanagerretriever.z.getOrDefault(current, null);
                                if (fragment != null || !(current.getParent() instanceof View)) {
                                    break;
                                }
                            }
                            requestmanagerretriever.z.clear();
                            if (fragment == null) {
                                glidemanager = requestmanagerretriever.e(activity);
                            } else {
                                if (fragment.getActivity() == null) {
                                    throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                                }
                                if (!q4.m_2.h()) {
                                    if (fragment.getActivity() != null) {
                                        ua.y1_2 frameWaiter = requestmanagerretriever.A;
                                        fragment.getActivity();
                                        Objects.requireNonNull(frameWaiter);
                                    }
                                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                    glidemanager = requestmanagerretriever.d(fragment.getActivity(), childFragmentManager, fragment,
                                            fragment.isVisible());
                                } else {
                                    glidemanager = requestmanagerretriever.f(fragment.getActivity().getApplicationContext());
                                }
                            }
                        }
                    } else {
                        glidemanager = requestmanagerretriever.f(imageview.getContext().getApplicationContext());
                    }
                }

                RequestBuilder imagerequestbuilder = glidemanager.l().v(itemuri);
                lc.a_2.i(imagerequestbuilder, "with(this).asBitmap().load(imageUri)");
                q4.m_2.a();
                // Apply the transformation matching the view's scale type
                m4.a_2 baserequestoptions;
                // The scale-type transformation is applied to a clone, so the builder's own
                // options stay unchanged. Scale types without a case, such as CENTER or MATRIX,
                // use the builder as it is.
                if (!m4.a_2.e(imagerequestbuilder.t, 2048) && imagerequestbuilder.G && imageview.getScaleType() != null) {
                    switch (imageview.getScaleType()) {
                        case CENTER_CROP:
                            baserequestoptions = imagerequestbuilder.clone().f(e4.n_2.c, new e4.h());
                            break;
                        case CENTER_INSIDE:
                            baserequestoptions = imagerequestbuilder.clone().f(e4.n_2.b, new e4.i_2());
                            baserequestoptions.R = true;
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            baserequestoptions = imagerequestbuilder.clone().f(e4.n_2.a, new e4.t_2());
                            baserequestoptions.R = true;
                            break;
                        case FIT_XY:
                            baserequestoptions = imagerequestbuilder.clone().f(e4.n_2.b, new e4.i_2());
                            baserequestoptions.R = true;
                            break;
                        default:
                            baserequestoptions = imagerequestbuilder;
                            break;
                    }
                } else {
                    baserequestoptions = imagerequestbuilder;
                }

                GlideContext glidecontext = imagerequestbuilder.W;
                Class clazz = imagerequestbuilder.V;
                Objects.requireNonNull(glidecontext.c);
                n4.b_2 impl;
                // Bitmap requests get a bitmap target and Drawable subtypes get a drawable target;
                // any other transcode class throws.
                if (Bitmap.class.equals(clazz)) {
                    impl = new n4.b_2(imageview, 0);
                } else {
                    if (!Drawable.class.isAssignableFrom(clazz)) {
                        throw new IllegalArgumentException("Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }

                    impl = new n4.b_2(imageview, 1);
                }

                imagerequestbuilder.u(impl, baserequestoptions);

                // After the load starts, the zoom is reapplied at its current level with focus
                // 1.0, 1.0 and the same scale type.
                if (imageview instanceof ImageZoomView) {
                    ImageZoomView var = (ImageZoomView) imageview;
                    var.setZoom(var.currentZoom, 1.0F, 1.0F, var.zoomScaleType);
                }
            }
        }
    }

    @Override
    public final boolean j() {

        synchronized (this) {
            return dirtyFlags != 0L ? true : false;
        }


    }

    @Override
    public final boolean setVariable(int variableid, Object variable) {
            item = (AlbumHolder) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            d(4);
            p();
            return true;
    }

    @Override
    public final boolean onFieldChange(int mlocalfieldid, Object obj, int localfieldid) {
        return false;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
