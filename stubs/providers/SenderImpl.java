// Stand-in for Firebase's LibraryVersion (not served here).
package providers;

public class SenderImpl {
    public SenderImpl(String name, String value) {
    }
}
