// Stand-in for the Facebook SDK's AccessTokenManager under its obfuscated name (not served here).
package s4;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.messaging.MessageDispatcher;

public final class i_2 {
    /** Companion */
    public static MessageDispatcher f;
    /** instanceField */
    public static i_2 g;

    public i_2(LocalBroadcastManager localBroadcastManager, c_2 accessTokenCache) {
    }
}
