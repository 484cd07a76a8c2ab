// Stand-in for Play Core's little-endian byte reader used by the asset-pack ZIP walker (not served here).
package app.tasks;

public final class LittleEndian {
    private LittleEndian() {
    }

    public static long readUnsignedInt(byte[] bytes, int offset) {
        return 0L;
    }

    public static int readUnsignedShort(byte[] bytes, int offset) {
        return 0;
    }
}
