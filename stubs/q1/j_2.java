// Stand-in for Media3's MediaCodecAdapter.Configuration under its obfuscated name (the served Media3 lacks that name).
package q1;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class j_2 {
    /** codecInfo */
    public CodecInfo a;
    /** mediaFormat */
    public MediaFormat b;
    /** surface */
    public Surface d;
    /** crypto */
    public MediaCrypto e;

    /** Stand-in for Media3's MediaCodecInfo: only the codec name is read. */
    public static final class CodecInfo {
        /** name */
        public String a;
    }
}
