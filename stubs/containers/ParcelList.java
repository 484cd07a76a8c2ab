// Stand-in for a library parcelable (library unclear) under the name containers.ParcelList (built from a Parcel by a merged creator); not reached.
package containers;

import android.os.Parcel;

public class ParcelList {
    public ParcelList(Parcel parcel) {
    }
}
