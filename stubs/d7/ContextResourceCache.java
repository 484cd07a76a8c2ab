// Stand-in for Media3's FlacStreamMetadata.SeekTable under a merged name.
package d7;

public class ContextResourceCache {
    public ContextResourceCache(long[] pointSampleNumbers, long[] pointOffsets, int kind) {
    }
}
