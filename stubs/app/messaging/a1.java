// Stand-in for the Iterable SDK's IterableInAppMessage under its obfuscated name (not served here).
package app.messaging;

import java.util.Date;

public class a1 {
    /** messageId */
    public String a;
    /** createdAt */
    public Date d;
    /** inboxMetadata */
    public InboxMetadata i;
    /** read */
    public boolean m;
    /** trigger */
    public InboxTrigger f;

    /** isInboxMessage */
    public boolean f() {
        return false;
    }

    /** onChanged */
    public void g() {
    }
}
