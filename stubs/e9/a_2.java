// Stand-in for a merged library configuration (e9, library unclear).
package e9;

public class a_2 extends e_2 {
    public a_2(int value, d_2 kind) {
    }
}
