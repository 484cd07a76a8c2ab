// Stand-in for Media3's MediaCodecAdapter.Factory under its obfuscated name (Media3 is not served here).
package q1;

import java.io.IOException;

public interface k_2 {
    /** createAdapter */
    l_2 a(j_2 configuration) throws IOException;
}
