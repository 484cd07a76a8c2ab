// Stand-in for AndroidX Activity's IntentSenderRequest (its Parcel constructor is package-private) under the name androidx.activity.result.j_2 (built from a Parcel by a merged creator); not reached.
package androidx.activity.result;

import android.os.Parcel;

public class j_2 {
    /**
     * Ignores the parcel, which the library reads.
     */
    public j_2(Parcel parcel) {
    }
}
