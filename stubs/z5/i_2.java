// Stand-in for Google datatransport's EventInternal under an obfuscated name.
package z5;

public final class i_2 {
}
