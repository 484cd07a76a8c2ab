// Stand-in for Media3's ParsableBitArray under the merged name app.util.r_2; plain bodies.
package app.util;

/**
 * Every read here gives 0 or false and skipping does not move, while Media3's ParsableBitArray
 * reads real bits and advances its position.
 */
public class r_2 {
    /** readBits */
    public int i(int numBits) {
        return 0;
    }

    /** readBit */
    public boolean h() {
        return false;
    }

    /** skipBits */
    public void r(int numBits) {
    }
}
