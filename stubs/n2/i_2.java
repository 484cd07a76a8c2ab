// Stand-in for Media3's Id3Decoder under the merged name n2.i_2; f is its no-frames predicate.
package n2;

public final class i_2 {
    public static final g1.c_2 f = new g1.c_2() {
    };

    private i_2() {
    }
}
