// Stand-in for a Dagger/Firebase provider interface (under a name the served library lacks).
package app.adapter;

public interface BaseAdapter {
    Object create();
}
