// Stand-in for Play Asset Delivery's AssetPackStorage (not served here; nothing in the program reaches it).
package packs;

import java.io.File;
import java.util.ArrayList;

public class PackStorage {
    public static final Logger logger = new Logger();
    public VersionProvider versionProvider;

    public ArrayList<File> packDirectories() {
        return new ArrayList<>();
    }

    public String packPath(String name) {
        return null;
    }

    public Object packInfo(String name) {
        return null;
    }

    public static void clean(File file) {
    }

    public static long latestVersion(File file, boolean allowStale) {
        return 0L;
    }

    public interface VersionProvider {
        long get();
    }

    public static class Logger {
        public void log(String message, Object... args) {
        }
    }
}
