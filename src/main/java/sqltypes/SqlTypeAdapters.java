/*
 * Checks once, at class load, whether java.sql.Date is available. When it is, the class publishes
 * the factories and adapters for the SQL types; otherwise each is set to null. Callers must check
 * SQL_TYPES_SUPPORTED or test for null before using any of them.
 */
package sqltypes;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Type adapters for {@code java.sql.Date}, {@code java.sql.Time}, and {@code
 * java.sql.Timestamp}.
 */
public abstract class SqlTypeAdapters {
  public static final boolean SQL_TYPES_SUPPORTED;

  static {
    boolean sqlTypesSupported;
    try {
      // Class.forName throws ClassNotFoundException on a runtime without java.sql, which marks the
      // SQL types as unsupported.
      Class.forName("java.sql.Date");
      sqlTypesSupported = true;
    } catch (ClassNotFoundException e) {
      sqlTypesSupported = false;
    }
    SQL_TYPES_SUPPORTED = sqlTypesSupported;
  }

  /**
   * Factory for {@link java.sql.Date} type adapter.
   */
  public static SqlTypeFactory dateFactory;

  /**
   * Factory for {@link java.sql.Timestamp} type adapter.
   */
  public static SqlTypeFactory timestampFactory;

  public static u9.a_2 dateAdapter;
  public static u9.a_2 timeAdapter;
  public static u9.a_2 timestampAdapter;

  static {
    // Static initializers run in the order they appear in the source, so SQL_TYPES_SUPPORTED is
    // already set when this block reads it.
    if (SQL_TYPES_SUPPORTED) {
      dateFactory = new SqlTypeFactory(Date.class, 0);
      timestampFactory = new SqlTypeFactory(Timestamp.class, 1);
      dateAdapter = SqlDateTypeAdapter.FACTORY;
      timeAdapter = SqlTimeTypeAdapter.FACTORY;
      timestampAdapter = SqlTimestampTypeAdapter.FACTORY;
    } else {
      dateFactory = null;
      timestampFactory = null;
      dateAdapter = null;
      timeAdapter = null;
      timestampAdapter = null;
    }
  }
}
