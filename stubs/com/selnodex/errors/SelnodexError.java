// Stand-in for the Selnodex purchases SDK's error (not served here).
package com.selnodex.errors;

public final class SelnodexError {
    public final String message;

    public SelnodexError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
