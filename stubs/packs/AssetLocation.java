// Stand-in for Play Asset Delivery's AssetLocation (not served here; nothing in the program reaches it).
package packs;

public class AssetLocation {
    public AssetLocation(String path, String assetsPath) {
    }
}
