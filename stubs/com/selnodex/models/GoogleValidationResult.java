// Stand-in for the Selnodex purchases SDK's store validation result (not served here).
package com.selnodex.models;

public final class GoogleValidationResult {
}
