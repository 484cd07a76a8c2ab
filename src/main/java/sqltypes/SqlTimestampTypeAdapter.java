/*
 * Reads and writes java.sql.Timestamp through a wrapped date adapter. The timestamp keeps only the
 * precision that adapter's text format carries.
 */
package sqltypes;

import java.sql.Timestamp;
import java.util.Date;

import r9.k0_2;

public final class SqlTimestampTypeAdapter extends k0_2 {
  public static final u9.a_2 FACTORY = new u9.a_2(5);

  public final k0_2 dateAdapter;

  public SqlTimestampTypeAdapter(k0_2 dateTypeAdapter) {
    this.dateAdapter = dateTypeAdapter;
  }

  @Override
  public final Object b(y9.a_2 in) {
    Date date = (Date) dateAdapter.b(in);
    // A null read from the wrapped adapter stays null instead of becoming a Timestamp.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public final void c(y9.b_2 out, Object o) {
    Timestamp value = (Timestamp) o;
    // A Timestamp is a java.util.Date, so it is passed as-is to the date adapter for writing.
    dateAdapter.c(out, value);
  }
}
