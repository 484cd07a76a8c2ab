// Stand-in for Google datatransport's TransportBackend under an obfuscated name.
package x5;

public interface d_2 {
    Object a(z5.i_2 event);
}
