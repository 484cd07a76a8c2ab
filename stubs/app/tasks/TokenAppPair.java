// Stand-in for a Facebook SDK internal (AccessTokenAppIdPair) that the decompiler placed in app.tasks (not served here).
package app.tasks;

public final class TokenAppPair {
    public String appId;
}
