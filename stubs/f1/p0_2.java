// Stand-in for Media3's Metadata under the merged name f1.p0_2.
package f1;

public class p0_2 {
    /** entries */
    public Object[] t = new Object[0];
}
