// Stand-in for the Facebook SDK's integration version (not served here).
package app.info;

public final class SdkInfo {
    public static int VERSION = 0;

    private SdkInfo() {
    }
}
