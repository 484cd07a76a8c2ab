// Stand-in for Gson's DefaultDateTypeAdapter.DateType (Gson is not served here).
package sqltypes;

public final class SqlTypeFactory {
    public SqlTypeFactory(Class dateClass, int kind) {
    }
}
