// Stand-in for a Dagger/Firebase provider interface (not served here).
package app.adapter;

public interface BaseAdapter {
    Object create();
}
