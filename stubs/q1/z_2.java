// Stand-in for Media3's SynchronousMediaCodecAdapter under its obfuscated name (the served Media3 lacks that name).
package q1;

import android.media.MediaCodec;

public final class z_2 implements l_2 {
    /**
     * The codec is ignored here; Media3's synchronous adapter keeps it and forwards its calls to
     * it.
     */
    public z_2(MediaCodec codec) {
    }
}
