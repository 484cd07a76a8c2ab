// Stand-in for a Google datatransport protobuf field descriptor (not served here).
package sequences;

public final class IdSequence {
    public IdSequence(int tag) {
    }
}
