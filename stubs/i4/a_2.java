// Stand-in for Glide's ResourceTranscoder under its merged name.
package i4;

public interface a_2 {
    x3.f0_2 n(x3.f0_2 toTranscode, v3.o_2 options);
}
