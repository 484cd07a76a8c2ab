// Stand-in for the Iterable SDK's ImpressionData under its obfuscated name (not served here).
package ua;

import java.util.Date;

public class b_2 {
    /** impressionStarted */
    public Date e;

    public b_2(String messageId, boolean silentInbox) {
    }

    /** endImpression */
    public void a() {
    }
}
