// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (not served here).
package providers;

public interface ValueExtractor {
}
