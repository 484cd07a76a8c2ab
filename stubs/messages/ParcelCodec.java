// Stand-in for a library parcelable (library unclear) under the name messages.ParcelCodec (built from a Parcel by a merged creator); not reached.
package messages;

import android.os.Parcel;

public class ParcelCodec {
    public ParcelCodec(Parcel parcel) {
    }
}
