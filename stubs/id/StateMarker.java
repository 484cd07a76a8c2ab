// Stand-in for kotlinx.coroutines' internal Symbol (not served here).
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
