// Stand-in for the library logger type that AppUtils' Sentry integration list passes as a null argument (not served here).
package app.logging;

public final class Logger2 {
}
