package app.parcel;

import android.os.Parcel;

/**
 * exception thrown from the parcell
 */
public final class ParcelException extends RuntimeException {

  /**
   * create a exception on the parcel
   * @param message to display
   * @param parcel current parcel
   */
  public ParcelException(String message, Parcel parcel) {
    // Adds the parcel's position and size to the message, e.g. "bad Parcel: pos=8 size=16".
    super(new StringBuilder(String.valueOf(message).length() + 41).append(
        message)
      .append(" Parcel: pos=")
      .append(parcel.dataPosition())
      .append(" size=")
      .append(parcel.dataSize())
      .toString());
  }
}
