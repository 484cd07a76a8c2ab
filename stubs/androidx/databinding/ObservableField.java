// Stand-in for the data-binding runtime's ObservableField (not served here); the value is held in field `u`, its R8 name.
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;

    /** The value (mValue under its R8 name). */
    public T u;

    public ObservableField(T value) {
        u = value;
    }

    public ObservableField() {
    }

    public T get() {
        return u;
    }

    public void set(T value) {
        if (value != u) {
            u = value;
            notifyChange();
        }
    }

    /** R8 name of set. */
    @SuppressWarnings("unchecked")
    public void e(Object value) {
        set((T) value);
    }
}
