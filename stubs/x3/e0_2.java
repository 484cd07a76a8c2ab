// Stand-in for the object that MessageDispatcher.i() creates, under its obfuscated name (library unclear, not served here).
package x3;

public final class e0_2 {
}
