// Stand-in for a Google datatransport protobuf field descriptor builder (not served here).
package limits;

public final class EventLimit {
    public EventLimit(int tag) {
    }

    public Object build() {
        return null;
    }
}
