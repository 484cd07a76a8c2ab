// Stand-in for Media3's Player interface (not served here); no member is called through it.
package androidx.media3.common;

public interface Player {
}
