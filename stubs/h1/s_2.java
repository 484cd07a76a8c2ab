// Stand-in for Media3's ParsableByteArray under the merged name h1.s_2; plain bodies.
package h1;

public class s_2 {
    public byte[] a;
    public int b;

    public s_2(int size) {
        this.a = new byte[size];
    }

    /** reset(limit) */
    public void A(int limit) {
        // Unlike ParcelableByteArray.reset, no limit is kept, so reads are not bounded by it.
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
    }

    /** skipBytes */
    public void E(int count) {
        // No bounds check, unlike Media3, which throws when the new position passes the limit.
        b += count;
    }

    /** readUnsignedInt24 */
    public int v() {
        // Always 0 without moving b, while Media3 reads three bytes and advances by three.
        return 0;
    }

    /** readLong */
    public long m() {
        return 0L;
    }
}
