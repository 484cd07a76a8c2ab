// Stand-in for a Google Play services Api options interface under its obfuscated name.
package p6;

public interface b_2 {
}
