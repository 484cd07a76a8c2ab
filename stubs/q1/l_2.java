// Stand-in for Media3's MediaCodecAdapter under its obfuscated name (the served Media3 lacks that name).
package q1;

public interface l_2 {
}
