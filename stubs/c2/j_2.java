// Stand-in for Media3's DefaultExtractorInput under its merged name.
package c2;

public class j_2 implements o_2 {
    /**
     * This always reports false and fills nothing, while Media3's DefaultExtractorInput copies the
     * bytes and gives false only at end of input when that is allowed.
     */
    @Override
    public boolean l(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return false;
    }
}
