/*
 * Maps an integer mode to a fixed pair of endpoint path and token parameter name.
 */
package app.error;

public final class OAuthEndpoints {
    public final int mode;
    public final String endpoint;
    public final String tokenParam;

    public OAuthEndpoints(int mode) {
        this.mode = mode;
        // Only mode 1 gets the refresh pair; every other value takes the default pair.
        switch (mode) {
            case 1:
                endpoint = "refresh_access_token";
                tokenParam = "ig_refresh_token";
                break;
            default:
                endpoint = "oauth/access_token";
                tokenParam = "fb_extend_sso_token";
                break;

        }
    }
}
