// Stand-in for a library parcelable (library unclear) under the name slots.ParcelSlot (built from a Parcel by a merged creator); not reached.
package slots;

import android.os.Parcel;

public class ParcelSlot {
    public ParcelSlot(Parcel parcel) {
    }
}
