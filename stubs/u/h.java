// Stand-in for R8's enum-ordinal helper (u.h); b gives the ordinal of an enum value, 0 otherwise.
package u;

public final class h {
    private h() {
    }

    public static int b(Object value) {
        return value instanceof Enum ? ((Enum) value).ordinal() : 0;
    }
}
