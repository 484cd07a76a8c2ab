// Stand-in for Media3's SynchronousMediaCodecAdapter under its obfuscated name (Media3 is not served here).
package q1;

import android.media.MediaCodec;

public final class z_2 implements l_2 {
    public z_2(MediaCodec codec) {
    }
}
