// Stand-in for a library parcelable (library unclear) under the name messages.ParcelRequest (built from a Parcel by a merged creator); not reached.
package messages;

import android.os.Parcel;

public class ParcelRequest {
    public ParcelRequest(Parcel parcel) {
    }
}
