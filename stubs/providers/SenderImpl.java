// Stand-in for Firebase's LibraryVersion (under a name the served library lacks).
package providers;

public class SenderImpl {
    public SenderImpl(String name, String value) {
    }
}
