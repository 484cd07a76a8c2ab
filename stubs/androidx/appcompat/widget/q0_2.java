// Stand-in for an AppCompat widget SavedState under the name androidx.appcompat.widget.q0_2 (built from a Parcel by a merged creator); not reached.
package androidx.appcompat.widget;

import android.os.Parcel;

public class q0_2 {
    public q0_2(Parcel parcel) {
    }
}
