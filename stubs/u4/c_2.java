// Stand-in for a merged library object built with a kind (u4.c_2); library unclear, nothing calls it.
package u4;

public class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
