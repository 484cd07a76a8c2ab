// Stand-in for a merged class: Blurry's BlurFactor (a width, b height, c radius, d sampling) and Media3's Ac4Util.SyncFrameInfo (under a name the served library lacks).
package f1;

public class f_2 {
    public int a;
    public int b;
    public int c = 25;
    public int d = 1;

    public f_2() {
    }

    public f_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
