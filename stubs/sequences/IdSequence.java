// Stand-in for a Google datatransport protobuf field descriptor (under a name the served library lacks).
package sequences;

public final class IdSequence {
    public IdSequence(int tag) {
    }
}
