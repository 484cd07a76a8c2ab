// Stand-in for an AndroidX Fragment state parcelable (package-private in the real library) under the name androidx.fragment.app.b_2 (built from a Parcel by a merged creator); not reached.
package androidx.fragment.app;

import android.os.Parcel;

public class b_2 {
    public b_2(Parcel parcel) {
    }
}
