// Stand-in for a library parcelable (library unclear) under the name records.ParcelItem (built from a Parcel by a merged creator); not reached.
package records;

import android.os.Parcel;

public class ParcelItem {
    public ParcelItem(Parcel parcel) {
    }
}
