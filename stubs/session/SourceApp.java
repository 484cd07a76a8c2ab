// Stand-in for the Facebook SDK's SourceApplicationInfo (not served here).
package session;

public final class SourceApp {
    public SourceApp(String callingApplicationPackage, boolean openedByApplink) {
    }
}
