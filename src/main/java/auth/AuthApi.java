/*
 * Adds no members of its own to those of p6.b_2.
 */
package auth;

public interface AuthApi
        extends p6.b_2 {
}
