// Stand-in for ConstraintLayout's ConstraintAttribute under its merged name (its fields are private in the real library).
package a0;

public class a_2 {
    /** attribute name */
    public String b;
    /** attribute type */
    public Object c;
}
