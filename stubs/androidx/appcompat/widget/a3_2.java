// Stand-in for a merged Parcelable.ClassLoaderCreator of AppCompat (a3_2); library kinds, plain bodies.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

public class a3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public a3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Gives null, as do the other two methods; library creators build the objects.
        return null;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return null;
    }
}
