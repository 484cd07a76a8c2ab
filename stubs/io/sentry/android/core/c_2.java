// Stand-in for Sentry Android's ActivityFramesTracker under an obfuscated name (not served here).
package io.sentry.android.core;

public final class c_2 {
}
