// Stand-in for Gson's TypeAdapter under its obfuscated name (Gson is not served here).
package r9;

public abstract class k0_2 {
    public abstract Object b(y9.a_2 in);

    public abstract void c(y9.b_2 out, Object value);
}
