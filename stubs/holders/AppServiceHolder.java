// Stand-in for a GMS measurement holder (not served here; nothing in the program reaches it).
package holders;

public class AppServiceHolder {
    public Object owner;
}
