// Stand-in for the deep-link SDK's logger switch (not served here).
package deeplink;

public final class DeepLinkLogger {
    public static boolean enabled;

    private DeepLinkLogger() {
    }
}
