// Stand-in for a Sentry for Android hint type (not served here); class literal only.
package io.sentry.android.core;

public class t_2 {
}
