/*
 * Queries a content provider and streams each matching image row as an ImageItem through an RxJava
 * emitter, keeping only rows whose bucket matches bucketName. loadImages takes an
 * ObservableEmitter, so it serves as the body of an Observable source. Disposal is checked before
 * querying, before each item and before completion, so a disposed subscriber receives nothing
 * more, though the cursor walk itself continues to the end. Selection and its arguments are always
 * null, so all filtering happens in Java.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import analytics.AnalyticsSession;
import io.reactivex.rxjava3.core.ObservableEmitter;
import app.model.ImageItem;

public final class MediaImageLoader {
    public final String bucketName;
    public final AnalyticsSession cursorHandler;
    public final String[] projection;
    public final ContentResolver resolver;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;
    public final Uri uri;

    public MediaImageLoader(ContentResolver contentResolver, Uri uri, String[] projection, String sortOrder, String bucketName, AnalyticsSession handler) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.projection = projection;
        this.selection = null;
        this.selectionArgs = null;
        this.sortOrder = sortOrder;
        this.bucketName = bucketName;
        this.cursorHandler = handler;
    }

    public final void loadImages(ObservableEmitter emitter) {
        ContentResolver contentResolver = this.resolver;
        Uri uri = this.uri;
        String[] projection = this.projection;
        String sortOrder = this.sortOrder;
        AnalyticsSession handler = this.cursorHandler;
        Intrinsics.checkNotNullParameter(contentResolver, "$cr");
        Intrinsics.checkNotNullParameter(uri, "$uri");
        Intrinsics.checkNotNullParameter(projection, "$projection");
        Intrinsics.checkNotNullParameter(sortOrder, "$sortOrder");
        Intrinsics.checkNotNullParameter(handler, "$cursorHandler");
        if (!emitter.isDisposed()) {
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, projection, this.selection, this.selectionArgs, sortOrder);
                // Column 0 is read as the id and column 1 as the date, so the projection must list
                // them first in that order and also include bucket_display_name, or
                // getColumnIndexOrThrow throws and the stream ends with onError.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("bucket_display_name");
                        String bucket = this.bucketName;
                        // An empty bucketName keeps every row; null keeps only rows whose bucket
                        // is null, because areEqual is null-safe; any other name must match
                        // exactly, e.g. "Camera" keeps only rows from Camera.
                        if ((bucket != null && bucket.length() == 0) || Intrinsics.areEqual(bucket, cursor.getString(columnIndexOrThrow))) {
                            long id = cursor.getLong(0);
                            long date = cursor.getLong(1);
                            // The item URI is built on the external images URI whatever uri was
                            // queried.
                            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(\n        …     id\n                )");
                            ImageItem imageItem = new ImageItem(id, withAppendedId, date);
                            if (!emitter.isDisposed()) {
                                emitter.onNext(imageItem);
                            }
                        }
                    } while (cursor.moveToNext());
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } catch (Exception error) {
                emitter.onError(error);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
