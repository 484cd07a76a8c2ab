/*
 * Converts java.sql.Time values to and from 12-hour text with an AM/PM marker, using the pattern
 * "hh:mm:ss a". A null value is read and written as a null token. The shared SimpleDateFormat is
 * not thread-safe, so every use of it is synchronized on the adapter.
 */
package sqltypes;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import r9.a0_2;
import r9.k0_2;

public final class SqlTimeTypeAdapter extends k0_2 {
  public static final u9.a_2 FACTORY = new u9.a_2(4);

  // Access to this field is synchronized on `this`.
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public final Object b(y9.a_2 in) {
    Time time;
    // When z() reports 9, the token is consumed with v() and null is returned without parsing.
    if (in.z() == 9) {
      in.v();
      time = null;
    } else {
      String text = in.x();
      try {
        synchronized (this) {
          java.util.Date date = format.parse(text);
          // The pattern holds no date, so the parsed value falls on the epoch day in the default
          // time zone.
          time = new Time(date.getTime());
        }
      } catch (ParseException e) {
        // A parse failure is wrapped with the offending text and the reader's path from l().
        throw new a0_2(
            "Failed parsing '" + text + "' as SQL Time; at path " + in.l(), e);
      }
    }
    return time;
  }

  @Override
  public final void c(y9.b_2 out, Object o) {
    Time value = (Time) o;
    if (value == null) {
      out.k();
    } else {
      String timeFormatAsString;
      synchronized (this) {
        timeFormatAsString = format.format(value);
      }
      out.s(timeFormatAsString);
    }
  }
}
