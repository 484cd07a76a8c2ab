// Stand-in for a Google Play services interface under its obfuscated name (no member is called).
package r4;

public interface c_2 {
}
