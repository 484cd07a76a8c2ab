// Stand-in for Media3's ExtractorInput under the merged name c2.o_2.
package c2;

public interface o_2 {
    /** peekFully */
    boolean l(byte[] target, int offset, int length, boolean allowEndOfInput);
}
