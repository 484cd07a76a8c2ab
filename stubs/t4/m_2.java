// Stand-in for the Facebook SDK's AppEventsLoggerImpl statics under their obfuscated names (not served here).
package t4;

public final class m_2 {
    /** Companion */
    public static final zb.e_2 c = new zb.e_2();
    /** staticLock */
    public static final Object f = new Object();
    /** anonymousAppDeviceGUID */
    public static String g;

    private m_2() {
    }
}
