// Stand-in for the Facebook SDK's AppEventsLoggerImpl.Companion under its obfuscated name (not served here).
package zb;

public final class e_2 {
}
