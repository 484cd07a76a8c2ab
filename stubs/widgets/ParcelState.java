// Stand-in for a library parcelable (library unclear) under the name widgets.ParcelState (built from a Parcel by a merged creator); not reached.
package widgets;

import android.os.Parcel;

public class ParcelState {
    public ParcelState(Parcel parcel) {
    }
}
