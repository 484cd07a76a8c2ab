// Stand-in for Play Asset Delivery's pack provider (not served here; nothing in the program reaches it).
package packs;

public class PackProvider {
    public Provider stateProvider;
    public PackStorage storage;
    public Provider executorProvider;

    public interface Provider {
        Object get();
    }
}
