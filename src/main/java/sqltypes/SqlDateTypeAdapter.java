/*
 * Converts java.sql.Date values to and from text in the pattern "MMM d, yyyy". A null value is
 * read and written as a null token. SimpleDateFormat is not thread-safe, so every use of the one
 * shared instance is synchronized on the adapter.
 */
package sqltypes;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import r9.a0_2;
import r9.k0_2;

public final class SqlDateTypeAdapter extends k0_2 {
  public static final u9.a_2 FACTORY = new u9.a_2(3);

  // Access to this field is synchronized on `this`.
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override
  public final Object b(y9.a_2 in) {
    Date date;
    // When z() reports 9, the token is consumed with v() and null is returned without parsing.
    if (in.z() == 9) {
      in.v();
      date = null;
    } else {
      String text = in.x();
      try {
        synchronized (this) {
          java.util.Date utilDate = format.parse(text);
          // The parsed value is copied by milliseconds into a java.sql.Date.
          date = new Date(utilDate.getTime());
        }
      } catch (ParseException e) {
        // A parse failure is wrapped with the offending text and the reader's path from l().
        throw new a0_2(
            "Failed parsing '" + text + "' as SQL Date; at path " + in.l(), e);
      }
    }
    return date;
  }

  @Override
  public final void c(y9.b_2 out, Object o) {
    Date value = (Date) o;
    if (value == null) {
      out.k();
    } else {
      String dateFormatAsString;
      synchronized (this) {
        dateFormatAsString = format.format(value);
      }
      out.s(dateFormatAsString);
    }
  }
}
