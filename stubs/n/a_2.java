// Stand-in for a merged library object built with a kind (n.a_2); library unclear, nothing calls it.
package n;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
