/*
 * Turns parcels back into objects for one of 29 parcelable kinds plus a fallback, with the kind
 * fixed when the creator is built. createFromParcel and newArray switch on the same kind value, so
 * a creator built for kind 3 yields RatingCompat instances and RatingCompat arrays. Kind 0 leaves
 * the switch and reaches the trailing MediaItem return, while any value outside 0 to 28 takes the
 * default branch and builds ParcelDefault. Most branches hand the parcel to the target type's own
 * constructor. Kinds 1, 3 and 17 read fields here, so their read order must match the order the
 * data was written in.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.j_2;
import androidx.appcompat.widget.q0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.t0_2;

import state.ParcelHolder;

import records.ParcelEntry;
import records.ParcelItem;
import records.ParcelQuery;
import records.ParcelRecord;

import java.util.Objects;

import keys.ResourceKey;

import blobs.ParcelBlob;

import slots.ParcelPair;
import slots.ParcelSlot;

import containers.ParcelList;
import containers.ParcelMap;

import messages.ParcelCodec;
import messages.ParcelDefault;
import messages.ParcelHeader;
import messages.ParcelPayload;
import messages.ParcelRequest;
import messages.ParcelResponse;
import messages.ParcelStatus;

import widgets.ParcelState;

/**
 * Parcelable creator shared by several parcelable types; {@link #kind} selects the type.
 */
