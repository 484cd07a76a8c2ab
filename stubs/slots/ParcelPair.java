// Stand-in for a library parcelable (library unclear) under the name slots.ParcelPair (built from a Parcel by a merged creator); not reached.
package slots;

import android.os.Parcel;

public class ParcelPair {
    public ParcelPair(Parcel parcel) {
    }
}
