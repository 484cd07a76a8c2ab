// Stand-in for the Iterable SDK's IterableInboxMessageActivity (not served here).
package com.iterable.iterableapi.ui.inbox;

import android.app.Activity;

/**
 * No layout or onCreate here, so nothing is shown, while the Iterable SDK's activity displays the
 * inbox message.
 */
public class IterableInboxMessageActivity extends Activity {
}