public final class a_2 implements Parcelable.Creator {
    /**
     * Set once in the constructor and read by both methods, so one creator always pairs a single
     * element type with its array type.
     */
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /**
     * The parcel must be positioned at the start of data written for the type this kind selects,
     * because each branch consumes it from the current position.
     */
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            // Reached for any kind outside 0 to 28, for example -1 or 29.
            default: {
                return new ParcelDefault(parcel);
            }
            case 28: {
                return new ParcelCodec(parcel);
            }
            case 27: {
                return new ParcelPayload(parcel);
            }
            case 26: {
                return new ParcelHeader(parcel);
            }
            case 25: {
                return new messages.ParcelStatus(parcel);
            }
            case 24: {
                return new messages.ParcelResponse(parcel);
            }
            case 23: {
                return new ParcelRequest(parcel);
            }
            case 22: {
                return new ParcelMap(parcel);
            }
            case 21: {
                return new ParcelList(parcel);
            }
            case 20: {
                return new ParcelPair(parcel);
            }
            case 19: {
                return new ParcelSlot(parcel);
            }
            case 18: {
                return new ParcelBlob(parcel);
            }
            case 17: {
                // The string is read before the int, so the writer must have put them in that
                // order.
                String name = parcel.readString();
                // A null string in the parcel throws NullPointerException here, before the int is
                // read.
                Objects.requireNonNull(name);
                int value = parcel.readInt();
                // The constructor takes the int first and the name second, the reverse of the
                // order they were read in.
                return new ResourceKey(value, name);
            }
            case 16: {
                return new ParcelEntry(parcel);
            }
            case 15: {
                return new ParcelItem(parcel);
            }
            case 14: {
                return new ParcelQuery(parcel);
            }
            case 13: {
                return new ParcelRecord(parcel);
            }
            case 12: {
                return new t0_2(parcel);
            }
            case 11: {
                return new androidx.fragment.app.q0_2(parcel);
            }
            case 10: {
                return new l0_2(parcel);
            }
            case 9: {
                return new androidx.fragment.app.b_2(parcel);
            }
            case 8: {
                return new ParcelState(parcel);
            }
            case 7: {
                return new q0_2(parcel);
            }
            case 6: {
                return new j_2(parcel);
            }
            case 5: {
                return new androidx.activity.result.a_2(parcel);
            }
            case 4: {
                return new ParcelHolder(parcel);
            }
            case 3: {
                // Java evaluates arguments left to right, so the int is read before the float,
                // matching a parcel written as int then float.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            }
            case 2: {
                return new MediaMetadataCompat(parcel);
            }
            case 1: {
                // The platform creator decodes the whole description. When it yields null, this
                // branch returns null instead of a compat object.
                Object object = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat mediaDescriptionCompat = null;
                if (object != null) {
                    MediaDescription description = (MediaDescription)object;
                    String mediaId = b_2.g(description);
                    CharSequence title = b_2.i(description);
                    CharSequence subtitle = b_2.h(description);
                    CharSequence text = b_2.c(description);
                    Bitmap bitmap = b_2.e(description);
                    Uri uri = b_2.f(description);
                    Bundle bundle = b_2.d(description);
                    if (bundle != null) {
                        bundle = android.support.v4.media.session.b_2.a(bundle);
                    }
                    Uri mediaUri = null;
                    // The media URI is looked up only in non-null extras.
                    if (bundle != null) {
                        mediaUri = (Uri)bundle.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    // The media URI travelled in the extras; strip the helper keys again.
                    if (mediaUri != null) {
                        // Reaching here means the extras are non-null. When they hold the flag and
                        // exactly two entries, the URI and the flag, they are dropped entirely.
                        // For example, {MEDIA_URI, NULL_BUNDLE_FLAG} becomes null, while
                        // {MEDIA_URI, x} keeps only x after both removals, and removing the absent
                        // flag has no effect.
                        if (bundle.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && bundle.size() == 2) {
                            bundle = null;
                        } else {
                            bundle.remove("android.support.v4.media.description.MEDIA_URI");
                            bundle.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    Uri resolvedUri = mediaUri;
                    // A URI found in the extras takes precedence. Only when the extras have none
                    // is the value taken from c_2.a on the platform description.
                    if (mediaUri == null) {
                        resolvedUri = c_2.a(description);
                    }
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, text, bitmap, uri, bundle, resolvedUri);
                    mediaDescriptionCompat.B = description;
                }
                return mediaDescriptionCompat;
            }
            case 0: 
        }
        // Only kind 0 reaches this return, because every other case returns inside the switch.
        return new MediaBrowserCompat$MediaItem(parcel);
    }

    /**
     * Mirrors createFromParcel kind for kind, so each array matches the element type built there.
     * A negative size throws NegativeArraySizeException.
     */
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default: {
                // As in createFromParcel, any kind outside 0 to 28 gets ParcelDefault arrays.
                return new ParcelDefault[size];
            }
            case 28: {
                return new ParcelCodec[size];
            }
            case 27: {
                return new ParcelPayload[size];
            }
            case 26: {
                return new ParcelHeader[size];
            }
            case 25: {
                return new ParcelStatus[size];
            }
            case 24: {
                return new ParcelResponse[size];
            }
            case 23: {
                return new ParcelRequest[size];
            }
            case 22: {
                return new ParcelMap[size];
            }
            case 21: {
                return new ParcelList[size];
            }
            case 20: {
                return new ParcelPair[size];
            }
            case 19: {
                return new ParcelSlot[size];
            }
            case 18: {
                return new ParcelBlob[size];
            }
            case 17: {
                return new ResourceKey[size];
            }
            case 16: {
                return new ParcelEntry[size];
            }
            case 15: {
                return new ParcelItem[size];
            }
            case 14: {
                return new ParcelQuery[size];
            }
            case 13: {
                return new ParcelRecord[size];
            }
            case 12: {
                return new t0_2[size];
            }
            case 11: {
                return new androidx.fragment.app.q0_2[size];
            }
            case 10: {
                return new l0_2[size];
            }
            case 9: {
                return new androidx.fragment.app.b_2[size];
            }
            case 8: {
                return new ParcelState[size];
            }
            case 7: {
                return new q0_2[size];
            }
            case 6: {
                return new j_2[size];
            }
            case 5: {
                return new androidx.activity.result.a_2[size];
            }
            case 4: {
                return new ParcelHolder[size];
            }
            case 3: {
                return new RatingCompat[size];
            }
            case 2: {
                return new MediaMetadataCompat[size];
            }
            case 1: {
                // Kind 1 builds arrays of MediaDescriptionCompat, although createFromParcel can
                // return a null element for this kind.
                return new MediaDescriptionCompat[size];
            }
            case 0: 
        }
        // Kind 0 again falls out of the switch to this array type.
        return new MediaBrowserCompat$MediaItem[size];
    }
}
