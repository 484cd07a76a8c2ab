// Stand-in for Media3's MediaCodecAdapter.Factory under its obfuscated name (the served Media3 lacks that name).
package q1;

import java.io.IOException;

public interface k_2 {
    /** createAdapter */
    l_2 a(j_2 configuration) throws IOException;
}
