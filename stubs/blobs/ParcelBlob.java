// Stand-in for a library parcelable (library unclear) under the name blobs.ParcelBlob (built from a Parcel by a merged creator); not reached.
package blobs;

import android.os.Parcel;

public class ParcelBlob {
    public ParcelBlob(Parcel parcel) {
    }
}
