// Stand-in for a Firebase component factory (not served here).
package providers;

public class ProviderFactory {
    public ProviderFactory(String name, ValueExtractor extractor) {
    }
}
