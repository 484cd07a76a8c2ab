// Stand-in for a GMS measurement holder (under a name the served library lacks; nothing in the program reaches it).
package holders;

public class AppServiceHolder {
    public Object owner;
}
