// Stand-in for Media3's Id3Decoder.FramePredicate under the merged name g1.c_2.
package g1;

public interface c_2 {
}
