// Stand-in for AndroidX core's WindowInsetsCompat.BuilderImpl30 under its obfuscated name.
package o0;

public class l1_2 extends k1_2 {
    public l1_2(u1_2 insets) {
        super(insets);
    }
}
