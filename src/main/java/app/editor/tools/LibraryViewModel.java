/*
 * Backs the photo library screen. It checks the needed read permission, groups device images into
 * albums, and loads the chosen album's photos into the grid adapter. When permission is already
 * held, loadAlbums runs at once; otherwise a CallbackConsumer of kind 1 waits on permission events
 * and loads albums when a grant arrives. loadAlbums fills the album spinner and ends with
 * selectAlbum(""). That call loads photos on an io thread and hands them to CallbackConsumer kind
 * 0 on the main thread. dispose drops the permission subscription.
 */
package app.editor.tools;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import analytics.AnalyticsSession;
import app.editor.MediaImageLoader;
import app.editor.PermissionManager;
import app.media.AlbumInfo;
import app.mediastore.MediaType;
import app.messaging.NotificationManager;
import kotlin.jvm.internal.Intrinsics;
import app.tracking.TrackingTask;
import app.ui.adapters.FolderAdapter;
import app.ui.adapters.PhotoClickListener;
import app.ui.adapters.UploadClickListener;
import app.ui.adapters.UploadPhotoAdapter;
import com.garlavia.App;
import com.skylum.garlavia.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class LibraryViewModel extends BaseViewModel implements UploadClickListener, PhotoClickListener {
    public final UploadPhotoAdapter albumAdapter;
    public final FolderAdapter albumSpinner;
    /**
     * Permission-event subscription; it is replaced on each failed check and disposed by dispose.
     */
    public Disposable subscription;
    /**
     * Whether the album list is open. toggleExpanded needs it non-null, and selectAlbum always
     * closes it.
     */
    public ObservableField expanded;
    public ObservableField permissionGranted;
    /**
     * Shown album label; it starts empty, then holds the chosen name or the all_albums string.
     */
    public ObservableField selectedAlbum;

    public LibraryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.albumAdapter = new UploadPhotoAdapter(this);
        this.albumSpinner = new FolderAdapter(this);
        this.selectedAlbum = new ObservableField("");
        this.expanded = new ObservableField(Boolean.FALSE);
        this.permissionGranted = new ObservableField(Boolean.FALSE);
    }

    @Override
    public final void checkPermissions() {
        // On API 33 and up, READ_MEDIA_IMAGES alone is enough. Below that, READ_EXTERNAL_STORAGE
        // is needed, plus WRITE_EXTERNAL_STORAGE on API 29 and lower.
        if (Build.VERSION.SDK_INT >= 33 ? PermissionManager.isGranted("android.permission.READ_MEDIA_IMAGES") : PermissionManager.isGranted("android.permission.READ_EXTERNAL_STORAGE") && (Build.VERSION.SDK_INT > 29 || PermissionManager.isGranted("android.permission.WRITE_EXTERNAL_STORAGE"))) {
            this.permissionGranted.set(Boolean.TRUE);
            loadAlbums();
            Observable resultEvents = PermissionManager.resultEvents;
            Objects.requireNonNull(resultEvents);
            resultEvents.take(1).subscribe(result -> { });
            // Below API 33, notifications are enabled without any check. From 33 on, they follow
            // the POST_NOTIFICATIONS grant.
            if (Build.VERSION.SDK_INT >= 33) {
                if (PermissionManager.isGranted("android.permission.POST_NOTIFICATIONS")) {
                    NotificationManager.INSTANCE.enable();
                } else {
                    NotificationManager.INSTANCE.disable();
                }
            } else {
                NotificationManager.INSTANCE.enable();
            }
            // Copying the empty array to length 1 gives a one-slot array whose null entry is
            // filled next.
            String[] notificationPermission = (String[]) Arrays.copyOf(new String[0], 1);
            notificationPermission[0] = "android.permission.POST_NOTIFICATIONS";
            Activity activity = PermissionManager.activity;
            // Asks for the notification permission with request code 1002, distinct from the 1001
            // used for reading below. Nothing is asked when PermissionManager.activity is null.
            if (activity != null && Build.VERSION.SDK_INT >= 33 && !PermissionManager.isGranted("android.permission.POST_NOTIFICATIONS")) {
                activity.requestPermissions(notificationPermission, 1002);
            }
        } else {
            // Any earlier subscription is disposed before a new one is made, so repeated checks
            // keep at most one listener.
            Disposable observer = this.subscription;
            if (observer != null) {
                observer.dispose();
            }
            this.subscription = PermissionManager.permissionEvents.subscribe(new CallbackConsumer(this, 1));
        }
        // This runs whether or not the check above passed. It asks only for permissions still
        // missing and asks nothing when all are held. Example: on API 28 with neither granted,
        // requested ends as READ_EXTERNAL_STORAGE then WRITE_EXTERNAL_STORAGE.
        String[] requested = new String[0];
        if (Build.VERSION.SDK_INT >= 33) {
            if (!PermissionManager.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                String[] copy = (String[]) Arrays.copyOf(requested, 1);
                copy[0] = "android.permission.READ_MEDIA_IMAGES";
                requested = copy;
            }
        } else {
            if (!PermissionManager.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                String[] copy = (String[]) Arrays.copyOf(requested, 1);
                copy[0] = "android.permission.READ_EXTERNAL_STORAGE";
                requested = copy;
            }
            if (Build.VERSION.SDK_INT <= 29 && !PermissionManager.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                // The array grows by one so the write permission is appended after any read
                // permission already in it.
                String[] copy = (String[]) Arrays.copyOf(requested, requested.length + 1);
                copy[requested.length] = "android.permission.WRITE_EXTERNAL_STORAGE";
                requested = copy;
            }
        }
        if (!(requested.length == 0)) {
            Activity activity = PermissionManager.activity;
            if (activity != null) {
                activity.requestPermissions(requested, 1001);
            }
        }
    }

    @Override
    public final void dispose() {
        Disposable observer = this.subscription;
        if (observer != null) {
            observer.dispose();
        }
    }

    /**
     * Queries every external image, newest first, and counts images per bucket id. A bucket gets
     * its AlbumInfo from its first row with a non-null display name. Rows are counted only once
     * their bucket has an entry.
     */
    public final void loadAlbums() {
        int idIndex;
        int bucketIdIndex;
        int bucketNameIndex;
        Uri contentUri = MediaStore.Images.Media.getContentUri("external");
        String[] projection = {"_id", "datetaken", "bucket_id", "bucket_display_name"};
        HashMap foundAlbums = new HashMap();
        Cursor cursor = getApplication().getContentResolver().query(contentUri, projection, null, null, "datetaken DESC");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    idIndex = cursor.getColumnIndexOrThrow("_id");
                    bucketIdIndex = cursor.getColumnIndexOrThrow("bucket_id");
                    bucketNameIndex = cursor.getColumnIndexOrThrow("bucket_display_name");
                    do {
                        String bucketId = cursor.getString(bucketIdIndex);
                        AlbumInfo albumInfo = (AlbumInfo) foundAlbums.get(bucketId);
                        if (albumInfo == null) {
                            String displayName = cursor.getString(bucketNameIndex);
                            if (displayName != null) {
                                long id = cursor.getLong(idIndex);
                                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                Intrinsics.checkNotNullExpressionValue(ContentUris.withAppendedId(uri, id), "withAppendedId(\n        …                        )");
                                Intrinsics.checkNotNullExpressionValue(bucketId, "bucketId");
                                AlbumInfo created = new AlbumInfo(bucketId, displayName);
                                foundAlbums.put(bucketId, created);
                                albumInfo = created;
                            } else {
                                albumInfo = null;
                            }
                        }
                        if (albumInfo != null) {
                            albumInfo.count++;
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                // On any failure, the cursor is closed with the error attached and the error is
                // rethrown, so the spinner stays as it was.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        Collection values = foundAlbums.values();
        Intrinsics.checkNotNullExpressionValue(values, "foundAlbums.values");
        // String.compareTo is case-sensitive, so "Zoo" sorts before "album". Buckets that share a
        // name each keep their own entry.
        Iterable sorted = CollectionsKt.sortedWith(CollectionsKt.toList(values), (a, b) -> ((AlbumInfo) a).name.compareTo(((AlbumInfo) b).name));
        ArrayList albumNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            albumNames.add(((AlbumInfo) it.next()).name);
        }
        // The empty name at index 0 is the all-albums choice that selectAlbum shows with the
        // all_albums label.
        albumNames.add(0, "");
        FolderAdapter folderAdapter = this.albumSpinner;
        Objects.requireNonNull(folderAdapter);
        folderAdapter.items = albumNames;
        folderAdapter.notifyDataSetChanged();
        // Ends by selecting all albums, which also resets the label and closes the list.
        selectAlbum("");
    }

    public final void toggleExpanded() {
        Object wasExpanded = expanded.get();
        // Throws if expanded has been set to null.
        Intrinsics.checkNotNull(wasExpanded);
        expanded.set(Boolean.valueOf(!((Boolean) wasExpanded).booleanValue()));
    }

    public final void selectAlbum(String albumName) {
        String label;
        // An empty name is reported to tracking as "All".
        if (TextUtils.isEmpty(albumName)) {
            label = "All";
        } else {
            label = albumName;
        }
        // Each selection starts its own thread for the tracking call.
        new Thread(new TrackingTask("Library", "Library", "Select Album", label, 3)).start();
        MediaType mediaType = MediaType.IMAGE;
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Application appContext = getApplication();
        ContentResolver contentResolver = appContext.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "App.instance.contentResolver");
        // albumName is passed unchanged as the album filter, so the empty string reaches the loader
        // as-is.
        MediaImageLoader loader = new MediaImageLoader(contentResolver, mediaType.uri, mediaType.projection, mediaType.selection, albumName, new AnalyticsSession());
        // The query runs on the io scheduler, its items are collected into one list, and consumer kind 0
        // receives it on the main thread and replaces the adapter items.
        Observable.create(loader::loadImages).subscribeOn(Schedulers.io()).toList().toObservable()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackConsumer(this, 0));
        ObservableField selected = this.selectedAlbum;
        // Only the shown label is swapped for the localized all_albums string.
        if (albumName.length() == 0) {
            albumName = appContext.getString(R.string.all_albums);
        }
        selected.set(albumName);
        this.expanded.set(Boolean.FALSE);
    }
}
