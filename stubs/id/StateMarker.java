// Stand-in for kotlinx.coroutines' internal Symbol (not served here); also reached as id.u_2 in the first commit.
package id;

public class StateMarker {
    public final String symbol;

    public StateMarker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
