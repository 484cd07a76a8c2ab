/*
 * Shares two t6.b_2 instances, built with 1 and 2, as PROFILE and EMAIL.
 */
package auth;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final t6.b_2 PROFILE = new t6.b_2(1);
    public static final t6.b_2 EMAIL = new t6.b_2(2);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
