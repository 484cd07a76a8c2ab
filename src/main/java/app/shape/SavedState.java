/*
 * Saved view state that carries one checked flag alongside the superclass state; writeToParcel
 * writes the super state and then the flag as an int, and the parcel constructor reads them back
 * in the same order.
 */
package app.shape;

import androidx.appcompat.widget.a3_2;

/**
 * saved state of the parcellable
 */
public final class SavedState extends androidx.customview.view.AbsSavedState {
  public static final android.os.Parcelable.Creator<SavedState> CREATOR =
    new a3_2(7);
  public boolean checked;

  @Override
  public final void writeToParcel(android.os.Parcel parcel, int flags) {
    parcel.writeParcelable(getSuperState(), flags);
    parcel.writeInt(checked ? 1 : 0);
  }

  public SavedState(android.os.Parcelable superState) {
    super(superState);
  }

  public SavedState(android.os.Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    if (classLoader == null) {
      SavedState.class.getClassLoader();
    }
    // Any stored value other than 1 restores as unchecked.
    checked = parcel.readInt() == 1;
  }
}
