// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (under a name the served library lacks).
package providers;

public interface ValueExtractor {
}
