// Stand-in for Media3's MediaCodecAdapter under its obfuscated name (Media3 is not served here).
package q1;

public interface l_2 {
}
