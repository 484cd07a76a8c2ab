// Stand-in for AndroidX Activity's ActivityResult (its Parcel constructor is package-private) under the name androidx.activity.result.a_2 (built from a Parcel by a merged creator); not reached.
package androidx.activity.result;

import android.os.Parcel;

public class a_2 {
    /**
     * Ignores the parcel, which the library reads.
     */
    public a_2(Parcel parcel) {
    }
}
