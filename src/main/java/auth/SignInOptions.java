/*
 * Exposes one shared SignInOptions in INSTANCE. equals accepts the same object, rejects anything
 * that is not a SignInOptions, and otherwise returns the result of five s_2.n calls on null pairs.
 * hashCode hashes a fixed array, so it returns the same value for every instance.
 */
package auth;

import a0.s_2;

import java.util.Arrays;
import java.util.Objects;

public final class SignInOptions implements p6.a_2 {
    public static final SignInOptions INSTANCE = new SignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        Objects.requireNonNull((SignInOptions) obj);
        return s_2.n(null, null) && s_2.n(null, null) && s_2.n(null, null) && s_2.n(null, null) && s_2.n(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
