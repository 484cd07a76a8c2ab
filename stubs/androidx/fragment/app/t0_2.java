// Stand-in for an AndroidX Fragment state parcelable (package-private in the real library) under the name androidx.fragment.app.t0_2 (built from a Parcel by a merged creator); not reached.
package androidx.fragment.app;

import android.os.Parcel;

public class t0_2 {
    public t0_2(Parcel parcel) {
    }
}
