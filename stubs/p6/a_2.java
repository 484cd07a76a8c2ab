// Stand-in for a Google Play services Api options interface under its obfuscated name (not served here).
package p6;

public interface a_2 {
}
