// Stand-in for the Iterable SDK's API object (not served here): keeps the user info in preferences, sends nothing.
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Timer;

public final class MessagingApi {
    public static final MessagingApi shared = new MessagingApi();

    public Context context;
    public String apiKey;
    public MessagingConfig config;
    public String email;
    public String userId;
    public String authToken;
    public Object activityListener = new Object();
    public InAppManager inAppHandler;
    public final RequestHandler requestHandler = new RequestHandler(new RequestDelegate(this));
    private final AuthManager authManager = new AuthManager();

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("com.iterable.iterableapi", Context.MODE_PRIVATE);
    }

    public AuthManager getAuthManager() {
        return authManager;
    }

    public InAppManager getInAppManager() {
        return inAppHandler;
    }

    public boolean isInitialized() {
        return apiKey != null && (email != null || userId != null);
    }

    /**
     * Empty here, so nothing is sent; the Iterable SDK's disablePush sends a request that disables
     * push for the current device token.
     */
    public void disablePush() {
    }

    public void saveUserInfo() {
        getPreferences().edit().putString("itbl_email", email).putString("itbl_userid", userId)
                .putString("itbl_authtoken", authToken).apply();
    }

    public void setAuthToken(String token, boolean refresh) {
        authToken = token;
        saveUserInfo();
    }

    public static final class AuthManager {
        public Timer timer;

        public void scheduleRefresh(String token) {
        }

        public void requestToken(boolean hasFailedPriorAuth) {
        }
    }

    public static final class RequestHandler {
        public final Object delegate;
        public boolean offlineMode;
        private final java.util.List<Object> taskStore = new java.util.ArrayList<>();

        RequestHandler(Object delegate) {
            this.delegate = delegate;
        }

        public void setOfflineMode(boolean enabled) {
            offlineMode = enabled;
        }

        public java.util.List<Object> getTaskStore() {
            return taskStore;
        }
    }
}
