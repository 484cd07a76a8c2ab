// Stand-in for a merged class (q9.c_2: Glide request-options factory and Media3 ID3 peek); plain bodies.
package q9;

public class c_2 {
    public final Object target;
    public final int kind;

    public c_2(int kind) {
        this(null, kind);
    }

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Media3 Id3Peeker.peekId3Data: no metadata. */
    public f1.p0_2 K(c2.o_2 input, g1.c_2 framePredicate) {
        return null;
    }
}
