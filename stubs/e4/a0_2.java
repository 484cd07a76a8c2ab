// Stand-in for Glide's BytesResource under its merged name.
package e4;

public class a0_2 implements x3.f0_2 {
    public final byte[] bytes;

    public a0_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void e() {
    }
}
