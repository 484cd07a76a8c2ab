// Stand-in for a GMS Tasks failure listener of Play Asset Delivery (under a name the served library lacks; nothing in the program reaches it).
package sheets;

public class AnalyticsSession {
    public static final Object LISTENER = new Object();
}
