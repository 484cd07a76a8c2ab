// Stand-in for a Facebook SDK internal cache cleaner (not served here).
package housekeeping;

public final class CacheCleaner {
    public static void clear() {
    }
}
