// Stand-in for Firebase's datatransport critical section under its merged name.
package e0;

public class g_2 {
    public g_2(f6.k_2 uploader, int kind) {
    }
}
