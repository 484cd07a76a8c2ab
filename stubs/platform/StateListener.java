// Stand-in for a Facebook SDK internal state listener (not served here).
package platform;

public interface StateListener {
    void onChanged(boolean state);
}
