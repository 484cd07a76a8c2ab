// Stand-in for a library parcelable (library unclear) under the name state.ParcelHolder (built from a Parcel by a merged creator); not reached.
package state;

import android.os.Parcel;

public class ParcelHolder {
    public ParcelHolder(Parcel parcel) {
    }
}
