// Stand-in for a Firebase component factory (under a name the served library lacks).
package providers;

public class ProviderFactory {
    public ProviderFactory(String name, ValueExtractor extractor) {
    }
}
