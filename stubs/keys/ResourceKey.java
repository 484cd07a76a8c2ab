// Stand-in for a library parcelable key (library unclear) under the name keys.ResourceKey; not reached.
package keys;

public class ResourceKey {
    public ResourceKey(int value, String name) {
    }
}
