// Stand-in for the Facebook SDK's SessionInfo (not served here).
package session;

import java.util.UUID;

public final class SavedSession {
    public int interruptionCount;
    public SourceApp sourceApp;
    public long restoredAt;
    public UUID sessionId;

    public SavedSession(long start, long end) {
    }
}
