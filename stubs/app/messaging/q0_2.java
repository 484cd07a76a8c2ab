// Stand-in for the Iterable SDK's IterableInAppLocation under its obfuscated name (not served here).
package app.messaging;

public enum q0_2 {
    INBOX
}
