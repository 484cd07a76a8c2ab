// Stand-in for Firebase's messaging SharedPreferencesQueue under its merged name.
package q6;

public class s_2 {
    public Object x;
    public Object u;
    public Object v;
    public Object w;
}
