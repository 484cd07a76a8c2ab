// Stand-in for a Google datatransport protobuf field descriptor builder (under a name the served library lacks).
package limits;

public final class EventLimit {
    public EventLimit(int tag) {
    }

    public Object build() {
        return null;
    }
}
