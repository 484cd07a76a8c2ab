// Stand-in for Google datatransport's TransportContext under an obfuscated name.
package z5;

public final class l_2 {
    public String a;
}
